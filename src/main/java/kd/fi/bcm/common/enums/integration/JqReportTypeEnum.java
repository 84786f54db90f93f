/*
 * Defines the JQ report types with their Integer codes and bridge display names, converting code
 * to name and name to code; null or unmatched input yields null from either method.
 */
package kd.fi.bcm.common.enums.integration;

import kd.fi.bcm.common.enums.MultiLangEnumBridge;

/**
 * @Description: 久其报表类型枚举
 * 
 */
public enum JqReportTypeEnum {

	/**
	 * Codes run 0 to 5, then 7 for COMPLETELY and 9 for MERGE; 6 and 8 belong to no constant, so
	 * getNameByCode(6) returns null.
	 */
	SINGLETABLE(0, new MultiLangEnumBridge("单户表", "JqReportTypeEnum_0", "fi-bcm-common")), DIFFERENCE(1,
			new MultiLangEnumBridge("集团差额户", "JqReportTypeEnum_1", "fi-bcm-common")), FINANCE(2,
					new MultiLangEnumBridge("金融子企业表", "JqReportTypeEnum_3", "fi-bcm-common")), OVERSEAS(3,
							new MultiLangEnumBridge("境外子企业表", "JqReportTypeEnum_5", "fi-bcm-common")), CAUSE(4,
									new MultiLangEnumBridge("事业并企业表", "JqReportTypeEnum_4", "fi-bcm-common")), INFRASTRUCTURE(5,
											new MultiLangEnumBridge("基建并企业表", "JqReportTypeEnum_6", "fi-bcm-common")), COMPLETELY(7,
													new MultiLangEnumBridge("完全汇总表", "JqReportTypeEnum_7", "fi-bcm-common")), MERGE(9, new MultiLangEnumBridge("集团合并表", "JqReportTypeEnum_2", "fi-bcm-common"));

	private Integer code = null;
	private MultiLangEnumBridge bridge = null;

	private JqReportTypeEnum(Integer code, MultiLangEnumBridge bridge) {
		this.code = code;
		this.bridge = bridge;
	}

	public Integer getCode() {
		return code;
	}

	public String getName() {
		return bridge.loadKDString();
	}

	public static String getNameByCode(Integer code) {
		if (code == null) {
			return null;
		}
		for (JqReportTypeEnum enu : values()) {
			// code.equals compares Integer values, so any Integer 9 matches MERGE; the null guard
			// above is needed because calling equals on a null code would throw a
			// NullPointerException.
			if (code.equals(enu.getCode())) {
				return enu.getName();
			}
		}
		return null;
	}

    public static Integer getCodeByName(String name) {
        if (name == null) {
            return null;
        }
        for (JqReportTypeEnum enu : values()) {
            // Compares with the bridge's getDescription, not the getName result, so getCodeByName
            // only succeeds for text equal to that description.
            if (name.equals(enu.bridge.getDescription())) {
                return enu.getCode();
            }
        }
        return null;
    }

}
