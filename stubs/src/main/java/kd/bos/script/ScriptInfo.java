// Stand-in for the host platform, written from this project's callers.
package kd.bos.script;

/** A named script that the script engine compiles and runs. */
public interface ScriptInfo {

    String getName();

    String getContent();
}
