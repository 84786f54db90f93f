// Stand-in for the host platform, written from this project's callers.
package kd.bos.dataentity;

/** A value bound to raw SQL: bound by position in array order; the name is informational. */
public class SqlParameter {

    private final int dbType;
    private final Object value;

    /** dbType is a {@link java.sql.Types} constant. */
    public SqlParameter(String name, int dbType, Object value) {
        this.dbType = dbType;
        this.value = value;
    }

    public int getDbType() {
        return dbType;
    }

    public Object getValue() {
        return value;
    }
}
