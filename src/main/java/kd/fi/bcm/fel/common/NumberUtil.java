/*
 * Number helpers for high-precision arithmetic: a typed zero for null operands, conversion of
 * numbers or text to BigDecimal or BigInteger, and the plain text of an operand for messages.
 */
package kd.fi.bcm.fel.common;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * 描述：高精度运算的数值转换
 *
 */
public class NumberUtil {

    private NumberUtil() {
    }

    /**
     * The zero of the other operand's number kind, standing in for a null operand; null when the
     * other operand is no number.
     */
    public static Object convertNullObjectAsBase(Object other) {
        // The result matches the other operand's type, so null + 5L is worked as 0L + 5L and stays
        // in long arithmetic; other Number kinds such as AtomicLong get null.
        if (other instanceof BigDecimal) {
            return BigDecimal.ZERO;
        }
        if (other instanceof BigInteger) {
            return BigInteger.ZERO;
        }
        if (other instanceof Double) {
            return 0D;
        }
        if (other instanceof Float) {
            return 0F;
        }
        if (other instanceof Long) {
            return 0L;
        }
        if (other instanceof Integer) {
            return 0;
        }
        if (other instanceof Short) {
            return (short) 0;
        }
        if (other instanceof Byte) {
            return (byte) 0;
        }
        return null;
    }

    /**
     * Numbers and number text as BigDecimal; anything else throws NumberFormatException.
     */
    public static BigDecimal toBigDecimal(Object obj) {
        if (obj instanceof BigDecimal) {
            return (BigDecimal) obj;
        }
        if (obj instanceof BigInteger) {
            return new BigDecimal((BigInteger) obj);
        }
        if (obj == null) {
            throw new NumberFormatException("null");
        }
        // Other numbers go through their text, so Double 0.1 becomes exactly 0.1 rather than its
        // binary expansion; " 12.5 " is trimmed to 12.5, while "NaN" or "abc" throw.
        return new BigDecimal(obj.toString().trim());
    }

    /**
     * Integral numbers and integer text as BigInteger; anything else throws NumberFormatException.
     */
    public static BigInteger toBigInteger(Object obj) {
        if (obj instanceof BigInteger) {
            return (BigInteger) obj;
        }
        // The small integral types convert exactly through long; Double and Float fall through to
        // the text path.
        if (obj instanceof Long || obj instanceof Integer || obj instanceof Short || obj instanceof Byte) {
            return BigInteger.valueOf(((Number) obj).longValue());
        }
        if (obj == null) {
            throw new NumberFormatException("null");
        }
        // The text must be a plain integer: Double 3.0 gives "3.0" and throws, as does a
        // BigDecimal whose text is "1E+3".
        return new BigInteger(obj.toString().trim());
    }

    /**
     * An operand as shown in a message: decimals without exponent, null as "null".
     */
    public static String outputData(Object obj) {
        if (obj instanceof BigDecimal) {
            // toPlainString shows 1E+3 as "1000", where toString would give "1E+3".
            return ((BigDecimal) obj).toPlainString();
        }
        return String.valueOf(obj);
    }
}
