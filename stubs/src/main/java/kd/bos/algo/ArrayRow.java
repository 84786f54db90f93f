// Stand-in for the host platform, written from this project's callers.
package kd.bos.algo;

import java.util.Arrays;

/** A {@link Row} over an array of values laid out as its {@link RowMeta}. */
public class ArrayRow implements Row {

    private final RowMeta rowMeta;
    private final Object[] values;

    public ArrayRow(RowMeta rowMeta, Object[] values) {
        this.rowMeta = rowMeta;
        this.values = values;
    }

    @Override
    public Object get(String field) {
        return values[rowMeta.getFieldIndex(field)];
    }

    @Override
    public RowMeta getRowMeta() {
        return rowMeta;
    }

    @Override
    public String toString() {
        return Arrays.toString(values);
    }
}
