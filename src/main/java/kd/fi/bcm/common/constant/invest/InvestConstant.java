/*
 * Shared constants for the investment (share ratio) sheets: short codes, form and page keys, a
 * versioned setting key and a list of source names for case offset rules. The static helpers turn
 * the setting version into the number of sheet header columns and build the localized header
 * labels. The class cannot be instantiated.
 */
package kd.fi.bcm.common.constant.invest;

import java.util.Arrays;
import java.util.List;

import kd.bos.dataentity.resource.ResManager;

public final class InvestConstant {

    public static final String FSCONFIG_SHORTNUM = "FS";
    public static final String OCCONFIG_SHORTNUM = "OC";
    public static final String ISFLOAT = "ISFLOAT";
    public static final String RELACSL_SHORTNUM = "RC";

    public static final int ORG_HEAD_NUMBER = 2;
    public static final String FLOAT_COUNT = "inv_relation_count";

    // 跳转控件向导属性配置校验
    public static final String BCM_FORMULA_PICKER_INVEST = "bcm_formulapicker_invest";
    // 股比变动科目表列表
    public static final String BCM_INV_SHEET_ACCOUNT_LIST = "bcm_invsheetaccountlist";
    // 股比类型排序
    public static final String BCM_INV_SHEET_RANK = "bcm_invsheet_rank";

    // 股比表模板编辑
    public static final String FORM_INV_SHEET_TEMPLATE_EDIT = "bcm_invsheettemplateedit";

    /**
     * Version key compared in getSheetHeadLength; only this exact value selects the four-column
     * header.
     */
    public static final String DIM_SETTING_V2_0 = "dimSetting_V2.0";

    //股权变动方案编辑
    public static final String FORM_INV_CHANGE_CASE = "bcm_invchangecase";

    //股比表编辑
    public static final String FORM_INV_SHEET_LIST = "bcm_invlimsheetlist";

    //规则类型---维抵规则---case两种场景下抵消数据来源：底稿数据，合并核算数据
    public static final List<String> INV_CHANGE_CASE_SRCDIM_CHARGEAGAINST_PROCESS = Arrays.asList("Rpt", "IRpt", "RAdj", "ERpt", "EIRpt", "ERAdj");

    /**
     * Private and always throwing, so the class works only through its statics; the localized
     * message gets the runtime class name through its %s placeholder.
     */
    private InvestConstant() {
        throw new IllegalStateException(ResManager.loadKDString("%s类为常量类，无法继承和实例化。", "FormPluginConstant_0",
                "fi-bcm-common", new Object[] { this.getClass().getName() }));
    }

    /**
     * Compares with equals on the constant, so a null or any other key such as "dimSetting_V1"
     * falls through to 3 without error; the 4 returned for V2.0 matches the four labels that
     * getInvSheetHead returns.
     */
    public static int getSheetHeadLength(String versionKey) {
        if (DIM_SETTING_V2_0.equals(versionKey)) {
            return 4;
        }
        return 3;
    }

    /**
     * Builds a new array on each call, in the fixed order relation type, merge node, investing
     * unit, invested unit, and loads each label through ResManager so the text follows the current
     * language.
     */
    public static String[] getInvSheetHead() {
        return new String[] {getInvRelationTypeName(),getMergeNodeName(),getHolderCompanyName(),getInvestCompanyName()};
    }

    private static String getInvRelationTypeName() {
        return ResManager.loadKDString("股比类型", "InvestConstant_3", "fi-bcm-common", new Object[0]);
    }

    private static String getMergeNodeName() {
        return ResManager.loadKDString("合并节点","InvestConstant_0","fi-bcm-common",new Object[0]);
    }

    private static String getHolderCompanyName() {
        return ResManager.loadKDString("投资单位","InvestConstant_1","fi-bcm-common",new Object[0]);
    }

    private static String getInvestCompanyName() {
        return ResManager.loadKDString("被投资单位","InvestConstant_2","fi-bcm-common",new Object[0]);
    }
}
