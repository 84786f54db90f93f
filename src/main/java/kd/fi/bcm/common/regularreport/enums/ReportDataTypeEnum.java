/*
 * Defines three kinds of reported data with codes "1", "2" and "4", each with a localized name. A
 * comma-separated code string can be converted into the set of matching kinds.
 */
package kd.fi.bcm.common.regularreport.enums;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import kd.fi.bcm.common.enums.MultiLangEnumBridge;
import kd.fi.bcm.fel.common.StringUtils;

/**
 * 报表上报数据类型
 */
public enum ReportDataTypeEnum {
    ReportData(new MultiLangEnumBridge("报表数据", "ReportDataTypeEnum_1", "fi-bcm-common"), "1"),
    CheckResult(new MultiLangEnumBridge("勾稽批注", "ReportDataTypeEnum_2", "fi-bcm-common"), "2"),
    ReportDoc(new MultiLangEnumBridge("报表附件", "ReportDataTypeEnum_3", "fi-bcm-common"), "4");

    private final MultiLangEnumBridge bridge;
    /**
     * The codes skip "3": ReportDoc is "4".
     */
    private final String value;

    ReportDataTypeEnum(MultiLangEnumBridge bridge, String value) {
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
     * If StringUtils.isEmpty is true for the input, the result is an empty set. Otherwise the
     * input is split on commas and each piece is compared exactly, without trimming, so "1, 4"
     * matches only ReportData. Codes with no constant are ignored, and duplicates collapse into
     * one set entry.
     */
    public static Set<ReportDataTypeEnum> getReportDataTypeEnums(String values) {
        if (StringUtils.isEmpty(values)) {
            return new HashSet<>(0);
        }
        String[] valueArr = values.split(",");
        Set<ReportDataTypeEnum> types = new HashSet<>(valueArr.length);
        for (ReportDataTypeEnum item : ReportDataTypeEnum.values()) {
            if (Arrays.stream(valueArr).anyMatch(value -> value.equals(item.getValue()))) {
                types.add(item);
            }
        }
        return types;
    }
}
