// Stand-in for the host platform, written from this project's callers.
package kd.bos.algo;

/**
 * One row of a {@link DataSet}: values by column name. The typed getters convert the
 * stored value (numbers, strings, booleans); a null value stays null.
 */
public interface Row {

    Object get(String field);

    RowMeta getRowMeta();

    default String getString(String field) {
        return RowValues.toStr(get(field));
    }

    default Long getLong(String field) {
        return RowValues.toLong(get(field));
    }

    default Integer getInteger(String field) {
        return RowValues.toInteger(get(field));
    }

    default Boolean getBoolean(String field) {
        return RowValues.toBoolean(get(field));
    }
}
