/*
 * Models one user's audit settings within one model as a list of per-operation items, each keyed
 * by a short operation code and holding on/off flags. The instance initializer gives every new
 * object an empty list. genDefaultConfigItem fills that list with one disabled, no-popup item per
 * known code. The fastjson JSONField annotations on the nested item class map its fields to the
 * one-letter JSON keys a to g.
 */
package kd.fi.bcm.common.adjust;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AuditConfig {


    /**
     * Short codes stored in each item's type field. These six fields are public and not final, but
     * allTypes below copies their values once, when the class is initialized.
     */
    public static String saveOperation = "s";
    public static String auditOperation = "a";
    public static String continueOperation = "c";
    public static String sameOrgCopyOperation = "oc";
    public static String skipOrgCopyOperation = "sc";
    public static String chargeOperation = "ch";

    /**
     * This is a fixed-size list from Arrays.asList, and its order sets the order in which
     * genDefaultConfigItem appends items. Reassigning one of the code fields later does not change
     * it.
     */
    private static List<String> allTypes = Arrays.asList(saveOperation,auditOperation,continueOperation,sameOrgCopyOperation,skipOrgCopyOperation,chargeOperation);


    private Long modelId;

    private Long userId;

    private List<operationConfigItem> auditConfig;

    public AuditConfig(Long modelId, Long userId) {
        this.modelId = modelId;
        this.userId = userId;
    }

    public Long getModelId() {
        return modelId;
    }

    public void setModelId(Long modelId) {
        this.modelId = modelId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public List<operationConfigItem> getAuditConfig() {
        return auditConfig;
    }

    public void setAuditConfig(List<operationConfigItem> auditConfig) {
        this.auditConfig = auditConfig;
    }

    {
        // Runs before the constructor body, so getAuditConfig returns an empty list rather than
        // null until setAuditConfig replaces it.
        auditConfig = new ArrayList<>();
    }

    /**
     * Appends without clearing, so calling it twice on one object yields two items per code. Each
     * new item has enable and showPop false, and the other four flags keep their default false.
     */
    public void genDefaultConfigItem(){
        allTypes.forEach(type->{
            auditConfig.add(new operationConfigItem(type,false,false));
        });
    }

    public static class operationConfigItem{
        @JSONField(name = "a")
        private String type;//操作类型

        @JSONField(name = "b")
        private boolean enable=false;//是否启用,默认为否

        @JSONField(name = "c")
        private boolean showPop=false;//是否弹出弹窗

        @JSONField(name = "d")
        private boolean resetGmSeq;//是否重置合并组行序

        @JSONField(name = "e")
        private boolean rebuildLinkMap;//是否重建关联映射

        @JSONField(name = "f")
        private boolean autoCreateRiff;//是否自动创建红冲流水

        @JSONField(name = "g")
        private boolean autoSubmit;//是否自动提交

        /**
         * The no-argument constructor lets fastjson create items when reading JSON; all flags then
         * start false.
         */
        public operationConfigItem() {
        }

        public operationConfigItem(String type, boolean enable, boolean showPop) {
            this.type = type;
            this.enable = enable;
            this.showPop = showPop;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public boolean isEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public boolean isShowPop() {
            return showPop;
        }

        public void setShowPop(boolean showPop) {
            this.showPop = showPop;
        }

        public boolean isResetGmSeq() {
            return resetGmSeq;
        }

        public void setResetGmSeq(boolean resetGmSeq) {
            this.resetGmSeq = resetGmSeq;
        }

        public boolean isRebuildLinkMap() {
            return rebuildLinkMap;
        }

        public void setRebuildLinkMap(boolean rebuildLinkMap) {
            this.rebuildLinkMap = rebuildLinkMap;
        }

        public boolean isAutoCreateRiff() {
            return autoCreateRiff;
        }

        public void setAutoCreateRiff(boolean autoCreateRiff) {
            this.autoCreateRiff = autoCreateRiff;
        }

        public boolean isAutoSubmit() {
            return autoSubmit;
        }

        public void setAutoSubmit(boolean autoSubmit) {
            this.autoSubmit = autoSubmit;
        }
    }

}
