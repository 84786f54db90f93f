/*
 * Sorts operand values into decimal and integral kinds by their Java class. A null, a String or
 * another Number class such as AtomicInteger matches neither, and a BigDecimal counts as decimal
 * even when it holds a whole number.
 */
package kd.fi.bcm.fel.function.operator.big;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * 描述：高精度+ 的数值类型判断
 *
 */
public class BigAdd {

    private BigAdd() {
    }

    /**
     * Floating or decimal numbers.
     */
    public static boolean isFloat(Object obj) {
        return obj instanceof Double || obj instanceof Float || obj instanceof BigDecimal;
    }

    /**
     * Integral numbers.
     */
    public static boolean isInt(Object obj) {
        return obj instanceof Integer || obj instanceof Long || obj instanceof Short || obj instanceof Byte
                || obj instanceof BigInteger;
    }
}
