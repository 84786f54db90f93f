// Stand-in for the host platform, written from this project's callers.
package kd.bos.util;

/** Null-safe string checks. */
public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }
}
