/*
 * Defines member-selection ranges relative to a node: self, children, descendants, siblings, base,
 * non-base and list. Each has a string number, a localized name and an int value. getName reloads
 * the label through ResManager on every call for the values it lists. Lookups scan values() by
 * value, name or number. getRangeByVal folds any value of 10000 or more into the list entries, and
 * buildScopeShowName relies on it to append display text.
 */
package kd.fi.bcm.common.enums;

import kd.bos.dataentity.resource.ResManager;
import kd.sdk.annotation.SdkDeprecated;

/**
 * 选择范围枚举
 */
public enum RangeEnum {
	/**
	 * VALUE_10000 and VALUE_20000 share an empty number and the same list label. Lookups by "" or
	 * by that label therefore return VALUE_10000, which is declared first.
	 */
	VALUE_10("self", getVALUE_10(), 10), VALUE_20("children", getVALUE_20(), 20), VALUE_30("ichildren",
			getVALUE_30(), 30), VALUE_40("descendants", getVALUE_40(), 40), VALUE_50("idescendants", getVALUE_50(),
					50), VALUE_60("siblings", getVALUE_60(), 60), VALUE_70("isibling",
							getVALUE_70(), 70), VALUE_90("base", getVALUE_90(), 90), VALUE_110(
									"nonbase", getVALUE_110(), 110), VALUE_10000("", getVALUE_10000(),
											10000), VALUE_20000("", getVALUE_10000(), 20000), VALUE_300("300",
													getVALUE_300(), 300), VALUE_310("310", getVALUE_310(), 310);

	private RangeEnum(String number, String name, int value) {
		this.number = number;
		this.name = name;
		this.value = value;
	}

	/**
	 * Exact match only: 20001 returns null here, while getRangeByVal maps it to VALUE_20000.
	 */
	public static RangeEnum getTempDistributeRangeByVal(int val) {
		for (RangeEnum r : RangeEnum.values()) {
			if (r.getValue() == val) {
				return r;
			}
		}
		return null;

	}

	/**
	 * 禁调
	 */
	@SdkDeprecated
	public static RangeEnum getRangeByVal(int val) {
		// The 20000 check must come before the 10000 check, or every list value would map to
		// VALUE_10000. Examples: 20005 gives VALUE_20000, 15000 gives VALUE_10000, 40 gives
		// VALUE_40 via the loop, and 45 throws.
		if (val >= VALUE_20000.getValue()) {
			return VALUE_20000;
		}
		if (val >= VALUE_10000.getValue()) {
			return VALUE_10000;
		}
		for (RangeEnum r : RangeEnum.values()) {
			if (r.getValue() == val) {
				return r;
			}
		}
		throw new RuntimeException("RangeEnum error value:" + val);
	}

	public String getName() {

		// VALUE_20000 has no case, so it falls to default and returns the label captured at
		// construction, not one reloaded now.
		switch (value) {
		case 10:
			return getVALUE_10();
		case 20:
			return getVALUE_20();
		case 30:
			return getVALUE_30();
		case 40:
			return getVALUE_40();
		case 50:
			return getVALUE_50();
		case 60:
			return getVALUE_60();
		case 70:
			return getVALUE_70();
		case 90:
			return getVALUE_90();
		case 110:
			return getVALUE_110();
		case 300:
			return getVALUE_300();
		case 310:
			return getVALUE_310();
		case 10000:
			return getVALUE_10000();
		default:
			return this.name;
		}
	}

	/**
	 * 禁调
	 */
	@SdkDeprecated
	public int getValue() {
		return value;
	}

	/**
	 * Example outputs: val 10 appends name and ",". Val 12000 appends name, the list label and
	 * ",". Val 40 appends name, the connector loaded as RangeEnum_10, the descendants label and
	 * ",". Any other value below 10000 that matches no entry, such as 45, throws in the first
	 * getRangeByVal call.
	 */
	public static void buildScopeShowName(StringBuilder sb, String name, int val) {
		if (RangeEnum.getRangeByVal(val) == RangeEnum.VALUE_10) {
			sb.append(name).append(',');
		} else {
			if (val >= VALUE_10000.getValue()) {
				sb.append(name).append(getVALUE_10000()).append(',');
			} else {
				String isStr = ResManager.loadKDString("的", "RangeEnum_10", "fi-bcm-common");
				sb.append(name).append(isStr).append(RangeEnum.getRangeByVal(val).getName()).append(',');
			}
		}
	}

	/**
	 * Each getVALUE_ helper below follows the same shape: it loads text by resource key, wraps it
	 * in a MultiLangEnumBridge and returns loadKDString().
	 */
	private static String getVALUE_10() {
		MultiLangEnumBridge bridge = new MultiLangEnumBridge(ResManager.loadKDString("仅自己", "RangeEnum_0", "fi-bcm-common"));
		return bridge.loadKDString();
	}

	private static String getVALUE_20() {
		MultiLangEnumBridge bridge = new MultiLangEnumBridge(
				ResManager.loadKDString("直接下级_不含自己", "RangeEnum_1", "fi-bcm-common"));
		return bridge.loadKDString();
	}

	private static String getVALUE_30() {
		MultiLangEnumBridge bridge = new MultiLangEnumBridge(
				ResManager.loadKDString("直接下级_含自己", "RangeEnum_2", "fi-bcm-common"));
		return bridge.loadKDString();
	}

	private static String getVALUE_40() {
		MultiLangEnumBridge bridge = new MultiLangEnumBridge(
				ResManager.loadKDString("所有下级_不含自己", "RangeEnum_3", "fi-bcm-common"));
		return bridge.loadKDString();
	}

	private static String getVALUE_50() {
		MultiLangEnumBridge bridge = new MultiLangEnumBridge(ResManager.loadKDString("所有下级_含自己", "RangeEnum_4", "fi-bcm-common"));
		return bridge.loadKDString();
	}

	private static String getVALUE_60() {
		MultiLangEnumBridge bridge = new MultiLangEnumBridge(
				ResManager.loadKDString("所有平级_不含自己", "RangeEnum_5", "fi-bcm-common"));
		return bridge.loadKDString();
	}

	private static String getVALUE_70() {
		MultiLangEnumBridge bridge = new MultiLangEnumBridge(
				ResManager.loadKDString("所有平级_含自己", "RangeEnum_6", "fi-bcm-common"));
		return bridge.loadKDString();
	}

	private static String getVALUE_90() {
		MultiLangEnumBridge bridge = new MultiLangEnumBridge(
				ResManager.loadKDString("所有_仅明细成员", "RangeEnum_7", "fi-bcm-common"));
		return bridge.loadKDString();
	}

	private static String getVALUE_110() {
		MultiLangEnumBridge bridge = new MultiLangEnumBridge(
				ResManager.loadKDString("所有_仅非明细成员", "RangeEnum_8", "fi-bcm-common"));
		return bridge.loadKDString();
	}

	private static String getVALUE_10000() {
		MultiLangEnumBridge bridge = new MultiLangEnumBridge(ResManager.loadKDString("列表", "RangeEnum_9", "fi-bcm-common"));
		return bridge.loadKDString();
	}

	private static String getVALUE_300() {
		MultiLangEnumBridge bridge = new MultiLangEnumBridge(
				ResManager.loadKDString("所有_非独立父级节点", "RangeEnum_11", "fi-bcm-common"));
		return bridge.loadKDString();
	}

	private static String getVALUE_310() {
		MultiLangEnumBridge bridge = new MultiLangEnumBridge(
				ResManager.loadKDString("仅自己_非独立父级节点", "RangeEnum_12", "fi-bcm-common"));
		return bridge.loadKDString();
	}

	/**
	 * Compares against names in the current language, so the same text can match in one language
	 * and not in another. A miss throws.
	 */
	public static RangeEnum getRangeByName(String name) {
		for (RangeEnum r : RangeEnum.values()) {
			if (r.getName().equals(name)) {
				return r;
			}
		}
		throw new RuntimeException("RangeEnum error name:" + name);
	}

	/**
	 * Unlike the name lookup, a miss returns null; "" returns VALUE_10000.
	 */
	public static RangeEnum getRangeByNumber(String number) {
		for (RangeEnum r : RangeEnum.values()) {
			if (r.getNumber().equals(number)) {
				return r;
			}
		}
		return null;
	}

	/**
	 * For each entry the name is tried before the number, and the first entry in declaration order
	 * that matches either one wins. A miss throws.
	 */
	public static RangeEnum getRangeByNumberOrName(String numberOrName) {
		for (RangeEnum r : RangeEnum.values()) {
			if (r.getName().equals(numberOrName) || r.getNumber().equals(numberOrName)) {
				return r;
			}
		}
		throw new RuntimeException("RangeEnum error number or name:" + numberOrName);
	}

	public String getNumber() {
		return number;
	}

	private String number;
	private String name;
	private int value;
}
