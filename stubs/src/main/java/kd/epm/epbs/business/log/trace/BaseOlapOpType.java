// Stand-in for the host platform, written from this project's callers.
package kd.epm.epbs.business.log.trace;

/** The operation type of an OLAP trace record. */
public class BaseOlapOpType {

    private final String type;

    public BaseOlapOpType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
