/*
 * Enumerates three reporting platform types with localized names and the codes "1" to "3". It
 * offers a lookup by code and a test that accepts two of the three.
 */
package kd.fi.bcm.common.regularreport.enums;

import kd.fi.bcm.common.enums.MultiLangEnumBridge;

/**
 * 久其上报平台类型
 */
public enum JqTypeEnum {

    Web(new MultiLangEnumBridge("久其共享服务平台", "JqTypeEnum_1", "fi-bcm-common"), "1"),
    Client(new MultiLangEnumBridge("国资委客户端软件", "JqTypeEnum_2", "fi-bcm-common"),"2"),
    NvWare(new MultiLangEnumBridge("女娲平台", "JqTypeEnum_3", "fi-bcm-common"), "3");

    private final MultiLangEnumBridge bridge;
    private final String value;

    JqTypeEnum(MultiLangEnumBridge bridge, String value) {
        this.bridge = bridge;
        this.value = value;
    }

    public String getName() {
        return bridge.loadKDString();
    }

    public String getValue() {
        return value;
    }

    /**
     * Returns null for an unknown or null code, because equals on each stored code is false for
     * both.
     */
    public static JqTypeEnum getByValue(String value) {
        for (JqTypeEnum type : JqTypeEnum.values()) {
            if (type.value.equals(value)) {
                return type;
            }
        }
        return null;
    }

    /**
     * True only for "1" and "3"; "2", null or any other value gives false. The argument is passed
     * to equals on the constants' codes, so a null argument needs no separate check.
     */
    public static boolean isWebOrNvWare(String value){
        return Web.value.equals(value) || NvWare.value.equals(value);
    }
}
