/*
 * Defines two metadata kinds, entity and table, each with a localized name and a type code equal
 * to its constant name.
 */
package kd.fi.bcm.spread.domain.enums;

import kd.fi.bcm.common.enums.MultiLangEnumBridge;

public enum MetaDataTypeEnum {
    ENTITY(new MultiLangEnumBridge("实体","MetaDataTypeEnum_1", "fi-bcm-common"),"ENTITY"),
    TABLE(new MultiLangEnumBridge("数据表","MetaDataTypeEnum_2", "fi-bcm-common"),"TABLE");
    private final String type;
    private final MultiLangEnumBridge bridge;

    MetaDataTypeEnum(MultiLangEnumBridge bridge, String type) {
        this.type = type;
        this.bridge = bridge;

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
    /**
     * Exact, case-sensitive match, so "entity" is not found. Unknown or null types return null.
     */
    public static MetaDataTypeEnum getByType(String type){
        for (MetaDataTypeEnum value : values()) {
            if (value.getType().equals(type)) {
                return value;
            }
        }
        return null;
    }
}
