/*
 * Checks whether text is a plain decimal number and whether that number is below zero, building on
 * the commons-lang number parser.
 */
package kd.fi.bcm.common.util;

import java.math.BigDecimal;

import kd.sdk.annotation.SdkDeprecated;

public class NumberUtils {
    private NumberUtils() {
    }

    /**
     * 判断一个字符串是否是一个数字。
     *
     * @param str 待判断是否是数字的字符串
     * @return 返回boolean值，如果是数字则为true，反之为false
     */
    @SdkDeprecated
    public static boolean isNumber(String str) {
        boolean isNumber = org.apache.commons.lang.math.NumberUtils.isNumber(str);
        // commons-lang returns false for null and empty input, so the array access below always
        // has at least one character.
        if (!isNumber)
            return false;

        // 浮点数是否包含后缀
        char[] chars = str.toCharArray();
        // Rejects the Java type suffixes that commons-lang accepts, so "1.5d" or "10L" gives false
        // while "1.5" gives true.
        if (chars[chars.length - 1] == 'd' || chars[chars.length - 1] == 'D' || chars[chars.length - 1] == 'f' || chars[chars.length - 1] == 'F'
                || chars[chars.length - 1] == 'l' || chars[chars.length - 1] == 'L')
            return false;

        return true;
    }

    /**
     * 判断一个字符串是否是一个负数。
     *
     * @param str 待判断是否是数字的字符串
     * @return 返回boolean值，如果是负数则为true，反之为false
     */
    public static boolean isNegativeNumber(String str) {
        if (isNumber(str)) {
            BigDecimal bigDecimal = new BigDecimal(str);
            // compareTo ignores scale, so "-0.00" compares equal to zero and is not negative.
            return bigDecimal.compareTo(BigDecimal.ZERO) < 0;
        }

        return false;
    }


}
