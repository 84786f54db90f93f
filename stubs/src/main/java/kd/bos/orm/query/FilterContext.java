// Stand-in for the host platform, written from this project's callers (how the in-memory store lets a QFilter read a row).
package kd.bos.orm.query;

public interface FilterContext {
    /** The row's value of a property path, as a query returns it (a reference gives its id). */
    Object valueOf(String property);

    /** A filter value converted to the type of the property. */
    Object convert(String property, Object value);
}
