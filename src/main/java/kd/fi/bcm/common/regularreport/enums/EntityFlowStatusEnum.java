/*
 * Maps three entity flow states to the one-letter codes B, C and D, each with a localized display
 * name. getNameByValues turns a comma-separated list of codes into a comma-separated list of
 * names.
 */
package kd.fi.bcm.common.regularreport.enums;

import java.util.ArrayList;
import java.util.List;

import kd.fi.bcm.common.enums.MultiLangEnumBridge;

/**
 * 实体流程状态
 */
public enum EntityFlowStatusEnum {
    UNDONE(new MultiLangEnumBridge("处理中", "EntityFlowStatusEnum_1", "fi-bcm-common"), "B"),
    COMMITTED(new MultiLangEnumBridge("已提交", "EntityFlowStatusEnum_2", "fi-bcm-common"), "C"),
    ARCHIVED(new MultiLangEnumBridge("已归档", "EntityFlowStatusEnum_3", "fi-bcm-common"), "D")
    ;
    private final MultiLangEnumBridge bridge;
    /**
     * The one-letter code that getNameByValues compares against after trimming the input.
     */
    private final String value;

    EntityFlowStatusEnum(MultiLangEnumBridge bridge, String value) {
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
     * 根据值换成名称
     */
    public static String getNameByValues(String values) {
        // Names come out in input order, and each code is trimmed before matching. Unknown or
        // empty codes are dropped, so "C, X ,B" yields the COMMITTED name, a comma, then the
        // UNDONE name. A null input gives an empty string, and a repeated code yields its name
        // twice.
        List<String> names = new ArrayList<>(16);
        if (values != null) {
            for (String value : values.split(",")) {
                for (EntityFlowStatusEnum item : EntityFlowStatusEnum.values()) {
                    if (item.getValue().equals(value.trim())) {
                        names.add(item.getName());
                    }
                }
            }
        }
        return String.join(",", names);
    }
}
