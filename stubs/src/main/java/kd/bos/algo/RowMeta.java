// Stand-in for the host platform, written from this project's callers.
package kd.bos.algo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The columns of a {@link DataSet}. Names are looked up exactly first, then ignoring case (H2
 * reports unquoted column labels in upper case).
 */
public class RowMeta {

    private final Field[] fields;
    private final Map<String, Integer> exact = new HashMap<>();
    private final Map<String, Integer> lower = new HashMap<>();

    public RowMeta(String[] fieldNames, DataType[] dataTypes) {
        this(toFields(fieldNames, dataTypes));
    }

    public RowMeta(Field[] fields) {
        this.fields = fields.clone();
        for (int i = 0; i < fields.length; i++) {
            exact.putIfAbsent(fields[i].getName(), i);
            lower.putIfAbsent(fields[i].getName().toLowerCase(Locale.ROOT), i);
        }
    }

    private static Field[] toFields(String[] names, DataType[] types) {
        Field[] result = new Field[names.length];
        for (int i = 0; i < names.length; i++) {
            result[i] = new Field(names[i], types != null && i < types.length ? types[i] : DataType.AnyType);
        }
        return result;
    }

    /** Index of the named column; throws {@link AlgoException} when there is no such column. */
    public int getFieldIndex(String name) {
        return getFieldIndex(name, true);
    }

    /** Index of the named column, or -1 when there is none and failOnMissing is false. */
    public int getFieldIndex(String name, boolean failOnMissing) {
        Integer index = name == null ? null : exact.get(name);
        if (index == null && name != null) {
            index = lower.get(name.toLowerCase(Locale.ROOT));
        }
        if (index == null) {
            if (failOnMissing) {
                throw new AlgoException("Field " + name + " not found in " + Arrays.toString(getFieldNames()));
            }
            return -1;
        }
        return index;
    }

    public String[] getFieldNames() {
        String[] names = new String[fields.length];
        for (int i = 0; i < fields.length; i++) {
            names[i] = fields[i].getName();
        }
        return names;
    }

    @Override
    public String toString() {
        return Arrays.toString(fields);
    }
}
