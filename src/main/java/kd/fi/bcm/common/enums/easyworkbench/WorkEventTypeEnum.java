/*
 * Describes the workbench event kinds, each with a display name, a one-letter code and a hex color
 * string. fromValue turns a stored code back into a constant, and getWorkEventTypes flattens all
 * constants into plain maps for callers that need key, label and color together.
 */
package kd.fi.bcm.common.enums.easyworkbench;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kd.fi.bcm.common.enums.MultiLangEnumBridge;

/**
 * @Description: 工作台事件类型枚举
 *
 * <pre>
 * DEADLINE: 填报截止日
 * LOCK: 对账锁定日
 * CLOSE: 合并终束日
 * </pre>
 */
public enum WorkEventTypeEnum {

	DEADLINE(new MultiLangEnumBridge("填报截止日", "WorkEventTypeEnum_1", "fi-bcm-common"),
			"A", "#EF4444"), LOCK(
					new MultiLangEnumBridge("对账锁定日", "WorkEventTypeEnum_2", "fi-bcm-common"), "B",
					"#F59E0B"), CLOSE(
							new MultiLangEnumBridge("合并终束日", "WorkEventTypeEnum_3", "fi-bcm-common"),
							"C", "#3B82F6");

	private final MultiLangEnumBridge name;
	private final String value;
	private final String color;

	WorkEventTypeEnum(MultiLangEnumBridge name, String value, String color) {
		this.name = name;
		this.value = value;
		this.color = color;
	}

	public String getName() {
		return name.loadKDString();
	}

	public String getValue() {
		return value;
	}

	public String getColor() {
		return color;
	}

	/**
	 * 根据值获取枚举
	 * 
	 * @return 对应的枚举，未找到时返回null
	 */
	public static WorkEventTypeEnum fromValue(String value) {
		if (value == null) {
			return null;
		}
		for (WorkEventTypeEnum type : WorkEventTypeEnum.values()) {
			// Codes are compared exactly, so "a" does not find DEADLINE; only "A", "B" and "C"
			// match.
			if (type.value.equals(value)) {
				return type;
			}
		}
		return null;
	}

	/**
	 * 获取所有工作台事件类型
	 * 
	 * @return 事件类型列表
	 */
	public static List<Map<String, String>> getWorkEventTypes() {
		// Builds a fresh list on every call, one map per constant in declaration order; for
		// DEADLINE the map holds key "A", the label resolved from its bridge, and color "#EF4444",
		// and the LinkedHashMap keeps the key, label, color insertion order when iterated.
		List<Map<String, String>> eventTypes = new ArrayList<>(WorkEventTypeEnum.values().length);
		for (WorkEventTypeEnum type : WorkEventTypeEnum.values()) {
			Map<String, String> eventType = new LinkedHashMap<>(4);
			eventType.put("key", type.getValue());
			eventType.put("label", type.getName());
			eventType.put("color", type.getColor());
			eventTypes.add(eventType);
		}
		return eventTypes;
	}
}
