// Stand-in for the host platform, written from this project's callers.
package kd.bos.algo;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One row of a {@link DataSet}: values by column index or name. The typed getters convert the
 * stored value (numbers, strings, dates, booleans); a null value stays null.
 */
public interface Row {

    Object get(int index);

    Object get(String field);

    RowMeta getRowMeta();

    default String getString(int index) {
        return RowValues.toStr(get(index));
    }

    default String getString(String field) {
        return RowValues.toStr(get(field));
    }

    default Long getLong(int index) {
        return RowValues.toLong(get(index));
    }

    default Long getLong(String field) {
        return RowValues.toLong(get(field));
    }

    default Integer getInteger(int index) {
        return RowValues.toInteger(get(index));
    }

    default Integer getInteger(String field) {
        return RowValues.toInteger(get(field));
    }

    default BigDecimal getBigDecimal(int index) {
        return RowValues.toBigDecimal(get(index));
    }

    default BigDecimal getBigDecimal(String field) {
        return RowValues.toBigDecimal(get(field));
    }

    default Date getDate(int index) {
        return RowValues.toDate(get(index));
    }

    default Date getDate(String field) {
        return RowValues.toDate(get(field));
    }

    default Boolean getBoolean(int index) {
        return RowValues.toBoolean(get(index));
    }

    default Boolean getBoolean(String field) {
        return RowValues.toBoolean(get(field));
    }

    default Double getDouble(int index) {
        BigDecimal v = getBigDecimal(index);
        return v == null ? null : v.doubleValue();
    }

    default Double getDouble(String field) {
        BigDecimal v = getBigDecimal(field);
        return v == null ? null : v.doubleValue();
    }
}
