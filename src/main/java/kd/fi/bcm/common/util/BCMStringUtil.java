package kd.fi.bcm.common.util;

/**
 * String helpers of the consolidation layer.
 */
public class BCMStringUtil {

    private BCMStringUtil() {
    }

    /**
     * Removes leading and trailing blanks. Unlike {@link String#trim()}, the full-width space
     * (U+3000) and the no-break space (U+00A0) count as blanks too, so a cell holding only such
     * spaces trims to "". A null text gives "".
     */
    public static String trim(String text) {
        if (text == null) {
            return "";
        }
        int start = 0;
        int end = text.length();
        while (start < end && isBlank(text.charAt(start))) {
            start++;
        }
        while (end > start && isBlank(text.charAt(end - 1))) {
            end--;
        }
        return text.substring(start, end);
    }

    private static boolean isBlank(char c) {
        return c <= ' ' || Character.isWhitespace(c) || c == '\u3000' || c == '\u00A0';
    }
}
