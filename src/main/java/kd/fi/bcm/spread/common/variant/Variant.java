/*
 * Immutable pair of a kind code and a value. The public constructors pick the kind from the
 * value's Java class and turn any other Number into BigDecimal; the private one builds the masked
 * marker. equals and hashCode agree on numbers by ignoring scale, and toString renders numbers in
 * plain digits.
 */
package kd.fi.bcm.spread.common.variant;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Objects;

/**
 * The value of a cell together with its kind. Numbers are held as {@link BigDecimal}, so 5, 5L
 * and 5.0 are one kind and compare by value. A null value is the empty variant.
 */
public class Variant implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Each kind except the object kind fixes the Java class of value (String, BigDecimal, Date,
     * Boolean), which is what lets the casts in isEmpty, equals, hashCode and toString hold.
     */
    private static final int VT_NULL = 0;
    private static final int VT_STRING = 1;
    private static final int VT_NUMBER = 2;
    private static final int VT_DATE = 3;
    private static final int VT_BOOLEAN = 4;
    private static final int VT_OBJECT = 5;
    private static final int VT_ENCRYPT = 6;

    /**
     * Stands for a value the current user may not see. It is a kind of its own, so no entered
     * text equals it.
     */
    public static final Variant encryptVariant = new Variant(VT_ENCRYPT, "******");

    private final int vt;
    private final Object value;

    public Variant(BigDecimal value) {
        // A null BigDecimal gives the empty variant, not a number variant holding null.
        this.vt = value == null ? VT_NULL : VT_NUMBER;
        this.value = value;
    }

    /**
     * Another variant is copied. Other numbers become BigDecimal through their decimal text, so
     * a Double 1.1 is held as 1.1.
     */
    public Variant(Object value) {
        // A copy shares the other variant's value object; both fields are final, so neither
        // changes afterwards.
        if (value instanceof Variant) {
            this.vt = ((Variant) value).vt;
            this.value = ((Variant) value).value;
        } else if (value == null) {
            this.vt = VT_NULL;
            this.value = null;
        } else if (value instanceof BigDecimal) {
            this.vt = VT_NUMBER;
            this.value = value;
        } else if (value instanceof Number) {
            this.vt = VT_NUMBER;
            // Integer 5 becomes 5 and Double 5.0 becomes 5.0: equal in value, different in scale.
            // NaN and infinite doubles have no decimal text, so the BigDecimal constructor throws
            // NumberFormatException for them.
            this.value = new BigDecimal(value.toString());
        } else if (value instanceof String) {
            this.vt = VT_STRING;
            this.value = value;
        } else if (value instanceof Boolean) {
            this.vt = VT_BOOLEAN;
            this.value = value;
        } else if (value instanceof Date) {
            this.vt = VT_DATE;
            this.value = value;
        } else {
            // Anything else, such as a member or a list, is kept as is under the object kind.
            this.vt = VT_OBJECT;
            this.value = value;
        }
    }

    /**
     * Used only for encryptVariant, the one variant of the masked kind.
     */
    private Variant(int vt, Object value) {
        this.vt = vt;
        this.value = value;
    }

    public boolean isNull() {
        return vt == VT_NULL;
    }

    /**
     * True for the null variant and for an empty string.
     */
    public boolean isEmpty() {
        // Whitespace text is not empty here; the cast holds because the string kind only comes
        // from a String.
        return vt == VT_NULL || (vt == VT_STRING && ((String) value).isEmpty());
    }

    /**
     * The kind of the value. Two variants of different kinds are never equal.
     */
    public int getVt() {
        return vt;
    }

    public Object getValue() {
        return value;
    }

    public boolean isNumber() {
        return vt == VT_NUMBER;
    }

    public boolean isDate() {
        return vt == VT_DATE;
    }

    /**
     * Same kind and same value; numbers compare by value, so 1.0 equals 1.00.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Variant)) {
            return false;
        }
        Variant other = (Variant) obj;
        if (vt != other.vt) {
            return false;
        }
        if (vt == VT_NUMBER) {
            // compareTo ignores scale, so 5 and 5.0 are equal where BigDecimal.equals would say
            // they are not.
            return ((BigDecimal) value).compareTo((BigDecimal) other.value) == 0;
        }
        return Objects.equals(value, other.value);
    }

    @Override
    public int hashCode() {
        if (vt == VT_NUMBER) {
            // Stripping trailing zeros makes equal numbers hash alike: 5.0 and 5.00 both become 5,
            // matching equals.
            return ((BigDecimal) value).stripTrailingZeros().hashCode();
        }
        return Objects.hash(vt, value);
    }

    /**
     * The value as text: "" for the null variant, plain digits for a number (no exponent).
     */
    @Override
    public String toString() {
        if (value == null) {
            return "";
        }
        if (vt == VT_NUMBER) {
            // toPlainString shows a value such as 1E+3 as 1000.
            return ((BigDecimal) value).toPlainString();
        }
        return value.toString();
    }
}
