/*
 * Null-tolerant string helpers; trim relies on String.trim, which drops characters up to the space
 * code only, not other Unicode blanks.
 */
package kd.fi.bcm.common.util;

/**
 * String helpers of the consolidation layer.
 */
public class BCMStringUtil {

    private BCMStringUtil() {
    }

    /**
     * Removes leading and trailing blanks; a null text stays null.
     */
    public static String trim(String text) {
        return text == null ? null : text.trim();
    }
}
