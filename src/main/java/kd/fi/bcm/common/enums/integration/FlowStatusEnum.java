/*
 * Defines the five states a flow form can show, each with a text number, a digit-string value "1"
 * to "5" and a display name from its bridge. No lookup helper is defined here, so callers compare
 * getNumber or getValue themselves; numbers differ in case, FAIL using "fail" while the others
 * start with a capital.
 */
package kd.fi.bcm.common.enums.integration;

import kd.fi.bcm.common.enums.MultiLangEnumBridge;

/**
 * @Description: 流程状态表单状态枚举
 * 
 */
public enum  FlowStatusEnum {

    START("Start", "1", new MultiLangEnumBridge("开始", "FlowStatusEnum_1", "fi-bcm-common")),
    RUNNING("Running", "2", new MultiLangEnumBridge("执行中", "FlowStatusEnum_2", "fi-bcm-common")),
    END("End", "3", new MultiLangEnumBridge("结束", "FlowStatusEnum_3", "fi-bcm-common")),
    NONEED("NoNeed", "4", new MultiLangEnumBridge("无需执行", "FlowStatusEnum_4", "fi-bcm-common")),
    FAIL("fail", "5", new MultiLangEnumBridge("失败", "FlowStatusEnum_5", "fi-bcm-common"));

    private String number;
    private String value;
    private MultiLangEnumBridge bridge;

    private FlowStatusEnum(String number, String value, MultiLangEnumBridge bridge) {
        this.number = number;
        this.value = value;
        this.bridge = bridge;
    }

    public String getNumber() {
        return number;
    }
    public String getValue() {
        return value;
    }

    public String getName() {
        return bridge.loadKDString();
    }
}
