/*
 * Serializable holder for one scene setting record, carrying its type, scene number, a setting
 * string, the owning user, the modification time, a sequence number and an entity scope held as a
 * fastjson array. Each getter and setter reads or assigns its field directly, so the Date and
 * JSONArray passed in are the same objects later returned.
 */
package kd.fi.bcm.common.config;

import com.alibaba.fastjson.JSONArray;

import java.io.Serializable;
import java.util.Date;

public class SceneSettingVo implements Serializable {

    /**
     * Fixed serialization version, so serialized copies stay readable while the field layout is
     * unchanged.
     */
    private static final long serialVersionUID = 1L;
    private String type;
    private String sceneNumber;
    private String setting;
    private Long userId;
    private Date modifyTime;
    /**
     * Primitive, so it reads 0 until set, whereas userId and the other object fields read null.
     */
    private int seq;
    private JSONArray entityScope;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSceneNumber() {
        return sceneNumber;
    }

    public void setSceneNumber(String sceneNumber) {
        this.sceneNumber = sceneNumber;
    }

    public String getSetting() {
        return setting;
    }

    public void setSetting(String setting) {
        this.setting = setting;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Date getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(Date modifyTime) {
        this.modifyTime = modifyTime;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public JSONArray getEntityScope() {
        return entityScope;
    }

    public void setEntityScope(JSONArray entityScope) {
        this.entityScope = entityScope;
    }
}
