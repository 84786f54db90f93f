/*
 * Holds four debug flags, all off by default, and converts itself to and from JSON with fastjson.
 */
package kd.fi.bcm.common.log;

import com.alibaba.fastjson.JSON;

import kd.bos.util.StringUtils;

public final class DebugSwitcher {

    private boolean isDebug_InvElim = false;

    private boolean isDebug_Log = false;

    private boolean isDebug_DML = false;

    private boolean isDebug_MonitorLog = false;

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }

    public String toJson() {
        return this.toString();
    }

    /**
     * Null or empty input gives a fresh all-off switcher instead of being parsed.
     */
    public static DebugSwitcher parse2Self(String json) {
        if (StringUtils.isEmpty(json)) {
            return new DebugSwitcher();
        }
        return JSON.parseObject(json, DebugSwitcher.class);
    }

    public boolean isDebug_InvElim() {
        return isDebug_InvElim;
    }

    public void setDebug_InvElim(boolean debug_InvElim) {
        isDebug_InvElim = debug_InvElim;
    }

    public boolean isDebug_Log() {
        return isDebug_Log;
    }

    public void setDebug_Log(boolean debug_Log) {
        isDebug_Log = debug_Log;
    }

    /**
     * Fastjson maps JSON keys through these accessor names, and the DML pair is named differently
     * from the other three. Renaming any accessor therefore changes its stored key, and JSON saved
     * under the old key would no longer set that flag.
     */
    public boolean isDebugDML() {
        return isDebug_DML;
    }

    public void setDebugDML(boolean debug_DML) {
        isDebug_DML = debug_DML;
    }

    public boolean isDebug_MonitorLog() {
        return isDebug_MonitorLog;
    }

    public void setDebug_MonitorLog(boolean debug_MonitorLog) {
        isDebug_MonitorLog = debug_MonitorLog;
    }
}
