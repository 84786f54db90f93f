/*
 * Marks a rule as applicable (code "0") or as an exception (code "1"), each with a localized name,
 * and maps a stored code back to its constant.
 */
package kd.fi.bcm.common.enums.adjust;

import kd.fi.bcm.common.enums.MultiLangEnumBridge;

public enum ExceptEnum {


    APPLICABLE( "0", new MultiLangEnumBridge("适用","ExceptEnum_1","fi-bcm-common")),
    NOT_APPLICABLE( "1", new MultiLangEnumBridge("例外","ExceptEnum_2","fi-bcm-common"));

    private String code;
    private MultiLangEnumBridge name;

    private ExceptEnum(String code, MultiLangEnumBridge name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return this.code;
    }

    public String getName() {
        return this.name.loadKDString();
    }

    /**
     * Scans all constants in order; any other code, null included, returns null because
     * String.equals(null) is false.
     */
    public static ExceptEnum getExcepByCode(String code){
        for (ExceptEnum value : values()){
            if (value.getCode().equals(code)){
                return value;
            }
        }
        return null;
    }

}
