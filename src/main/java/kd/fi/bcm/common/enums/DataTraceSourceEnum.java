/*
 * Lists five sources a data trace can come from, each with a string code "1" to "5" and a bridge
 * label. getName returns the bridge object itself rather than loaded text, so callers resolve the
 * label on their own.
 */
package kd.fi.bcm.common.enums;

/**
 * @Description 数据追踪来源
 */
public enum DataTraceSourceEnum {
    REPORT_FORMULA("1", new MultiLangEnumBridge("报表公式取数","DataTraceSourceEnum_0","fi-bcm-common")),
    INTE_GL_MAPPING("2",new  MultiLangEnumBridge("集成总账映射取数","DataTraceSourceEnum_1","fi-bcm-common")),
    INTE_GL_FORMULA("3", new MultiLangEnumBridge("集成总账公式取数","DataTraceSourceEnum_2","fi-bcm-common")),
    DI_OUTPUT("4", new MultiLangEnumBridge("数据集成导出","DataTraceSourceEnum_3","fi-bcm-common")),
    DI_EX_OUTPUT("5", new MultiLangEnumBridge("拓展数据集成导出","DataTraceSourceEnum_4","fi-bcm-common"));
    /**
     * Both fields are final and there are no setters, so each constant's code and label stay
     * fixed.
     */
    private final String code;
    private final MultiLangEnumBridge name;

    DataTraceSourceEnum(String code, MultiLangEnumBridge name) {
        this.code = code;
        this.name = name;
    }
    public String getCode() {
        return code;
    }

    public MultiLangEnumBridge getName() {
        return name;
    }
}
