/*
 * Defines permission levels with localized names: read-write 1, read-only 2, none 3.
 * getPermTypeByVal maps an int back to its level and throws RuntimeException for any other number,
 * such as 0 or 4.
 */
package kd.fi.bcm.common.enums;

import kd.sdk.annotation.SdkDeprecated;

/**
 * 	权限类型
 */
public enum PermEnum {
	READWRITE(new MultiLangEnumBridge("读写", "PermEnum_0", "fi-bcm-common"), 1),
	READONLY(new MultiLangEnumBridge("只读", "PermEnum_1", "fi-bcm-common"), 2),
	NOPERM(new MultiLangEnumBridge("无权", "PermEnum_2", "fi-bcm-common"), 3);
	private String name;
	private int value;
	private MultiLangEnumBridge bridge;
	
	private PermEnum(MultiLangEnumBridge bridge, int value){
		this.bridge = bridge;
		this.value = value;
	}
	
	public String getName() {
		return bridge.loadKDString();
	}
	
	/**
	 * 禁调
	 */
	@SdkDeprecated
	public int getValue() {
		return value;
	}
	
	public static PermEnum getPermTypeByVal(int val) {
		for(PermEnum p : PermEnum.values()) {
			if(p.getValue() == val) {
				return p;
			}
		}
		throw new RuntimeException("error permEnum value : " + val);
	}

}
