/*
 * Declares an adjustment entry that any store can back through set and get. Debit, credit and
 * ordering are all derived from those two calls.
 */
package kd.fi.bcm.common.adjust;

import java.math.BigDecimal;

import kd.bos.dataentity.entity.DynamicObject;

/**
 * One adjustment entry (bcm_rptadjustdata). The natural order is by group number (groupnum), then
 * by the entry's sequence within its group (dseq); missing values come first.
 */
public interface IAdjustEntry extends Comparable<IAdjustEntry> {

    void set(String key, Object value);

    Object get(String key);

    /**
     * The entry as one bcm_rptadjustdata object.
     */
    DynamicObject genDynamic();

    Object getData();

    default BigDecimal getDebit() {
        return toDecimal(get(RptAdjustConstant.DEBIT));
    }

    default BigDecimal getCredit() {
        return toDecimal(get(RptAdjustConstant.CREDIT));
    }

    @Override
    default int compareTo(IAdjustEntry o) {
        // Entries compare by groupnum first and by dseq only on a tie: (1,2) sorts before (1,3),
        // and both sort before (2,1).
        int result = compareValue(toDecimal(get(RptAdjustConstant.GRPUPNUM)), toDecimal(o.get(RptAdjustConstant.GRPUPNUM)));
        return result != 0 ? result : compareValue(toDecimal(get(RptAdjustConstant.SEQ)), toDecimal(o.get(RptAdjustConstant.SEQ)));
    }

    static int compareValue(BigDecimal a, BigDecimal b) {
        if (a == null || b == null) {
            // A null value sorts before any number, and two nulls are equal.
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        return a.compareTo(b);
    }

    /**
     * A BigDecimal passes through unchanged. Other values parse from trimmed text, so "12.50"
     * gives 12.50 and blank text gives null, while non-numeric text throws NumberFormatException.
     */
    static BigDecimal toDecimal(Object value) {
        if (value == null || value instanceof BigDecimal) {
            return (BigDecimal) value;
        }
        String text = value.toString().trim();
        return text.isEmpty() ? null : new BigDecimal(text);
    }
}
