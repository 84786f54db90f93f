/*
 * Maps the year codes "0" (previous year) and "1" (current year) to localized labels.
 */
package kd.fi.bcm.common.enums;

import kd.sdk.annotation.SdkDeprecated;

/**
 * description: 年份枚举
 */

@SdkDeprecated
public enum FyEnum {
    PRE(new MultiLangEnumBridge("上年","FyEnum_0", "fi-bcm-common"), "0"),

    CURRENT(new MultiLangEnumBridge("当年","FyEnum_1", "fi-bcm-common"), "1"),
    ;


    public final MultiLangEnumBridge name;

    public final String index;

    FyEnum(MultiLangEnumBridge name, String index) {
        this.name = name;
        this.index = index;
    }

    public String getName() {
        return name.loadKDString();
    }

    public String getIndex() {
        return index;
    }

    /**
     * Returns a label, not a constant: "0" gives PRE's label and any other string gives CURRENT's.
     * A null index throws NullPointerException from index.equals.
     */
    public static String getValue(String index) {

        FyEnum[] ft = FyEnum.values();

        for (FyEnum t : ft) {
            if (index.equals(t.getIndex())) {
                return t.getName();
            }
        }
        return CURRENT.getName();
    }
}
