// Stand-in for the host platform, written from this project's callers.
package kd.bos.olap.dataSources;

/**
 * Reads cube metadata; the read-only expression marks the cells that come back read only.
 */
public class MetadataCommandInfo extends CommandInfo {

    private String readonlyExpression;

    public String getReadonlyExpression() {
        return readonlyExpression;
    }

    public void setReadonlyExpression(String readonlyExpression) {
        this.readonlyExpression = readonlyExpression;
    }
}
