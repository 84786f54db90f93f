/*
 * Lists elimination types, each with a text number, an int code and a bridged label. The two
 * getEnum overloads map a code or a number back to a constant.
 */
package kd.fi.bcm.common.enums;

import kd.sdk.annotation.SdkDeprecated;

public enum ElimTypeEnum {

	EICA("EICA", 1, new MultiLangEnumBridge("往来类", "ElimTypeEnum_0", ElimTypeEnum.bcm)), 
	EIT("EIT", 2, new MultiLangEnumBridge("交易类", "ElimTypeEnum_1", ElimTypeEnum.bcm)), // 内部交易抵销
	EOE("EOE", 3, new MultiLangEnumBridge("投资类", "ElimTypeEnum_2", ElimTypeEnum.bcm)), // 投资抵销
	ECF("ECF", 4, new MultiLangEnumBridge("现金流类", "ElimTypeEnum_3", ElimTypeEnum.bcm)),
	/**
	 * The codes are not sequential: ADJ is 20, EOTHER is 9 and EJE is 0, so code order differs
	 * from ordinal order.
	 */
	ADJ("ADJ", 20, new MultiLangEnumBridge("调整", "ElimTypeEnum_4", ElimTypeEnum.bcm)), // 调整
	EOTHER("EOther", 9, new MultiLangEnumBridge("其他", "ElimTypeEnum_5", ElimTypeEnum.bcm)), 
	EJE("EJE", 0, new MultiLangEnumBridge("抵销", "ElimTypeEnum_6", ElimTypeEnum.bcm));

	private String number;

	private int value;

	private MultiLangEnumBridge bridge;

	private ElimTypeEnum(String number, int value, MultiLangEnumBridge bridge) {
		this.number = number;
		this.value = value;
		this.bridge = bridge;
	}

	@SdkDeprecated
	public String getNumber() {
		return this.number;
	}

	public int getValue() {
		return this.value;
	}

	public String getName() {
		return bridge.loadKDString();
	}

	public MultiLangEnumBridge getBridge() {
		return this.bridge;
	}

	/**
	 * A null code returns null, while a non-null code that no constant holds throws. A bare
	 * getEnum(null) call does not compile, because both overloads fit, so cast the null.
	 */
	public static ElimTypeEnum getEnum(Integer type) {
		if (type == null) {
			return null;
		}
		for (ElimTypeEnum e : ElimTypeEnum.values()) {
			if (e.getValue() == type) {
				return e;
			}
		}
		throw new RuntimeException(ElimTypeEnum.class.getName() + "error value:" + type);
	}

	/**
	 * Compares the number exactly, so "EOther" matches but "EOTHER" throws.
	 */
	public static ElimTypeEnum getEnum(String number) {
		if (number == null) {
			return null;
		}
		for (ElimTypeEnum e : ElimTypeEnum.values()) {
			if (e.getNumber().equals(number)) {
				return e;
			}
		}
		throw new RuntimeException(ElimTypeEnum.class.getName() + "error value:" + number);
	}

	static final String bcm = "fi-bcm-common";
}
