/*
 * Links a request parameter name such as "modelNum" to a localized dimension label and to a
 * base-data code such as "model", so callers can go from parameter name to label and then from
 * label to code in two lookups. The nested OperateType pairs the single-letter codes C and H with
 * localized labels.
 */
package kd.fi.bcm.common.enums.ai;

import kd.fi.bcm.common.enums.MultiLangEnumBridge;

/**
 * 参数名称到参数的数据库编码和名称的映射
 */
public enum DimNumberEnum {
    MODEL_NUM("modelNum", new MultiLangEnumBridge("体系", "DimNumberEnum_1", "fi-bcm-common"), "model"),
    SCENE_NUM("sceneNum", new MultiLangEnumBridge("情景", "DimNumberEnum_2", "fi-bcm-common"), "scenario"),
    YEAR_NUM("yearNum", new MultiLangEnumBridge("财年", "DimNumberEnum_3", "fi-bcm-common"), "year"),
    PERIOD_NUM("periodNum", new MultiLangEnumBridge("期间", "DimNumberEnum_4", "fi-bcm-common"), "period"),
    ORG_NUM("orgNum", new MultiLangEnumBridge("组织", "DimNumberEnum_5", "fi-bcm-common"), "entity"),
    CURRENCY_NUM("currencyNum", new MultiLangEnumBridge("币种", "DimNumberEnum_6", "fi-bcm-common"), "currency"),
    TEMPLATE_MES("templateMes", new MultiLangEnumBridge("报表模板", "DimNumberEnum_7", "fi-bcm-common"), "template");

    /**
     * 参数名称
     */
    private final String paramName;

    /**
     * 维度成员名称
     */
    private final MultiLangEnumBridge dimMember;

    /**
     * 数据库编码
     */
    private final String baseData;

    DimNumberEnum(String paramName, MultiLangEnumBridge dimMember, String baseData) {
        this.paramName = paramName;
        this.dimMember = dimMember;
        this.baseData = baseData;
    }

    public String getBaseData() {
        return baseData;
    }

    /**
     * 流程操作类型
     */
    public enum OperateType {
        SUBMIT("C", new MultiLangEnumBridge("提交", "DimNumberEnum_8", "fi-bcm-common")),
        REJECT("H", new MultiLangEnumBridge("打回", "DimNumberEnum_9", "fi-bcm-common"));
        private final String code;
        private final MultiLangEnumBridge desc;

        OperateType(String code, MultiLangEnumBridge desc) {
            this.code = code;
            this.desc = desc;
        }
    }

    /**
     * 根据传入的字段名，返回对应的字段描述
     *
     * @param paramName 字段名
     * @return 字段描述，不存在则返回null
     */
    public static String getDimMemberByParamName(String paramName) {
        // Linear scan over the seven constants; paramName must match exactly, and a null argument
        // matches nothing, so the result is null.
        for (DimNumberEnum dimEnum : values()) {
            if (dimEnum.getParamName().equals(paramName)) {
                return dimEnum.getDimMember();
            }
        }
        return null;
    }

    public String getParamName() {
        return paramName;
    }

    /**
     * Loads the label through the bridge on every call instead of caching it, so the text is
     * whatever loadKDString yields at that moment.
     */
    public String getDimMember() {
        return dimMember.loadKDString();
    }

    /**
     * 根据字段描述返回字段编码
     * @param dimMember，字段描述
     * @return 字段编码，不存在返回null
     */
    public static String getBaseDataByDimMember(String dimMember) {
        // Matches against the loaded label, not the stored key, so the lookup succeeds only when
        // the argument equals that text as loaded at call time; for example, an argument equal to
        // the loaded text for MODEL_NUM returns "model", and anything else returns null.
        for (DimNumberEnum dimEnum : values()) {
            if (dimEnum.getDimMember().equals(dimMember)) {
                return dimEnum.getBaseData();
            }
        }
        return null;
    }
}
