/*
 * Defines three input types for consolidation-node reports. Each has a number equal to its
 * constant name, a string index, and localized name and description texts read through
 * LocaleString.
 */
package kd.fi.bcm.common.enums;

/**
 * 数据集成、公式取数和手工录入
 */
public enum IsConInputTypeEnum {
    /**
     * Indexes are not in declaration order: REPORT is "1" and FORMULA is "0". Identify a type by
     * index or number, not by ordinal().
     */
    REPORT("REPORT", "1", new MultiLangEnumBridge("手工录入", "IsConInputTypeEnum_1", "fi-bcm-common"), new MultiLangEnumBridge("合并节点默认币报表支持手工录入的数据。", "IsConInputTypeEnum_2", "fi-bcm-common")),

    FORMULA("FORMULA", "0", new MultiLangEnumBridge("公式取数", "IsConInputTypeEnum_3", "fi-bcm-common"), new MultiLangEnumBridge("合并节点展示公式取数按钮，默认币报表支持公式取数。", "IsConInputTypeEnum_4", "fi-bcm-common")),

    INTEGRATION("INTEGRATION", "2", new MultiLangEnumBridge("数据集成", "IsConInputTypeEnum_5", "fi-bcm-common"), new MultiLangEnumBridge("集成取数界面支持选择合并组织执行采集，报表编制界面“数据集成”不受该参数控制。", "IsConInputTypeEnum_6", "fi-bcm-common"));

    private String number;
    private String index;
    private MultiLangEnumBridge name;
    private MultiLangEnumBridge description;

    IsConInputTypeEnum(String number, String index, MultiLangEnumBridge name, MultiLangEnumBridge description) {
        this.number = number;
        this.index = index;
        this.name = name;
        this.description = description;
    }

    /**
     * Uses getLocaleString().getLocaleValue() instead of loadKDString, as getdescription does.
     */
    public String getName() {
        return this.name.getLocaleString().getLocaleValue();
    }

    public String getdescription() {
        return this.description.getLocaleString().getLocaleValue();
    }

    public String getIndex() {
        return this.index;
    }

    public String getNumber() {
        return this.number;
    }
}
