// Stand-in for the host platform, written from this project's callers.
package kd.bos.olap.dataSources;

/**
 * A measure written with one fixed value by every row of a command.
 */
public class FixedMeasure {

    private final String name;

    private final Object value;

    public FixedMeasure(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public Object getValue() {
        return value;
    }
}
