/*
 * Lists source types, each with an int code, a lowercase text number and a label loaded through a
 * MultiLangEnumBridge. getEnum and getEnumByNumber map a stored code or number back to its
 * constant and throw a RuntimeException on anything unknown.
 */
package kd.fi.bcm.common.enums;

public enum ElimRptAdjSourceTypeEnum {

	/**
	 * The int codes run from 0 to 10 in declaration order, so here they equal ordinal(). Lookups
	 * still go through getValue, so a code can change without reordering.
	 */
	MANUAL(0, "manual", new MultiLangEnumBridge("手工", "ElimRptAdjSourceTypeEnum_1", ElimRptAdjSourceTypeEnum.bcm)), // 手工
	SHARE(1, "share", new MultiLangEnumBridge("共享", "ElimRptAdjSourceTypeEnum_2", ElimRptAdjSourceTypeEnum.bcm)),
	CONTINUE(2, "continue", new MultiLangEnumBridge("延续", "ElimRptAdjSourceTypeEnum_3", ElimRptAdjSourceTypeEnum.bcm)), // 延续
	IMPORT(3, "import", new MultiLangEnumBridge("导入", "ElimRptAdjSourceTypeEnum_4", ElimRptAdjSourceTypeEnum.bcm)), // 导入
	LINK(4, "link", new MultiLangEnumBridge("联动", "ElimRptAdjSourceTypeEnum_5", ElimRptAdjSourceTypeEnum.bcm)), // 联动
	COPY(5, "copy", new MultiLangEnumBridge("复制", "ElimRptAdjSourceTypeEnum_6", ElimRptAdjSourceTypeEnum.bcm)), // 复制
	AUTO(6, "auto", new MultiLangEnumBridge("自动", "ElimRptAdjSourceTypeEnum_7", ElimRptAdjSourceTypeEnum.bcm)), // 自动
	CHARGE(7, "charge", new MultiLangEnumBridge("冲销", "ElimRptAdjSourceTypeEnum_8", ElimRptAdjSourceTypeEnum.bcm)), // 冲销
	SHEETINV(8, "sheetinv", new MultiLangEnumBridge("权益抵销底稿", "ElimRptAdjSourceTypeEnum_9", ElimRptAdjSourceTypeEnum.bcm)),
	COMMON_PAPER(9, "commonpaper", new MultiLangEnumBridge("普通分录底稿", "ElimRptAdjSourceTypeEnum_10", ElimRptAdjSourceTypeEnum.bcm)),
	AUTO_INTEGRATE(10, "integrate", new MultiLangEnumBridge("凭证对账", "ElimRptAdjSourceTypeEnum_11", ElimRptAdjSourceTypeEnum.bcm));	

	private ElimRptAdjSourceTypeEnum(int value, String number, MultiLangEnumBridge bridge) {
		this.value = value;
		this.number = number;
		this.bridge = bridge;
	}

	private int value;

	private String number;

	private String name;

	private MultiLangEnumBridge bridge;

	public int getValue() {
		return value;
	}

	public String getNumber() {
		return this.number;
	}

	public String getName() {
		return bridge.loadKDString();
	}

	public static ElimRptAdjSourceTypeEnum getEnum(int value) {
		for (ElimRptAdjSourceTypeEnum e : ElimRptAdjSourceTypeEnum.values()) {
			if (e.getValue() == value) {
				return e;
			}
		}
		throw new RuntimeException(ElimRptAdjSourceTypeEnum.class.getName() + "error value:" + value);
	}

	/**
	 * Matching ignores case, so "AUTO" and "auto" both give AUTO. A null number matches nothing
	 * and ends in the RuntimeException rather than returning null.
	 */
	public static ElimRptAdjSourceTypeEnum getEnumByNumber(String number) {
		for (ElimRptAdjSourceTypeEnum e : ElimRptAdjSourceTypeEnum.values()) {
			if (e.getNumber().equalsIgnoreCase(number)) {
				return e;
			}
		}
		throw new RuntimeException(ElimRptAdjSourceTypeEnum.class.getName() + "error value:" + number);
	}

	/**
	 * As a compile-time constant String, this is usable by its qualified name in the constant
	 * declarations above, even though it is declared after them.
	 */
	static final String bcm = "fi-bcm-common";
}
