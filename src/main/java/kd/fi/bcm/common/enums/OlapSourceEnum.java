/*
 * Maps each source of cube data to a letter code, a unique three-digit type from 100 to 122 and a
 * localized label. The letter code is not unique: several entries share "S", "T" or "A". The type
 * lookups scan values() in declaration order. getNumber(Object) and getName(Object) read the type
 * from the first three decimal digits of a Long and pass it to those lookups; they return "" when
 * nothing matches.
 */
package kd.fi.bcm.common.enums;

/**
 * 立方体数据来源枚举
 */
public enum OlapSourceEnum {
	M1("M", 100, new MultiLangEnumBridge("手工录入", "OlapSourceEnum_1", "fi-bcm-common")),
	I1("I", 101, new MultiLangEnumBridge("数据集成", "OlapSourceEnum_2", "fi-bcm-common")),
	F1("F", 102, new MultiLangEnumBridge("公式取数", "OlapSourceEnum_3", "fi-bcm-common")),
	J1("J", 103, new MultiLangEnumBridge("调整分录", "OlapSourceEnum_4", "fi-bcm-common")),
	S1("S", 104, new MultiLangEnumBridge("汇率计算", "OlapSourceEnum_5", "fi-bcm-common")),
	S2("S", 105, new MultiLangEnumBridge("年初结转", "OlapSourceEnum_6", "fi-bcm-common")),
	S3("S", 106, new MultiLangEnumBridge("获取上年同期", "OlapSourceEnum_7", "fi-bcm-common")),
	S4("S", 107, new MultiLangEnumBridge("当期倒算或累计", "OlapSourceEnum_8", "fi-bcm-common")),
	T1("T", 108, new MultiLangEnumBridge("系统折算-标准折算", "OlapSourceEnum_18", "fi-bcm-common")),
	T2("T", 109, new MultiLangEnumBridge("系统折算-特殊折算公式", "OlapSourceEnum_19", "fi-bcm-common")),
	T3("T", 110, new MultiLangEnumBridge("系统折算-折算差设置", "OlapSourceEnum_20", "fi-bcm-common")),
	C1("C", 111, new MultiLangEnumBridge("合并汇总", "OlapSourceEnum_10", "fi-bcm-common")),
	A1("A", 112, new MultiLangEnumBridge("复制数据", "OlapSourceEnum_11", "fi-bcm-common")),
	A2("A", 113, new MultiLangEnumBridge("清除数据", "OlapSourceEnum_12", "fi-bcm-common")),
	A3("A", 114, new MultiLangEnumBridge("体系复制与迁移", "OlapSourceEnum_13", "fi-bcm-common")),
	A4("A", 115, new MultiLangEnumBridge("体系导入", "OlapSourceEnum_14", "fi-bcm-common")),
	A5("A", 116, new MultiLangEnumBridge("多维数据导入", "OlapSourceEnum_15", "fi-bcm-common")),
	R1("R", 117, new MultiLangEnumBridge("业务规则", "OlapSourceEnum_16", "fi-bcm-common")),
	E1("E", 118, new MultiLangEnumBridge("EPM客户端", "OlapSourceEnum_17", "fi-bcm-common")),
	S5("S", 119, new MultiLangEnumBridge("组织变动数据处理", "OlapSourceEnum_21", "fi-bcm-common")),
	X1("X", 120, new MultiLangEnumBridge("拓展维数据同步多维", "OlapSourceEnum_22", "fi-bcm-common")),
	ERP("ERP", 121, new MultiLangEnumBridge("双层ERP数据同步", "OlapSourceEnum_23", "fi-bcm-common")),
	OPEN_API("API", 122, new MultiLangEnumBridge("openapi接口", "OlapSourceEnum_24", "fi-bcm-common"));

	/**
	 * Shared by several entries, so this code cannot identify a single source; only type is
	 * unique.
	 */
	private String number;
	private MultiLangEnumBridge bridge;
	private int type;

	private OlapSourceEnum(String number, int type, MultiLangEnumBridge bridge) {
		this.number = number;
		this.type = type;
		this.bridge = bridge;
	}

	public String getNumber() {
		return number;
	}

	public int getType() {
		return type;
	}

	public String getName() {
		return bridge.loadKDString();
	}

	/**
	 * Returns the label of the entry with this exact type, or "" when no entry has it (for example
	 * 99 or 123).
	 */
	public static String getNameByType(int type) {
		OlapSourceEnum[] sources = OlapSourceEnum.values();
		for (OlapSourceEnum source : sources) {
			if (type == source.getType()) {
				return source.getName();
			}
		}
		return "";
	}

	public static String getNumberByType(int type) {
		OlapSourceEnum[] sources = OlapSourceEnum.values();
		for (OlapSourceEnum source : sources) {
			if (type == source.getType()) {
				return source.getNumber();
			}
		}
		return "";
	}

	/**
	 * Non-Long input, including an Integer or a String, yields "".
	 */
	public static String getNumber(Object value) {
		if (value instanceof Long) {
			// A value with fewer than three characters returns "" here, so the substring below
			// cannot throw.
			if (value.toString().length() < 3) {
				return "";
			}
			// Example: 1051234L gives "105", then type 105, which is S2, so the result is "S". A
			// negative value such as -12345L gives "-12", which matches no type, so the result is
			// "".
			int type = Integer.parseInt(value.toString().substring(0, 3));
			return OlapSourceEnum.getNumberByType(type);
		}
		return "";
	}

	public static String getName(Object value) {
		if (value instanceof Long) {
			if (value.toString().length() < 3) {
				return "";
			}
			int type = Integer.parseInt(value.toString().substring(0, 3));
			return OlapSourceEnum.getNameByType(type);

		}
		return "";
	}

	/**
	 * The type > 200 check sits inside the loop, so any type above 200 returns R1 on the first
	 * pass, right after the comparison with M1. Unlisted types of 200 or less fall through to
	 * null.
	 */
	public static OlapSourceEnum getSourceEnumByType(int type) {
		OlapSourceEnum[] sources = OlapSourceEnum.values();
		for (OlapSourceEnum source : sources) {
			if (type == source.getType()) {
				return source;
			}
			if (type > 200) {
				return R1;
			}
		}
		return null;
	}

}
