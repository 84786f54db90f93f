/*
 * Lists EPM data object kinds, each with a localized name, a type label and a numeric value code.
 * getByValue turns a stored code into a constant.
 */
package kd.fi.bcm.spread.domain.enums;

import kd.fi.bcm.common.enums.MultiLangEnumBridge;

public enum EPMDataTypeEnum {
    TABLE(new MultiLangEnumBridge("数据表","EPMDataTypeEnum_0", "fi-bcm-common"),"Table","1"),
    ENTITY(new MultiLangEnumBridge("实体","EPMDataTypeEnum_1", "fi-bcm-common"),"Entity","2"),
    SQL(new MultiLangEnumBridge("视图","EPMDataTypeEnum_2", "fi-bcm-common"),"Query","3"),
    STRUCT(new MultiLangEnumBridge("数据结构","EPMDataTypeEnum_3", "fi-bcm-common"),"Struct","4");

    private final String type;
    private final MultiLangEnumBridge bridge;
    private final String value;

    EPMDataTypeEnum(MultiLangEnumBridge bridge, String type, String value) {
        this.type = type;
        this.bridge = bridge;
        this.value = value;

    }
    public String getType() {
        return type;
    }

    public MultiLangEnumBridge getBridge() {
        return bridge;
    }

    public String getName() {
        return this.getBridge().loadKDString();
    }

    public String getValue() {
        return value;
    }

    /**
     * Matches on the value code, not the type label, so "2" gives ENTITY while "Entity" does not.
     * Any unmatched or null value falls back to TABLE instead of null.
     */
    public static EPMDataTypeEnum getByValue(String value){
        for (EPMDataTypeEnum typeEnum : values()) {
            if (typeEnum.getValue().equals(value)) {
                return typeEnum;
            }
        }
        return TABLE;
    }
}
