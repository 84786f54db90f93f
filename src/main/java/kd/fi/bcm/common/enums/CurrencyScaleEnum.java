/*
 * Maps each display scale to a string value that gives its number of decimal digits. Negative
 * values round to tens and above, from "-1" for TEN down to "-4" for TENTHOUSAND. "0" means units,
 * and "1" to "15" mean that many decimal places. Each constant also stores its own constant name
 * as number, plus a bridge label. value(String) turns a stored scale string back into a constant,
 * and getNumber and getName expose the other two parts.
 */
package kd.fi.bcm.common.enums;

import kd.sdk.annotation.SdkDeprecated;

/**
 * @Description 币种精度
 */
@SdkDeprecated
public enum CurrencyScaleEnum {
    //万
    TENTHOUSAND("TENTHOUSAND",new MultiLangEnumBridge("万","CurrencyScaleEnum_0","fi-bcm-common"),"-4"),
    //仟
    THOUSAND("THOUSAND",new MultiLangEnumBridge("千","CurrencyScaleEnum_1","fi-bcm-common"),"-3"),
    //百
    HUNDRED("HUNDRED",new MultiLangEnumBridge("百","CurrencyScaleEnum_2","fi-bcm-common"),"-2"),
    //十
    TEN("TEN",new MultiLangEnumBridge("十","CurrencyScaleEnum_3","fi-bcm-common"),"-1"),
    //个
    ONE("ONE",new MultiLangEnumBridge("个","CurrencyScaleEnum_4","fi-bcm-common"),"0"),
    //像小数点后一位
    ONESCALE("ONESCALE",new MultiLangEnumBridge("0.1","CurrencyScaleEnum_5","fi-bcm-common") ,"1"),

    TWOSCALE("TWOSCALE",new MultiLangEnumBridge("0.01","CurrencyScaleEnum_6","fi-bcm-common"),"2"),

    THIRDSCALE("THIRDSCALE",new MultiLangEnumBridge("0.001","CurrencyScaleEnum_7","fi-bcm-common"),"3"),

    FOURSCALE("FOURSCALE",new MultiLangEnumBridge("0.0001","CurrencyScaleEnum_8","fi-bcm-common"),"4"),

    FIVESCALE("FIVESCALE",new MultiLangEnumBridge("0.00001","CurrencyScaleEnum_9","fi-bcm-common"),"5"),

    SIXSCALE("SIXSCALE",new MultiLangEnumBridge("0.000001","CurrencyScaleEnum_10","fi-bcm-common"),"6"),

    SEVENSCALE("SEVENSCALE",new MultiLangEnumBridge("0.0000001","CurrencyScaleEnum_11","fi-bcm-common"),"7"),

    EIGHTSCALE("EIGHTSCALE",new MultiLangEnumBridge("0.00000001","CurrencyScaleEnum_12","fi-bcm-common"),"8"),

    NINESCALE("NINESCALE",new MultiLangEnumBridge("0.000000001","CurrencyScaleEnum_13","fi-bcm-common"),"9"),

    TENSCALE("TENSCALE",new MultiLangEnumBridge("0.0000000001", "CurrencyScaleEnum_14","fi-bcm-common"),"10"),

    ELEVENSCALE("ELEVENSCALE",new MultiLangEnumBridge("0.00000000001","CurrencyScaleEnum_15","fi-bcm-common"),"11"),

    TWELVESCALE("TWELVESCALE",new MultiLangEnumBridge("0.000000000001","CurrencyScaleEnum_16","fi-bcm-common"),"12"),

    THIRTYSCALE("THIRTYSCALE",new MultiLangEnumBridge("0.0000000000001", "CurrencyScaleEnum_17","fi-bcm-common"),"13"),

    FOURTYSCALE("FOURTYSCALE",new MultiLangEnumBridge("0.00000000000001", "CurrencyScaleEnum_18","fi-bcm-common"),"14"),

    FIFTYSCALE("FIFTYSCALE",new MultiLangEnumBridge("0.000000000000001", "CurrencyScaleEnum_19","fi-bcm-common"),"15");

    public final String number;
    private MultiLangEnumBridge bridge;
    public final String value;

    /**
     * The parameter order is number, bridge, value, unlike the bridge-first constructors of
     * sibling enums. New constants must follow this order.
     */
    CurrencyScaleEnum(String number,MultiLangEnumBridge bridge,String value){
        this.number = number;
        this.bridge=bridge;
        this.value = value;
    }
    /**
     * Scans the constants in declaration order and compares each one's value with the argument.
     * For example, "2" returns TWOSCALE and "-4" returns TENTHOUSAND. The comparison calls equals
     * on the constant's own non-null value, so a null argument never matches. A null or unknown
     * string reaches the throw instead of returning null.
     */
    public static CurrencyScaleEnum value(String value) {
        for (CurrencyScaleEnum dataType : CurrencyScaleEnum.values()) {
            if (dataType.value.equals(value)) {
                return dataType;
            }
        }
        throw new RuntimeException(String.format("not fount dataType %s", value));
    }


    /**
     * Returns the constant's own name in upper case, for example "TWOSCALE". It does not return
     * the digit count.
     */
    public String getNumber() {
        return number;
    }

    public String getName() {
        return  bridge.loadKDString();
    }


    /**
     * Returns the same digit-count string as the public value field, for example "-3" for
     * THOUSAND.
     */
    @SdkDeprecated
    public String getValue() {
        return value;
    }

}
