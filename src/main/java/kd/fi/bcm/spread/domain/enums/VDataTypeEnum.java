/*
 * Maps data type codes to a localized name and a value code. getVDataTypeByType looks constants up
 * by type code.
 */
package kd.fi.bcm.spread.domain.enums;

import kd.fi.bcm.common.enums.MultiLangEnumBridge;

public enum VDataTypeEnum {
    /**
     * CM_ETX and CM share val "1", so val alone does not identify a constant.
     */
    CM_ETX("CM_EXT",new MultiLangEnumBridge("合并拓展维","VDataTypeEnum_0", "fi-bcm-common"),"1"),
    CM("CM",new MultiLangEnumBridge("合并多维","VDataTypeEnum_1", "fi-bcm-common"),"1"),
    RPT("RPT",new MultiLangEnumBridge("财务多维","VDataTypeEnum_2", "fi-bcm-common"),"2"),
    EB("EB",new MultiLangEnumBridge("预算体系","VDataTypeEnum_3", "fi-bcm-common"),"3"),
    ISC("ISC",new MultiLangEnumBridge("集成对象","VDataTypeEnum_4", "fi-bcm-common"),"4"),
    EPM("EPDM",new MultiLangEnumBridge("EPM数据管理","VDataTypeEnum_5", "fi-bcm-common"),"5");

    private final String type;
    private final MultiLangEnumBridge name;
    private final String val;

    VDataTypeEnum(String type, MultiLangEnumBridge name, String val) {
        this.type = type;
        this.name = name;
        this.val = val;
    }

    public String getType() {
        return type;
    }

    public MultiLangEnumBridge getName() {
        return name;
    }

    public String getVal() {
        return val;
    }

    /**
     * Compares the type field, not the constant name. Unmatched or null input returns CM rather
     * than null.
     */
    public static VDataTypeEnum getVDataTypeByType(String type){
        for (VDataTypeEnum v : values()) {
            if (v.getType().equals(type)) {
                return v;
            }
        }
        return CM;
    }
}
