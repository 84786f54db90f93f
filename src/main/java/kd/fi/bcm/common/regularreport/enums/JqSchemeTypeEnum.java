/*
 * Pairs two scheme types with localized names and the codes "A" and "B". getByValue looks a type
 * up by its code.
 */
package kd.fi.bcm.common.regularreport.enums;

import kd.fi.bcm.common.enums.MultiLangEnumBridge;

/**
 * 方案类型
 */
public enum JqSchemeTypeEnum {

    KB(new MultiLangEnumBridge("企业快报", "JqSchemeTypeEnum_1", "fi-bcm-common"), "A"),
    JS(new MultiLangEnumBridge("企业决算", "JqSchemeTypeEnum_2", "fi-bcm-common"), "B");

    private final MultiLangEnumBridge bridge;
    private final String value;

    JqSchemeTypeEnum(MultiLangEnumBridge bridge, String value) {
        this.bridge = bridge;
        this.value = value;
    }

    public String getName() {
        return bridge.loadKDString();
    }

    public String getValue() {
        return value;
    }

    /**
     * Checks the constants in declaration order: "A" returns KB and "B" returns JS. Any other
     * value, null included, returns null, because the stored code's equals is false for it.
     */
    public static JqSchemeTypeEnum getByValue(String value) {
        for (JqSchemeTypeEnum type : JqSchemeTypeEnum.values()) {
            if (type.value.equals(value)) {
                return type;
            }
        }
        return null;
    }
}
