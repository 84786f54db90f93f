// Stand-in for the host platform, written from this project's callers.
package kd.bos.dataentity.utils;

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

    /** True for null, empty or whitespace only. */
    public static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** Equal, with two nulls equal. */
    public static boolean equals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
