/*
 * Defines the three data-permission scopes, each pairing a display name resolved through a
 * MultiLangEnumBridge with a stored string code "0", "1" or "2"; getEnumByValue maps a stored code
 * back to its constant.
 */
package kd.fi.bcm.common.enums.easyworkbench;

import kd.fi.bcm.common.enums.MultiLangEnumBridge;

/**
 * @Description: 数据权限作用域枚举
 * 
 *               <pre>
 *               SELF：仅自己
 *               ALL：所有人
 *               PERM_CLASS：权限类
 *               </pre>
 */
public enum AuthorityScopeEnum {

	SELF(new MultiLangEnumBridge("仅自己", "AuthorityScopeEnum_1", "fi-bcm-common"), "0"), ALL(
			new MultiLangEnumBridge("所有人", "AuthorityScopeEnum_2", "fi-bcm-common"), "1"), PERM_CLASS(
					new MultiLangEnumBridge("权限类", "AuthorityScopeEnum_3", "fi-bcm-common"),
					"2");

	private final MultiLangEnumBridge name;
	private final String value;

	AuthorityScopeEnum(MultiLangEnumBridge name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name.loadKDString();
	}

	public String getValue() {
		return value;
	}

	/**
	 * 根据值获取枚举
	 * 
	 * @param value 权限作用域值
	 * @return 对应的枚举，未找到时返回null
	 */
	public static AuthorityScopeEnum getEnumByValue(String value) {
		// Scans the three constants in declaration order, so getEnumByValue("2") returns
		// PERM_CLASS; a null or unknown value such as "3" matches none, because equals on the
		// constant's non-null code returns false, and the method falls through to null.
		for (AuthorityScopeEnum enumObj : AuthorityScopeEnum.values()) {
			if (enumObj.getValue().equals(value)) {
				return enumObj;
			}
		}
		return null;
	}
}
