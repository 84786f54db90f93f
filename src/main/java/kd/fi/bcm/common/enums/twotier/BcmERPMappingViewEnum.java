/*
 * Describes seven node levels of a mapping tree, each tying a level number to a strategy number, a
 * multilingual name and the mapping form that stores its relations. Dimensions use one form,
 * properties and members share a tree-entry form, and the four template and rule levels share a
 * plain entry form, so a form id alone does not identify a node. getEnumByIndex turns a stored
 * level back into a constant.
 */
package kd.fi.bcm.common.enums.twotier;

import kd.fi.bcm.common.enums.MultiLangEnumBridge;

/**
 * 总部与成员映射管理 树节点枚举类
 */
public enum BcmERPMappingViewEnum {
    DIMENSION(1, "bcm_dimension", new MultiLangEnumBridge("维度", "BcmERPMappingViewEnum_1", "fi-bcm-common"), "bcm_erp_dimensionmap"),
    DIM_PROPERTY(2, "bcm_custom_property", new MultiLangEnumBridge("自定义属性", "BcmERPMappingViewEnum_2", "fi-bcm-common"), "bcm_erp_treeentrymap"),
    MEMBER(3, "bcm_member", new MultiLangEnumBridge("维度成员", "BcmERPMappingViewEnum_3", "fi-bcm-common"), "bcm_erp_treeentrymap"),
    REPORT_TEMPLATE(4, "bcm_report_template", new MultiLangEnumBridge("报表模板", "BcmERPMappingViewEnum_5", "fi-bcm-common"), "bcm_erp_entrymap"),
    CHK_SETTING(5, "bcm_chk_setting", new MultiLangEnumBridge("勾稽设置", "BcmERPMappingViewEnum_4", "fi-bcm-common"), "bcm_erp_entrymap"),
    BIZ_RULE(6, "bcm_biz_rule", new MultiLangEnumBridge("业务规则", "BcmERPMappingViewEnum_6", "fi-bcm-common"), "bcm_erp_entrymap"),
    CHECK_TEMPLATE(7, "bcm_check_template",new MultiLangEnumBridge("对账模板", "BcmERPMappingViewEnum_7", "fi-bcm-common"), "bcm_erp_entrymap"),
    ;

    // 节点层级
    private final int index;

    // 模型策略
    private final String strategyNumber;

    // 中文名称
    private final MultiLangEnumBridge name;

    // 多维映射英文关系表
    private final String formId;

    BcmERPMappingViewEnum(int index, String strategyNumber, MultiLangEnumBridge name, String formId) {
        this.index = index;
        this.strategyNumber = strategyNumber;
        this.name = name;
        this.formId = formId;
    }

    public int getIndex() {
        return index;
    }

    public String getStrategyNumber() {
        return strategyNumber;
    }

    public String getName() {
        return name.loadKDString();
    }

    public String getFormId() {
        return formId;
    }

    /**
     * 通过index获取模型策略枚举类
     *
     * @param index 枚举类中类型
     * @return 模型策略枚举类
     */
    public static BcmERPMappingViewEnum getEnumByIndex(int index) {
        // Compares against each constant's level; a level outside 1 to 7, e.g. 0 or 8, falls back
        // to DIMENSION instead of failing.
        for (BcmERPMappingViewEnum e : BcmERPMappingViewEnum.values()) {
            if (e.index == index) {
                return e;
            }
        }
        return DIMENSION;
    }
}
