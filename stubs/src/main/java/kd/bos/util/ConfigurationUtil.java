// Stand-in for the host platform, written from this project's callers.
package kd.bos.util;

/** Settings, read from Java system properties (a run sets them with -Dkey=value or System.setProperty). */
public final class ConfigurationUtil {

    private ConfigurationUtil() {
    }

    /** The setting, or null when it is not set. */
    public static String getString(String key) {
        return System.getProperty(key);
    }
}
