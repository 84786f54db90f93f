/*
 * Lists the scopes a business rule can be limited to, from ALL down to single areas, each carrying
 * a numeric string code, a fixed English show number and a multilingual label. Either key can be
 * turned back into a constant, and both lookups default to ALL rather than null, so a missing or
 * unknown value means no restriction.
 */
package kd.fi.bcm.common.enums.rule;

import kd.fi.bcm.common.enums.MultiLangEnumBridge;

/**
 * 业务规则 执行类型
 */
public enum  BizRuleExecuteTypeEnum {

    /**
     * 默认
     */
    ALL("0","All", new MultiLangEnumBridge("默认", "BizRuleExecuteTypeEnum_0", "fi-bcm-common")),
    /**
     * 仅报表
     */
    RPT_ONLY("1","RptOnly", new MultiLangEnumBridge("仅报表", "BizRuleExecuteTypeEnum_1", "fi-bcm-common")),
    /**
     *仅拓展数据同步
     */
    XSYN_ONLY("2","XSynOnly", new MultiLangEnumBridge("仅拓展数据同步", "BizRuleExecuteTypeEnum_2", "fi-bcm-common")),
    /**
     * 仅集成方案
     */
    INT_ONLY("3","IntOnly", new MultiLangEnumBridge("仅集成方案", "BizRuleExecuteTypeEnum_3", "fi-bcm-common")),
    /**
     * 仅权益底稿
     */
    EQUITY_ONLY("4","EquityOnly", new MultiLangEnumBridge("仅权益底稿", "BizRuleExecuteTypeEnum_4", "fi-bcm-common")),
    /**
     * 仅股权重算
     */
    INVEST_ONLY("5","InvestOnly", new MultiLangEnumBridge("仅股权重算", "BizRuleExecuteTypeEnum_5", "fi-bcm-common")),
    /**
     * 仅调整抵销
     */
    ADJEJE_ONLY("6","ADJEJEOnly", new MultiLangEnumBridge("仅调整抵销", "BizRuleExecuteTypeEnum_6", "fi-bcm-common")),
    /**
     * 仅交易底稿
     */
    INTR_ONLY("7","INTROnly", new MultiLangEnumBridge("仅交易底稿", "BizRuleExecuteTypeEnum_7", "fi-bcm-common")),
    /**
     * 仅拓展数据折算
     */
    EXTCONV_ONLY("8","ExtConvOnly", new MultiLangEnumBridge("仅拓展数据折算", "BizRuleExecuteTypeEnum_8", "fi-bcm-common")),
    /**
     * 仅对账模板
     */
    CHECKTMPL_ONLY("9","CheckTmplOnly", new MultiLangEnumBridge("仅对账模板", "BizRuleExecuteTypeEnum_9", "fi-bcm-common")),
    ;

    /**
     * Numeric string from "0" to "9", unique per constant and matched by getEnumByCode.
     */
    private final String code;

    /**
     * Fixed English identifier matched by getEnumByShowNumber; the comparison is case-sensitive.
     */
    private final String showNumber;

    private final MultiLangEnumBridge description;

    BizRuleExecuteTypeEnum(String code, String showNumber,MultiLangEnumBridge description) {
        this.code = code;
        this.showNumber =showNumber;
        this.description = description;
    }

    public String getCode() {
        return code;
    }

    public String getShowNumber() {
        return showNumber;
    }

    /**
     * No null check is made on the bridge; every constant here supplies one.
     */
    public String getDescription() {
        return description.loadKDString();
    }

    /**
     * Exact equals match on the code: getEnumByCode("5") gives INVEST_ONLY, while "05", "10" or
     * null give ALL.
     */
    public static BizRuleExecuteTypeEnum getEnumByCode(String code){
        for (BizRuleExecuteTypeEnum typeEnum : values()) {
            if (typeEnum.getCode().equals(code)){
                return typeEnum;
            }
        }
        return ALL;
    }


    /**
     * Exact, case-sensitive match: "IntOnly" gives INT_ONLY, but "intonly" or null falls back to
     * ALL.
     */
    public static BizRuleExecuteTypeEnum getEnumByShowNumber(String showNumber){
        for (BizRuleExecuteTypeEnum typeEnum : values()) {
            if (typeEnum.getShowNumber().equals(showNumber)){
                return typeEnum;
            }
        }
        return ALL;
    }
}
