/*
 * Each operation item holds a MultiLangEnumBridge with its default Chinese text, its resource id
 * and the fi-bcm-common resource group. getName resolves the text through the bridge at call time,
 * so a label follows the language of the request that asks for it, not the language active when
 * the enum was loaded.
 */
package kd.fi.bcm.common.enums.log;

import kd.fi.bcm.common.enums.MultiLangEnumBridge;

/**
 * 操作日志的操作项
 */
public enum OpItemEnum {
    //无操作
    NULL_OPERATE(new MultiLangEnumBridge("无操作", "OpItemEnum_0", "fi-bcm-common")),
    //一键合并
    EXEC_KEYMERGE(new MultiLangEnumBridge("一键合并", "OpItemEnum_1", "fi-bcm-common")),
    //勾稽检查
    EXEC_CHKCHECK(new MultiLangEnumBridge("勾稽检查", "OpItemEnum_2", "fi-bcm-common")),
    //计算
    EXEC_CALCULATE(new MultiLangEnumBridge("计算", "OpItemEnum_3", "fi-bcm-common")),
    //折算
    EXEC_CONVERT(new MultiLangEnumBridge("折算", "OpItemEnum_4", "fi-bcm-common")),
    //贡献抵消
    EXEC_CONTRIBUTION(new MultiLangEnumBridge("贡献抵消", "OpItemEnum_5", "fi-bcm-common")),
    //合并汇总
    EXEC_MERGE_SUM(new MultiLangEnumBridge("合并汇总", "OpItemEnum_6", "fi-bcm-common"));

    /**
     * Resource ids run from OpItemEnum_0 to OpItemEnum_6 in declaration order; a new item takes
     * its own id in the same group.
     */
    private final MultiLangEnumBridge bridge;

    OpItemEnum(MultiLangEnumBridge bridge) {
        this.bridge = bridge;
    }

    /**
     * The label in the current language, loaded on every call.
     */
    public String getName() {
        return bridge.loadKDString();
    }
}
