/*
 * Lists seven currency kinds, each holding a multi-language label and a fixed string number such
 * as "EC", "PC" or "CNY". Callers can read the number through the public final field or through
 * getNumber, which carries the SDK deprecation annotation. getName loads the label text from the
 * bridge on each call.
 */
package kd.fi.bcm.common.enums;

import kd.sdk.annotation.SdkDeprecated;

public enum CurrencyEnum {

    /**
     * 币种
     */
    CURRENCY(new MultiLangEnumBridge("币种", "CurrencyEnum_0","fi-bcm-common"),"Currency"),

    /**
     * 不区分币种
     */
    CURRENCYNONE(new MultiLangEnumBridge("不区分币种", "CurrencyEnum_1","fi-bcm-common"), "CurrencyNone"),

    /**
     * 默认币
     */
    EC(new MultiLangEnumBridge("默认币", "CurrencyEnum_2","fi-bcm-common"),"EC"),

    /**
     * 折算币
     */
    PC(new MultiLangEnumBridge("折算币","CurrencyEnum_3","fi-bcm-common"),"PC"),


    /**
     * 人民币
     */
    CNY(new MultiLangEnumBridge("人民币", "CurrencyEnum_4","fi-bcm-common"),"CNY"),

    /**
     * DC币
     */
    DC(new MultiLangEnumBridge("DC币","CurrencyEnum_5","fi-bcm-common"),"DC"),

    /**
     * 原币
     */
    OC(new MultiLangEnumBridge("原币","CurrencyEnum_6","fi-bcm-common"),"OC");

    private MultiLangEnumBridge bridge;
    /**
     * The constructor assigns this field once and it cannot change. Callers such as those reading
     * CURRENCYNONE.number get "CurrencyNone" without going through the deprecated getter.
     */
    public final String number;
    CurrencyEnum(MultiLangEnumBridge bridge,String number){
        this.bridge=bridge;
        this.number = number;
    }

    public String getName() {
        return bridge.loadKDString();
    }

    @SdkDeprecated
    public String getNumber() {
        return number;
    }
}
