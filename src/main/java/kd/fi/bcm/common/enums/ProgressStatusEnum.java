/*
 * Lists progress-bar states, each pairing a string code with a localized text from its bridge.
 */
package kd.fi.bcm.common.enums;

/**
 * 进度条状态枚举
 */
public enum ProgressStatusEnum {


    PROCESSING("1", new MultiLangEnumBridge("进行中", "ProgressStatusEnum_1", "fi-bcm-common")),

    FAIL("3", new MultiLangEnumBridge("失败", "ProgressStatusEnum_2", "fi-bcm-common")),

    SUCCESS("5", new MultiLangEnumBridge("成功", "ProgressStatusEnum_3", "fi-bcm-common")),

    SKIP("6", new MultiLangEnumBridge("跳过执行", "ProgressStatusEnum_6", "fi-bcm-common")),

    TERMING("8", new MultiLangEnumBridge("终止中", "ProgressStatusEnum_4", "fi-bcm-common")),

    TERMINATION("9", new MultiLangEnumBridge("已终止", "ProgressStatusEnum_5", "fi-bcm-common"));


    /**
     * The codes are not contiguous and do not follow ordinal(). For example, SUCCESS has ordinal 2
     * but code "5", and TERMINATION has ordinal 5 but code "9".
     */
    private final String code;
    private final MultiLangEnumBridge bridge;

    private ProgressStatusEnum(String code, MultiLangEnumBridge bridge) {
        this.bridge = bridge;
        this.code = code;
    }


    public String getText() {
        return bridge.loadKDString();
    }

    public String getCode() {
        return code;
    }
}
