/*
 * Pairs each action that can be taken on received data with a string code "1" to "5" and a
 * multilingual label read through getOpTypeName.
 */
package kd.fi.bcm.common.enums.twotier;

import kd.fi.bcm.common.enums.MultiLangEnumBridge;

/**
 * 接收数据操作类型
 */
public enum ERPReceiveOpTypeEnum {
    NEW("1", new MultiLangEnumBridge("新增", "ERPReceiveOpTypeEnum_1", "fi-bcm-common")),
    MAPPING("2", new MultiLangEnumBridge("映射", "ERPReceiveOpTypeEnum_2", "fi-bcm-common")),
    DELETE("3", new MultiLangEnumBridge("标记不接收", "ERPReceiveOpTypeEnum_3", "fi-bcm-common")),
    UPDATE("4", new MultiLangEnumBridge("更新", "ERPReceiveOpTypeEnum_4", "fi-bcm-common")),
    IGNORE_UPDATE("5", new MultiLangEnumBridge("忽略更新", "ERPReceiveOpTypeEnum_5", "fi-bcm-common")),
    ;
    private String opType;
    private MultiLangEnumBridge opTypeName;

    ERPReceiveOpTypeEnum(String opType, MultiLangEnumBridge opTypeName){
        this.opType = opType;
        this.opTypeName = opTypeName;
    }

    public String getOpType(){
        return opType;
    }

    /**
     * The label text comes from the bridge's loadKDString on every call rather than being cached
     * in the enum.
     */
    public String getOpTypeName(){
        return opTypeName.loadKDString();
    }
}
