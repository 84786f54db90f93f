/*
 * Defines the monthly and annual period types with codes "A" and "B" and localized names.
 * getNameByValue looks up a name from a code.
 */
package kd.fi.bcm.common.regularreport.enums;

import kd.fi.bcm.common.enums.MultiLangEnumBridge;

public enum PeriodTypeEnum {

    MONTH(new MultiLangEnumBridge("月报", "PeriodTypeEnum_2", "fi-bcm-common"), "A"),
    YEAR(new MultiLangEnumBridge("年报", "PeriodTypeEnum_5", "fi-bcm-common"), "B");

    private final MultiLangEnumBridge bridge;

    private final String value;

    PeriodTypeEnum(MultiLangEnumBridge bridge, String value) {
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
     * 根据值换成名称
     */
    public static String getNameByValue(String value) {
        // "B" returns the annual name. An unknown or null code falls through to an empty string,
        // not null.
        for (PeriodTypeEnum item : PeriodTypeEnum.values()) {
            if (item.getValue().equals(value)) {
                return item.getName();
            }
        }
        return "";
    }
}
