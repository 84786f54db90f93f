/*
 * Lists account types, each pairing a localized display name with a string index code, and turns
 * index codes back into constants. Several constants share one index, so the reverse lookup
 * returns one representative per code, and getAccountTypeEnums returns a fixed subset of common
 * types.
 */
package kd.fi.bcm.common.enums;

import java.util.ArrayList;
import java.util.List;

import kd.sdk.annotation.SdkDeprecated;

/**
 * @description: 科目类型
 */
public enum AccountTypeEnum {

    /**
     * ASSET ->资产
     * DEBT ->负债
     * RIGHTS ->权益
     * INCOME、COST、EXPENSES、LOSS ->损益
     * CASHFLOW ->现金流量
     * EXCHANGERATE ->汇率
     * UNFINNANCE ->非财务类
     * OTHERS ->其他
     * EB_NOTYPE ->不分类型
     */
    ASSET(new MultiLangEnumBridge("资产", "AccountTypeEnum_0", "fi-bcm-common"), "1"),
    DEBT(new MultiLangEnumBridge("负债", "AccountTypeEnum_1", "fi-bcm-common"), "2"),
    RIGHTS(new MultiLangEnumBridge("权益", "AccountTypeEnum_2", "fi-bcm-common"), "3"),
    /**
     * INCOME, COST, EXPENSES and LOSS all use index 10, so getEnum("10") returns LOSS and the
     * other three cannot be recovered from their index.
     */
    INCOME(new MultiLangEnumBridge("收入", "AccountTypeEnum_3", "fi-bcm-common"), "10"),
    COST(new MultiLangEnumBridge("成本", "AccountTypeEnum_4", "fi-bcm-common"), "10"),
    EXPENSES(new MultiLangEnumBridge("费用", "AccountTypeEnum_5", "fi-bcm-common"), "10"),
    LOSS(new MultiLangEnumBridge("损益", "AccountTypeEnum_6", "fi-bcm-common"), "10"),
    CASHFLOW(new MultiLangEnumBridge("现金流量", "AccountTypeEnum_7", "fi-bcm-common"), "7"),
    EXCHANGERATE(new MultiLangEnumBridge("汇率类", "AccountTypeEnum_8", "fi-bcm-common"), "8"),
    UNFINNANCE(new MultiLangEnumBridge("非财务类", "AccountTypeEnum_9", "fi-bcm-common"), "9"),
    OTHERS(new MultiLangEnumBridge("其他", "AccountTypeEnum_10", "fi-bcm-common"), "11"),
    EB_NOTYPE(new MultiLangEnumBridge("不分类型", "AccountTypeEnum_11", "fi-bcm-common"), "12"),
    /**
     * The EB_ types reuse the resource keys of INCOME, COST and EXPENSES, so they show the same
     * names but carry the distinct indexes 15, 16 and 17.
     */
    EB_INCOME(new MultiLangEnumBridge("收入", "AccountTypeEnum_3", "fi-bcm-common"), "15"),
    EB_COST(new MultiLangEnumBridge("成本", "AccountTypeEnum_4", "fi-bcm-common"), "16"),
    EB_EXPENSES(new MultiLangEnumBridge("费用", "AccountTypeEnum_5", "fi-bcm-common"), "17");

    /**
     * Holds the default text and resource key; getName returns whatever the bridge's loadKDString
     * gives at the moment of the call.
     */
    private MultiLangEnumBridge bridge;

    /**
     * Stored as a string and not unique across constants, as the shared index 10 shows.
     */
    public final String index;

    AccountTypeEnum(MultiLangEnumBridge bridge, String index) {
        this.bridge = bridge;
        this.index = index;
    }

    public String getName() {
        return bridge.loadKDString();
    }

    /**
     * 获取常用科目类型列表（损益类只含LOSS）
     */
    public static List<AccountTypeEnum> getAccountTypeEnums() {
        // A new mutable list is built on each call, so callers may change it; LOSS stands in for
        // all profit-and-loss types, while INCOME, COST, EXPENSES, EB_NOTYPE and the three EB_
        // types are left out.
        List<AccountTypeEnum> accountTypeEnum = new ArrayList<AccountTypeEnum>();
        accountTypeEnum.add(AccountTypeEnum.ASSET);
        accountTypeEnum.add(AccountTypeEnum.DEBT);
        accountTypeEnum.add(AccountTypeEnum.RIGHTS);
        accountTypeEnum.add(AccountTypeEnum.LOSS);
        accountTypeEnum.add(AccountTypeEnum.CASHFLOW);
        accountTypeEnum.add(AccountTypeEnum.EXCHANGERATE);
        accountTypeEnum.add(AccountTypeEnum.UNFINNANCE);
        accountTypeEnum.add(AccountTypeEnum.OTHERS);
        return accountTypeEnum;
    }

    /**
     * 根据类型index获取枚举对象
     *
     * @param type
     * @return
     */
    public static AccountTypeEnum getEnum(String type) {
        // Switching on a null type throws a NullPointerException; codes with no case, such as "4"
        // or "13", return null, so callers must check the result.
        switch (type) {
            case "1":
                return AccountTypeEnum.ASSET;
            case "2":
                return AccountTypeEnum.DEBT;
            case "3":
                return AccountTypeEnum.RIGHTS;
            case "7":
                return AccountTypeEnum.CASHFLOW;
            case "8":
                return AccountTypeEnum.EXCHANGERATE;
            case "9":
                return AccountTypeEnum.UNFINNANCE;
            case "10":
                return AccountTypeEnum.LOSS;
            case "11":
                return AccountTypeEnum.OTHERS;
            case "12":
                return AccountTypeEnum.EB_NOTYPE;
            case "15":
                return AccountTypeEnum.EB_INCOME;
            case "16":
                return AccountTypeEnum.EB_COST;
            case "17":
                return AccountTypeEnum.EB_EXPENSES;
            default:
                return null;
        }
    }

    /**
     * 获取类型枚举索引
     * @return
     */
    @SdkDeprecated
    public String getOIndex(){
        // Returns the same value as the public index field.
        return this.index;
    }
}
