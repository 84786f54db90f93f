/*
 * Defines the check types for JQ reports, each an Integer code 0 to 2 with a display name from its
 * bridge, and converts between code and name in both directions; either lookup returns null for
 * null or unmatched input.
 */
package kd.fi.bcm.common.enums.integration;

import kd.fi.bcm.common.enums.MultiLangEnumBridge;

/**
 * @Description: 久其校验类型枚举
 * 
 */
public enum JqChkTypeEnum {

	COMMON(0, new MultiLangEnumBridge("常规", "JqChkTypeEnum_0", "fi-bcm-common")),
	COLUMN(1, new MultiLangEnumBridge("按列范围勾稽", "JqChkTypeEnum_1", "fi-bcm-common")),
	ROW(2, new MultiLangEnumBridge("按行范围勾稽", "JqChkTypeEnum_2", "fi-bcm-common"));

	private Integer code = null;
	private MultiLangEnumBridge bridge = null;

	private JqChkTypeEnum(Integer code, MultiLangEnumBridge bridge) {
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
		for (JqChkTypeEnum enu : values()) {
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
        for (JqChkTypeEnum enu : values()) {
            // Matches against the bridge's getDescription rather than the getName text, so a name
            // obtained from getName only finds its code when the two strings agree.
            if (name.equals(enu.bridge.getDescription())) {
                return enu.getCode();
            }
        }
        return null;
    }

}
