/*
 * System variables that a member reference can use, each with a numeric id held as a string, a
 * number and a localized name. Every number except PR_NONE's starts with "$". The id and number
 * checks do not count PR_NONE as a variable. The list builders return a new list of selected
 * numbers on each call.
 */
package kd.fi.bcm.common.enums.dimension;

import com.google.common.collect.Lists;

import java.util.List;

import kd.fi.bcm.common.enums.MultiLangEnumBridge;

public enum SystemVarsEnum {

    PR_NONE("10", "PR_NONE", new MultiLangEnumBridge("空", "SystemVarsEnum_1", "fi-bcm-common")),
    CURRENT("30", "$Cur", new MultiLangEnumBridge("当前成员", "SystemVarsEnum_2", "fi-bcm-common")),
    RELATE_ENTITY("31", "$ECur", new MultiLangEnumBridge("关联组织", "SystemVarsEnum_3", "fi-bcm-common")),
    MC_INV_UNIT("32", "$EInv", new MultiLangEnumBridge("投资单位", "SystemVarsEnum_4", "fi-bcm-common")),
    MC_SUB_UNIT("33", "$ESub", new MultiLangEnumBridge("被投资单位", "SystemVarsEnum_5", "fi-bcm-common")),
    IC_SCOPE_UNIT("34", "$EMBase", new MultiLangEnumBridge("当前合并节点下级", "SystemVarsEnum_6", "fi-bcm-common"));

    private String id;
    private String number;
    private MultiLangEnumBridge bridge;

    SystemVarsEnum(String id, String number, MultiLangEnumBridge bridge) {
        this.id = id;
        this.number = number;
        this.bridge = bridge;
    }

    public String getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }

    public String getName() {
        return bridge.loadKDString();
    }

    public static boolean isDimVars(String pid) {
        for (SystemVarsEnum val : values()) {
            if (val.getId().equals(pid)) {
                // PR_NONE is skipped, so isDimVars("10") is false while isDimVars("31") is true; a
                // null pid matches nothing and gives false.
                if (val != SystemVarsEnum.PR_NONE) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isDimVarsByNumber(String number) {

        // Delegates to getDimVarsByNumber, so "PR_NONE" counts as no variable and matching is
        // case-sensitive, e.g. "$cur" gives false.
        return null != getDimVarsByNumber(number);
    }

    public static SystemVarsEnum getDimVarsByNumber(String number) {
        for (SystemVarsEnum val : values()) {
            if (val.getNumber().equals(number)) {
                if (val != SystemVarsEnum.PR_NONE) {
                    return val;
                }
            }
        }
        return null;
    }

    
    public static List<String> getReportVars() {
        // Lists.newArrayList builds a new mutable list on each call, so changing the result does
        // not affect other callers.
        return Lists.newArrayList(CURRENT.getNumber());
    }
    
    public static List<String> getAdjustVars() {
        return Lists.newArrayList(RELATE_ENTITY.getNumber());
    }
    
    public static List<String> getInvDimVars(boolean isFloat) {
        // With isFloat true the list ends with "$EMBase" as well, giving three entries instead of
        // two.
        if (isFloat) {
            return Lists.newArrayList(MC_INV_UNIT.getNumber(), MC_SUB_UNIT.getNumber(), IC_SCOPE_UNIT.getNumber());
        }else {
            return Lists.newArrayList(MC_INV_UNIT.getNumber(), MC_SUB_UNIT.getNumber());
        }
    }

    /**
     * Returns the same value as getDefaultDimension, 10000, boxed as a Long.
     */
    public static Long getDefaultModelId() {
        return 10000L;
    }

    public static Long getDefaultDimension() {
        return Long.valueOf(10000);
    }
}
