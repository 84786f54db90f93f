// Stand-in for the host platform, written from this project's callers.
package kd.bos.orm.query;

/** The compare operators of a QFilter. */
public final class QCP {
    public static final String equals = "=";
    public static final String not_equals = "!=";
    public static final String large_equals = ">=";
    public static final String in = "in";

    private QCP() {
    }
}
