// Stand-in for the host platform, written from this project's callers.
package kd.epm.epbs.business.log.trace;

/** The operation target (form id) of an OLAP trace record. */
public class BaseOlapOpTarget {

    private final String target;

    public BaseOlapOpTarget(String target) {
        this.target = target;
    }

    public String getTarget() {
        return target;
    }
}
