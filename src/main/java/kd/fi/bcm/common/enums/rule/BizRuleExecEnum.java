/*
 * Maps each point at which a business rule can be run to a one-character string code and a
 * multilingual label. Callers store or pass the code, turn it back into a constant with
 * getEnumByValue, and show getDescription to users.
 */
package kd.fi.bcm.common.enums.rule;

import kd.fi.bcm.common.enums.MultiLangEnumBridge;

public enum BizRuleExecEnum {

    COLLECT_BEFORE("1", new MultiLangEnumBridge("取数前执行", "BizRuleExecEnum_0", "fi-bcm-common")),
    COLLECT_AFTER("2", new MultiLangEnumBridge("取数后执行", "BizRuleExecEnum_1", "fi-bcm-common")),
    OPEN("3", new MultiLangEnumBridge("打开时执行", "BizRuleExecEnum_2", "fi-bcm-common")),
    SAVE("4", new MultiLangEnumBridge("保存时执行", "BizRuleExecEnum_3", "fi-bcm-common")),
    EXTEND_SYN("5", new MultiLangEnumBridge("拓展维数据同步多维按钮", "BizRuleExecEnum_4", "fi-bcm-common")),
    RULE_EXEC("6", new MultiLangEnumBridge("执行规则按钮", "BizRuleExecEnum_5", "fi-bcm-common")),
    CHECK_EXEC("7", new MultiLangEnumBridge("对账时执行", "BizRuleExecEnum_6", "fi-bcm-common")),;

    private String value;

    private MultiLangEnumBridge description;

    BizRuleExecEnum(String value, MultiLangEnumBridge description) {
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
     * Linear scan over the seven constants comparing codes with equals; an unknown code such as
     * "9", or null, matches nothing and yields null, so callers must check the result before using
     * it.
     */
    public static BizRuleExecEnum getEnumByValue(String value) {
        final BizRuleExecEnum[] execBizRuleActionEnums = BizRuleExecEnum.values();
        for (BizRuleExecEnum execBizRuleActionEnum : execBizRuleActionEnums) {
            if (execBizRuleActionEnum.getValue().equals(value)) {
                return execBizRuleActionEnum;
            }
        }
        return  null;

    }
}
