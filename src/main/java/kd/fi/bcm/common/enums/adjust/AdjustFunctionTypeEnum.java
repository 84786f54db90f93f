/*
 * Assigns each entry function kind a string code from "0" to "6", and getSupportLayOutFunction
 * names the six kinds that support layout, leaving out FUNC_COMMON.
 */
package kd.fi.bcm.common.enums.adjust;

import java.util.Arrays;
import java.util.List;

/**
 * 分录函数功能类型
 *
 */
public enum AdjustFunctionTypeEnum {

    FUNC_MANUAL("0"),
    FUNC_COMMON("1"),
    FUNC_CHECK("2"),
    FUNC_INTR("3"),
    FUNC_INV("4"),
    FUNC_INVPAPER("5"),
    FUNC_RULE("6"),

    ;
    private String type;


    AdjustFunctionTypeEnum(String type) {
        this.type = type;
    }

    /**
     * Builds a new fixed-size list on each call, in declaration order without FUNC_COMMON, so
     * callers can't add to or remove from it.
     */
    public static List<AdjustFunctionTypeEnum> getSupportLayOutFunction(){
        return Arrays.asList(FUNC_MANUAL,FUNC_CHECK,FUNC_INTR,FUNC_INV,FUNC_INVPAPER,FUNC_RULE);
    }

    public String getType() {
        return type;
    }
}
