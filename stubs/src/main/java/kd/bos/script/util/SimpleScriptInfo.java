// Stand-in for the host platform, written from this project's callers.
package kd.bos.script.util;

import kd.bos.script.ScriptInfo;

/** A script given by its name and source text. */
public class SimpleScriptInfo implements ScriptInfo {

    private final String name;
    private final String content;

    public SimpleScriptInfo(String name, String content) {
        this.name = name;
        this.content = content;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getContent() {
        return content;
    }
}
