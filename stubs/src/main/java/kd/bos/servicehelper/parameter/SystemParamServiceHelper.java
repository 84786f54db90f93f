// Stand-in for the host platform, written from this project's callers.
package kd.bos.servicehelper.parameter;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kd.bos.entity.param.CustomParam;

/**
 * Customer parameters, kept per parameter group. The caller saves them; loading gives a copy of
 * the group's values, or null for a group that was never saved.
 */
public class SystemParamServiceHelper {

    private static final Map<String, Map<String, String>> GROUPS = new ConcurrentHashMap<>();

    public static void saveCustomParameter(CustomParam param, Map<String, String> values) {
        GROUPS.computeIfAbsent(param.getGroupNumber(), g -> new ConcurrentHashMap<>()).putAll(values);
    }

    public static Map<String, String> loadCustomParameterFromCache(CustomParam param) {
        Map<String, String> values = param.getGroupNumber() == null ? null : GROUPS.get(param.getGroupNumber());
        return values == null ? null : new HashMap<>(values);
    }
}
