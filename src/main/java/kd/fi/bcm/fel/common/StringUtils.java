/*
 * Static null-safe string checks. Emptiness goes by length, blankness scans each char with
 * Character.isWhitespace, and equality treats two nulls as a match. The private constructor keeps
 * the class from being instantiated.
 */
package kd.fi.bcm.fel.common;

/**
 * 描述：字符串判空与比较
 *
 */
public class StringUtils {

    private StringUtils() {
    }

    /**
     * Null or zero length; whitespace is not empty.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * Null, zero length or whitespace only.
     */
    public static boolean isBlank(String str) {
        if (str == null) {
            return true;
        }
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        // Also reached for the zero-length string, so "" counts as blank.
        return true;
    }

    /**
     * Null safe; two nulls are equal.
     */
    public static boolean equals(String str1, String str2) {
        return str1 == null ? str2 == null : str1.equals(str2);
    }
}
