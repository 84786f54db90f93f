// Stand-in for the host platform, written from this project's callers.
package kd.bos.olap.dataSources;

import java.util.Map;

/**
 * Base of the OLAP commands: a plain object holding what it is given. The extended properties
 * travel with the command (trace id, audit settings).
 */
public abstract class CommandInfo {

    private Map<String, String> extProperties;

    public Map<String, String> getExtProperties() {
        return extProperties;
    }

    public void setExtProperties(Map<String, String> extProperties) {
        this.extProperties = extProperties;
    }
}
