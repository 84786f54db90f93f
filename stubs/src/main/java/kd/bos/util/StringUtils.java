// Stand-in for the host platform, written from this project's callers.
package kd.bos.util;

/** Null-safe string checks, the same as {@link kd.bos.dataentity.utils.StringUtils}. */
public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(String s) {
        return kd.bos.dataentity.utils.StringUtils.isEmpty(s);
    }

    public static boolean isNotEmpty(String s) {
        return kd.bos.dataentity.utils.StringUtils.isNotEmpty(s);
    }
}
