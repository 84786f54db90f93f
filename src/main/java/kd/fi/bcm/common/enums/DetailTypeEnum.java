/*
 * Lists three usage types, each holding a fixed string value "0", "1" or "2" that getValue
 * returns.
 */
package kd.fi.bcm.common.enums;

import kd.sdk.annotation.SdkDeprecated;

/**
 * 明细表指定人员使用类型
 */
@SdkDeprecated
public enum DetailTypeEnum {
    //他用
    OTHERS("0"),
    //单组成员权限中使用
    MEMBERPERM("1"),
    //模板分发指定人员中使用
    TEMPLATEDIS("2");

    private String value;

    public String getValue() {
        return value;
    }

    DetailTypeEnum(String value) {
        this.value = value;
    }
}
