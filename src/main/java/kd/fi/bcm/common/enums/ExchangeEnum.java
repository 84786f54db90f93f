/*
 * Lists the currency translation rates, each with a localized label, a string index and the CVT
 * formula text that applies it. getExchangeEnumByIndex resolves a stored value to a constant and
 * accepts either the index or the constant name, so data saved in either form still resolves.
 */
package kd.fi.bcm.common.enums;

import kd.sdk.annotation.SdkDeprecated;

/**
 * description: 折算汇率枚举
 */
public enum ExchangeEnum {
    /**
     * NONE and ONE are the only constants with an empty cvtFactor, so a caller reading the factor
     * gets no formula for these two.
     */
    NONE(new MultiLangEnumBridge("不折算","ExchangeEnum_0", "fi-bcm-common"), "0", ""),

    /**
     * The exchange@ suffix matches the constant name for every rate except this one (ClosingRate)
     * and AVERAGE (AverageRate).
     */
    TERMINAL(new MultiLangEnumBridge("期末汇率","ExchangeEnum_1", "fi-bcm-common"), "1", "CVT(\"exchange@ClosingRate\")"),

    AVERAGE(new MultiLangEnumBridge("平均汇率","ExchangeEnum_2", "fi-bcm-common"), "2", "CVT(\"exchange@AverageRate\")"),

    UserdefinedRate(new MultiLangEnumBridge("自定义汇率","ExchangeEnum_3", "fi-bcm-common"), "3", "CVT(\"exchange@UserdefinedRate\")"),

    ONE(new MultiLangEnumBridge("汇率为1","ExchangeEnum_4", "fi-bcm-common"), "4", ""),

    UserdefinedRate1(new MultiLangEnumBridge("自定义汇率1","ExchangeEnum_5", "fi-bcm-common"), "5", "CVT(\"exchange@UserdefinedRate1\")"),

    UserdefinedRate2(new MultiLangEnumBridge("自定义汇率2","ExchangeEnum_6", "fi-bcm-common"), "6", "CVT(\"exchange@UserdefinedRate2\")"),

    UserdefinedRate3(new MultiLangEnumBridge("自定义汇率3","ExchangeEnum_7", "fi-bcm-common"), "7", "CVT(\"exchange@UserdefinedRate3\")"),

    UserdefinedRate4(new MultiLangEnumBridge("自定义汇率4","ExchangeEnum_8", "fi-bcm-common"), "8", "CVT(\"exchange@UserdefinedRate4\")"),

    UserdefinedRate5(new MultiLangEnumBridge("自定义汇率5","ExchangeEnum_9", "fi-bcm-common"), "9", "CVT(\"exchange@UserdefinedRate5\")"),

    UserdefinedRate6(new MultiLangEnumBridge("自定义汇率6","ExchangeEnum_10", "fi-bcm-common"), "10", "CVT(\"exchange@UserdefinedRate6\")"),

    UserdefinedRate7(new MultiLangEnumBridge("自定义汇率7","ExchangeEnum_11", "fi-bcm-common"), "11", "CVT(\"exchange@UserdefinedRate7\")"),

    UserdefinedRate8(new MultiLangEnumBridge("自定义汇率8","ExchangeEnum_12", "fi-bcm-common"), "12", "CVT(\"exchange@UserdefinedRate8\")"),

    UserdefinedRate9(new MultiLangEnumBridge("自定义汇率9","ExchangeEnum_13", "fi-bcm-common"), "13", "CVT(\"exchange@UserdefinedRate9\")"),

    UserdefinedRate10(new MultiLangEnumBridge("自定义汇率10","ExchangeEnum_14", "fi-bcm-common"), "14", "CVT(\"exchange@UserdefinedRate10\")"),

    BOYUserdefinedRate(new MultiLangEnumBridge("年初自定义汇率","ExchangeEnum_15", "fi-bcm-common"), "15", "CVT(\"exchange@BOYUserdefinedRate\")"),

    BOYUserdefinedRate1(new MultiLangEnumBridge("年初自定义汇率1","ExchangeEnum_16", "fi-bcm-common"), "16", "CVT(\"exchange@BOYUserdefinedRate1\")"),

    BOYUserdefinedRate2(new MultiLangEnumBridge("年初自定义汇率2","ExchangeEnum_17", "fi-bcm-common"), "17", "CVT(\"exchange@BOYUserdefinedRate2\")"),

    BOYUserdefinedRate3(new MultiLangEnumBridge("年初自定义汇率3","ExchangeEnum_18", "fi-bcm-common"), "18", "CVT(\"exchange@BOYUserdefinedRate3\")"),

    BOYUserdefinedRate4(new MultiLangEnumBridge("年初自定义汇率4","ExchangeEnum_19", "fi-bcm-common"), "19", "CVT(\"exchange@BOYUserdefinedRate4\")"),

    BOYUserdefinedRate5(new MultiLangEnumBridge("年初自定义汇率5","ExchangeEnum_20", "fi-bcm-common"), "20", "CVT(\"exchange@BOYUserdefinedRate5\")"),

    BOYUserdefinedRate6(new MultiLangEnumBridge("年初自定义汇率6","ExchangeEnum_21", "fi-bcm-common"), "21", "CVT(\"exchange@BOYUserdefinedRate6\")"),

    BOYUserdefinedRate7(new MultiLangEnumBridge("年初自定义汇率7","ExchangeEnum_22", "fi-bcm-common"), "22", "CVT(\"exchange@BOYUserdefinedRate7\")"),

    BOYUserdefinedRate8(new MultiLangEnumBridge("年初自定义汇率8","ExchangeEnum_23", "fi-bcm-common"), "23", "CVT(\"exchange@BOYUserdefinedRate8\")"),

    BOYUserdefinedRate9(new MultiLangEnumBridge("年初自定义汇率9","ExchangeEnum_24", "fi-bcm-common"), "24", "CVT(\"exchange@BOYUserdefinedRate9\")"),

    BOYUserdefinedRate10(new MultiLangEnumBridge("年初自定义汇率10","ExchangeEnum_25", "fi-bcm-common"), "25", "CVT(\"exchange@BOYUserdefinedRate10\")"),

    BOYRate(new MultiLangEnumBridge("年初汇率","ExchangeEnum_26", "fi-bcm-common"), "26", "CVT(\"exchange@BOYRate\")"),

    BOYAverageRate(new MultiLangEnumBridge("年初平均汇率","ExchangeEnum_27", "fi-bcm-common"), "27", "CVT(\"exchange@BOYAverageRate\")"),
    ;

    /**
     * Indexes run without gaps from "0" (NONE) to "27" (BOYAverageRate) and are compared as exact
     * strings, so "03" does not match UserdefinedRate.
     */
    public final String index;
    public final String cvtFactor;
    private MultiLangEnumBridge bridge;

    ExchangeEnum(MultiLangEnumBridge bridge, String index, String cvtFactor) {
        this.bridge = bridge;
        this.index = index;
        this.cvtFactor = cvtFactor;
    }

    /**
     * Loads the label through the bridge on every call, so it follows the language in effect at
     * that moment.
     */
    public String getName() {
        return this.bridge.loadKDString();
    }

    /**
     * Returns the same value as the public index field, and getExchangeEnumByIndex matches against
     * it.
     */
    @SdkDeprecated
    public String getOIndex(){return this.index;}

    public String getCvtFactor(){
        return this.cvtFactor;
    }

    /**
     * Index lookup runs first, then name lookup. "2" returns AVERAGE from the first loop, while
     * "AVERAGE" matches no index and is found by name in the second loop. An unknown or null idx
     * returns null rather than throwing, because equals(null) is false for every constant.
     */
    public static ExchangeEnum getExchangeEnumByIndex(String idx){
        for (ExchangeEnum e : ExchangeEnum.values()){
            if (e.getOIndex().equals(idx)){
                return e;
            }
        }
        // 兼容按枚举名称存储的数据，按枚举名称再获取一次枚举对象
        for (ExchangeEnum e : ExchangeEnum.values()){
            if (e.name().equals(idx)){
                return e;
            }
        }
        // Callers must handle null here, unlike EntrySourceEnum.getEnum and
        // MergeTaskTypeEnum.getEnumByValue, which throw.
        return null;
    }
}
