// Stand-in for the host platform, written from this project's callers.
package kd.epm.epbs.business.paramsetting;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Model parameters, per model id and parameter number. The values are set by the caller through
 * {@link #set(Long, String, Object)}; an unset parameter reads as false / 0 / null.
 */
public final class ParamSettingServiceHelper {

    private static final Map<String, Object> VALUES = new ConcurrentHashMap<>();

    private ParamSettingServiceHelper() {
    }

    /** Sets (or, with null, unsets) a parameter of a model (0 for the global parameters). */
    public static void set(Long modelId, String number, Object value) {
        if (value == null) {
            VALUES.remove(key(modelId, number));
        } else {
            VALUES.put(key(modelId, number), value);
        }
    }

    private static String key(Long modelId, String number) {
        return (modelId == null ? 0L : modelId) + "|" + number;
    }

    public static boolean getBoolean(Long modelId, String number) {
        Object v = VALUES.get(key(modelId, number));
        if (v instanceof Boolean) {
            return (Boolean) v;
        }
        if (v instanceof Number) {
            return ((Number) v).intValue() != 0;
        }
        return v != null && ("true".equalsIgnoreCase(v.toString().trim()) || "1".equals(v.toString().trim()));
    }

    public static String getString(Long modelId, String number) {
        Object v = VALUES.get(key(modelId, number));
        return v == null ? null : v.toString();
    }

    /** The parameter as a whole number (0 when unset or not numeric). */
    public static Long getInt(Long modelId, String number) {
        Object v = VALUES.get(key(modelId, number));
        if (v instanceof Number) {
            return ((Number) v).longValue();
        }
        if (v != null) {
            try {
                return Long.parseLong(v.toString().trim());
            } catch (NumberFormatException e) {
                return 0L;
            }
        }
        return 0L;
    }
}
