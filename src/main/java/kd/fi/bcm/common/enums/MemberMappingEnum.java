/*
 * Lists the dimensions a member mapping scheme can use, each with a localized label, a number
 * equal to the constant name and an index from "1" to "3".
 */
package kd.fi.bcm.common.enums;

/**
 * description: 成员映射方案维度枚举
 */
public enum MemberMappingEnum {
    Entity(new MultiLangEnumBridge("核算组织", "MemberMappingEnum_0",
            "fi-bcm-common"), "Entity", "1"),
    Period(new MultiLangEnumBridge("期间", "MemberMappingEnum_1",
            "fi-bcm-common"), "Period", "2"),
    Year(new MultiLangEnumBridge("财年", "MemberMappingEnum_2",
            "fi-bcm-common"), "Year", "3");

    private MultiLangEnumBridge name;
    private String number;
    private String index;

    MemberMappingEnum(MultiLangEnumBridge name, String number, String index) {
        this.name = name;
        this.number = number;
        this.index = index;
    }

    public String getIndex() {
        return index;
    }

    /**
     * Loads the label on every call, so it follows the current language.
     */
    public String getName() {
        return this.name.loadKDString();
    }

    public String getNumber() {
        return this.number;
    }
}
