// Stand-in for the host platform, written from this project's callers.
package kd.bos.algo;

/** One column of a {@link RowMeta}. */
public class Field {

    private final String name;
    private final DataType dataType;

    public Field(String name, DataType dataType) {
        this.name = name;
        this.dataType = dataType == null ? DataType.AnyType : dataType;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name + ":" + dataType;
    }
}
