/*
 * Defines seven string codes "1" to "7" for rule execution points, each with a multilingual label,
 * and resolves a stored code back to its constant. Resolution here never returns null.
 */
package kd.fi.bcm.common.enums.rule;

import kd.fi.bcm.common.enums.MultiLangEnumBridge;

public enum BizRuleExecMethodEnum {
    COLLECT_BEFORE("1", new MultiLangEnumBridge("取数前执行", "BizRuleExecMethodEnum_0", "fi-bcm-common")),
    COLLECT_AFTER("2", new MultiLangEnumBridge("取数后执行", "BizRuleExecMethodEnum_1", "fi-bcm-common")),
    TEMP_OPEN("3", new MultiLangEnumBridge("打开时执行", "BizRuleExecMethodEnum_2", "fi-bcm-common")),
    TEMP_SAVE("4", new MultiLangEnumBridge("保存时执行", "BizRuleExecMethodEnum_3", "fi-bcm-common")),
    EXT_TEMP_SYN("5", new MultiLangEnumBridge("拓展维数据同步多维", "BizRuleExecMethodEnum_4", "fi-bcm-common")),
    EXEC_BUTTON("6", new MultiLangEnumBridge("执行规则", "BizRuleExecMethodEnum_5", "fi-bcm-common")),
    CHECK_EXEC("7", new MultiLangEnumBridge("对账时执行", "BizRuleExecMethodEnum_6", "fi-bcm-common")),
    ;

    private final String value;

    private final MultiLangEnumBridge description;

    BizRuleExecMethodEnum(String value, MultiLangEnumBridge description) {
        this.value = value;
        this.description = description;
    }

    public String getValue() {
        return value;
    }

    public String getDescription() {
        if (description == null) {
            return "";
        }
        return description.loadKDString();
    }

    /**
     * Codes are compared with equals, so "03" or " 3" do not match; any unmatched or null code
     * falls back to TEMP_OPEN, e.g. getEnumByValue("9") returns TEMP_OPEN, which cannot be told
     * apart from a real "3".
     */
    public static BizRuleExecMethodEnum getEnumByValue(String value) {
        final BizRuleExecMethodEnum[] execBizRuleActionEnums = BizRuleExecMethodEnum.values();
        for (BizRuleExecMethodEnum execBizRuleActionEnum : execBizRuleActionEnums) {
            if (execBizRuleActionEnum.getValue().equals(value)) {
                return execBizRuleActionEnum;
            }
        }
        return  TEMP_OPEN;
    }
}
