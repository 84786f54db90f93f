/*
 * Holds the start-up settings for a side panel: lock and switch flags, the selected and start
 * process ids, a chat session id and a map of string start parameters. Callers fill it through the
 * constructors and plain setters and read it back through the getters. toString turns the whole
 * object into a JSON string with fastjson, so the settings can travel as text.
 */
package kd.fi.bcm.common.model;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BcmGaiInitConfig {

    // 是否锁定侧边栏
    private Boolean lockSide;

    // 是否使用侧边栏
    private Boolean switchSide;

    // 当前应用类型
    private String selectedProcessId;

    private String chatSessionId;
    /**
     * Starts as an empty map, so getStartParams returns a usable map unless setStartParams
     * replaces it with null.
     */
    private Map<String, String> startParams = new HashMap<>();

    private String startProcessId;

    public BcmGaiInitConfig () {
    }

    public BcmGaiInitConfig (Boolean showIcon, Boolean switchSide, String selectedProcessId, String chatSessionId) {
        super();
        this.switchSide = switchSide;
        this.selectedProcessId = selectedProcessId;
        this.chatSessionId = chatSessionId;

    }

    public BcmGaiInitConfig (String chatSessionId) {
        this.chatSessionId = chatSessionId;
        this.switchSide = null;
    }

    public Boolean getSwitchSide () {
        return switchSide;
    }

    public void setSwitchSide (Boolean switchSide) {
        this.switchSide = switchSide;
    }

    public String getSelectedProcessId () {
        return selectedProcessId;
    }

    public void setSelectedProcessId (String selectedProcessId) {
        this.selectedProcessId = selectedProcessId;
    }

    @Override
    public String toString () {
        // fastjson reads the public getters, so the JSON holds lockSide, switchSide,
        // selectedProcessId, chatSessionId, startProcessId and startParams, and by default it
        // leaves out properties whose value is null.
        return JSONObject.toJSONString(this);
    }

    public String getChatSessionId () {
        return chatSessionId;
    }

    public void setChatSessionId (String chatSessionId) {
        this.chatSessionId = chatSessionId;
    }

    public Boolean getLockSide () {
        return lockSide;
    }

    public void setLockSide (Boolean lockSide) {
        this.lockSide = lockSide;
    }

    public String getStartProcessId () {
        return startProcessId;
    }

    public void setStartProcessId (String startProcessId) {
        this.startProcessId = startProcessId;
    }

    public Map<String, String> getStartParams () {
        return startParams;
    }

    public void setStartParams (Map<String, String> startParams) {
        this.startParams = startParams;
    }
}
