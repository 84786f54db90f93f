/*
 * Answers debug-flag questions from a DebugSwitcher kept in the global cache node
 * "_bcm_debug_switcher_". The loader given for that node parses the JSON stored under the same key
 * in AppCache region "_bcm.", and saveDebugSwitcher writes only that AppCache entry.
 */
package kd.fi.bcm.common.log;

import kd.bos.entity.cache.AppCache;
import kd.fi.bcm.common.cache.GlobalCacheServiceHelper;
import kd.sdk.annotation.SdkDeprecated;

public class DebugServiceHelper {

    @SdkDeprecated
    public static boolean isDebugModel() {
        DebugSwitcher ds = getDebugSwitcherFromCache();
        return ds.isDebug_Log();
    }

    public static boolean isDebugInvElim() {
        DebugSwitcher ds = getDebugSwitcherFromCache();
        return ds.isDebug_InvElim();
    }

    public static boolean isDebugDML() {
        // Ignores the switcher's DML flag and always returns false.
        return false;
    }

    public static boolean isDebugMonitorLog() {
        return getDebugSwitcherFromCache().isDebug_MonitorLog();
    }


    public static DebugSwitcher getDebugSwitcherFromCache() {
        return GlobalCacheServiceHelper.getOrLoadNode("_bcm_debug_switcher_", () -> getDebugSwitcher());
    }

    public static DebugSwitcher getDebugSwitcher() {
        // A missing entry yields null, which parse2Self turns into a switcher with every flag off.
        String json = (String) AppCache.get("_bcm.").get("_bcm_debug_switcher_", String.class);
        return DebugSwitcher.parse2Self(json);
    }

    public static void saveDebugSwitcher(DebugSwitcher switcher) {
        AppCache.get("_bcm.").put("_bcm_debug_switcher_", switcher.toJson());
    }

}
