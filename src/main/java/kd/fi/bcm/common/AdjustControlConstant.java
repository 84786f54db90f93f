/*
 * Holds, per page, the control group assigned to each button key and each header or entry field
 * key, filled once in a static block into two Guava tables keyed by page index and control key.
 * Callers fetch a whole page's map with getBtnControls or getTextControls, or ask
 * isBtnDataPermControl whether one button is subject to control. The page constants must be
 * initialized before the static block reads them, which their declaration order above the block
 * ensures.
 */
package kd.fi.bcm.common;

import com.google.common.collect.HashBasedTable;
import com.google.common.collect.Table;

import java.util.Map;

import kd.fi.bcm.common.enums.adjust.AdjustSrcPageControlEnum;
import kd.sdk.annotation.SdkDeprecated;

/**
 * 调整控制常量
 */
public class AdjustControlConstant {

    // 调整单
    public static final Integer ListPage = 0;
    // 调整明细
    public static final Integer ReportPage = 1;
    //图纸模版编辑界面
    public static final Integer PaperTemplateEditPage = 2;


    /**
     * Row key is the page index (ListPage, ReportPage, PaperTemplateEditPage or an
     * AdjustSrcPageControlEnum index), column key the button key, value the control group: 0, 1
     * and 2 on the list page, with 3 also used on the report page; a repeated put for the same
     * page and key replaces the earlier value.
     */
    private static final Table<Integer, String, Integer> btnControls = HashBasedTable.create();

    /**
     * Same layout as btnControls but for header and entry fields; only groups 0 and 1 occur, and
     * ListPage gets no row here, so getTextControls(ListPage) yields an empty map.
     */
    private static final Table<Integer, String, Integer> textControls = HashBasedTable.create();

    static {

        // 调整列表按钮设置
        // v_1  新增 （按模板新增）
        // v_0  基础数据权限，新增 （新增）、复制（复制为）需要同时满足
        // v_2  单据状态控制，含分录查询、记录日志（记录日志前端控制）
        //单据控制
        btnControls.put(ListPage, "btn_addbytmp", 1);
        btnControls.put(ListPage, "btn_addnew", 1);
        btnControls.put(ListPage, "btn_delete", 0);
        btnControls.put(ListPage, "btn_save", 0);
        btnControls.put(ListPage, "btn_tempsave", 0);
        btnControls.put(ListPage, "btn_submit", 0);
        btnControls.put(ListPage, "btn_cancel_submit", 0);
        btnControls.put(ListPage, "btn_ratify", 0);
        btnControls.put(ListPage, "btn_cancel_ratify", 0);
        btnControls.put(ListPage, "btn_audit", 0);
        btnControls.put(ListPage, "btn_back", 0);
        btnControls.put(ListPage, "btn_autoaudit", 0);

        //菜单控制
        btnControls.put(ListPage, "btn_entrysearch", 1);
        btnControls.put(ListPage, "btn_sharefromother", 1);
        btnControls.put(ListPage, "btn_move", 1);
        btnControls.put(ListPage, "btn_elim", 1);
        btnControls.put(ListPage, "btn_copyfrom", 1);
        btnControls.put(ListPage, "btn_adddiffentry", 1);

        //联查控制
        btnControls.put(ListPage, "btn_createlinkage",1);
        btnControls.put(ListPage, "btn_gencontinue",1);
        btnControls.put(ListPage, "btn_geninvelim",1);
        btnControls.put(ListPage, "btn_batchgeninvelim",1);
        //建模环境控制
        btnControls.put(ListPage, "btn_normal_to_period", 1);
        btnControls.put(ListPage, "btn_normal_to_year", 1);

        btnControls.put(ListPage, "btn_continue_to_normal", 1);
        //查看控制
        btnControls.put(ListPage, "btn_detailed", 2);
        btnControls.put(ListPage, "btn_detail_link", 2);
        btnControls.put(ListPage, "btn_search", 2);
        btnControls.put(ListPage, "btn_invannacc", 2);
        btnControls.put(ListPage, "btn_export", 2);
        btnControls.put(ListPage, "btn_import", 2);
        btnControls.put(ListPage, "btn_catalog", 2);
        btnControls.put(ListPage, "adjustcvtsetting", 2);
        btnControls.put(ListPage, "showadjusttemplatelist", 2);
        btnControls.put(ListPage, "btn_checkTarLinkRepeat", 2);
        btnControls.put(ListPage, "btn_changeliststyle", 2);
        btnControls.put(ListPage, "btn_changeorgstyle", 2);
        btnControls.put(ListPage, "showoperlog", 2);

        //调整明细按钮设置
        // v_1  权限类型控制, 新增+ 复制为 +另存为模板
        // v_0  单据状态控制, 保存+ 临时保存+ 添加分录 + 提交、返回、批准
        // v_2  全都显示

        //单据控制
        btnControls.put(ReportPage, "btn_addentry", 0);
        btnControls.put(ReportPage, "btn_copy", 1);
        btnControls.put(ReportPage, "btn_saveastmp", 1);
        btnControls.put(ReportPage, "btn_save", 0);
        btnControls.put(ReportPage, "btn_tempsave", 0);
        btnControls.put(ReportPage, "btn_spiltscrean", 0);
        btnControls.put(ReportPage, "btn_submit", 0);
        btnControls.put(ReportPage, "btn_cancel_submit", 0);
        btnControls.put(ReportPage, "btn_ratify", 0);
        btnControls.put(ReportPage, "btn_cancel_ratify", 0);
        btnControls.put(ReportPage, "btn_audit", 0);
        btnControls.put(ReportPage, "btn_back", 0);
        btnControls.put(ReportPage, "btn_autoaudit", 0);
        btnControls.put(ReportPage, "btn_adddiffentry", 0);
        btnControls.put(ReportPage, "btn_layout", 0);


        //菜单控制
        btnControls.put(ReportPage, "btn_elim", 1);
        btnControls.put(ReportPage, "btn_continue", 1);
        btnControls.put(ReportPage, "btn_entrysearch", 2);
        btnControls.put(ReportPage, "btn_shareentrysearch", 2);
        btnControls.put(ReportPage, "btn_sharesetting", 1);
        btnControls.put(ReportPage, "btn_inputmode", 2);
        btnControls.put(ReportPage, "dcsort", 2);
        btnControls.put(ReportPage, "cdsort", 2);
        btnControls.put(ReportPage, "btn_last", 2);
        btnControls.put(ReportPage, "btn_next", 2);
        btnControls.put(ReportPage, "btn_showmorecurrency", 2);

        //联查控制

        btnControls.put(ReportPage, "btn_createlinkage", 1);
        btnControls.put(ReportPage, "btn_viewlinkage", 2);
        btnControls.put(ReportPage, "btn_viewadjust", 2);
        btnControls.put(ReportPage, "btn_showcalcount", 2);
        btnControls.put(ReportPage, "btn_showsamecolmun", 2);

        //查看控制
        btnControls.put(ReportPage, "btn_export", 2);
        btnControls.put(ReportPage, "btn_group", 1);
        btnControls.put(ReportPage, "btn_autogroup", 1);
        btnControls.put(ReportPage, "btn_cleargroup", 1);
        btnControls.put(ReportPage, "btn_clearallgroup", 1);
        btnControls.put(ReportPage, "btn_normal_to_period", 1);
        btnControls.put(ReportPage, "btn_normal_to_year", 1);
        btnControls.put(ReportPage, "btn_continue_to_normal", 1);
        btnControls.put(ReportPage, "btn_recollectdata", 1);
        btnControls.put(ReportPage, "btn_checkTarLinkRepeat", 2);
        //附件控制
        btnControls.put(ReportPage, "btn_attachment", 0);
        //查看控制
        btnControls.put(ReportPage, "btn_set_style", 3);
        btnControls.put(ReportPage, "btn_display_set", 3);


        // 单据头 单据分录控制
        // v_0 调整被批准以后不能修改  v_1 存在不立即关闭 联查多组织调整情况，不能修改

        //单据头信息
        textControls.put(ReportPage, "name", 0);
        textControls.put(ReportPage, "number", 0);
        textControls.put(ReportPage, "journaltype", 0);
        textControls.put(ReportPage, "templatecatalog", 0);
        textControls.put(ReportPage, "description", 0);
        textControls.put(ReportPage, "permclass", 0);
        textControls.put(ReportPage, "balancetype", 0);
        textControls.put(ReportPage, "bussnesstype", 0);
        textControls.put(ReportPage, "ischeckolaporg", 0);

        // Group 1 fields on the report page; since a table holds one value per page and key, each
        // field key here belongs to exactly one group.
        textControls.put(ReportPage, "multiplecurrencytext", 1);
        textControls.put(ReportPage, "foreigncurrencytext", 1);
        textControls.put(ReportPage, "businesstypetext", 1);
        textControls.put(ReportPage, "entity", 1);
        textControls.put(ReportPage, "cslscheme", 1);
        textControls.put(ReportPage, "balancetext", 1);

        //单据分录信息
        textControls.put(ReportPage, "linkcreatetype", 0);
        textControls.put(ReportPage, "linkinfo", 1);



        //---------图纸模版编辑界面调整权限
        //按钮控制   v0 单据状态控制             未启用
        btnControls.put(PaperTemplateEditPage,"btn_save", 0);
        btnControls.put(PaperTemplateEditPage,"btn_layout", 0);
        //启用 、禁用不显示 、分组 未启用也不显示，按钮隐藏了明细也没法编辑了
        // 单据头 常量控制 单据分录控制 v_0 存在调整行 调整数据时和录入时（数据录入）控制
        btnControls.put(PaperTemplateEditPage,"btn_enable", 0);
        btnControls.put(PaperTemplateEditPage,"btn_disable", 0);
        btnControls.put(PaperTemplateEditPage,"btn_group", 0);

        //单据头
        //大页签
        textControls.put(PaperTemplateEditPage,"name", 0);
        textControls.put(PaperTemplateEditPage,"number", 0);
        //单据属性
        textControls.put(PaperTemplateEditPage,"journaltype", 0);
        textControls.put(PaperTemplateEditPage,"templatecatalog", 0);
        //单据描述
        textControls.put(PaperTemplateEditPage,"description", 0);
        //权限属性
        textControls.put(PaperTemplateEditPage,"permclass", 0);
        //业务属性
        textControls.put(PaperTemplateEditPage,"balancetype", 0);
        textControls.put(PaperTemplateEditPage,"bussnesstype", 0);
        textControls.put(PaperTemplateEditPage,"linkcreatetype", 0);
        //场景
        textControls.put(PaperTemplateEditPage,"scenarioset", 0);
        //生效时机
        textControls.put(PaperTemplateEditPage,"effectivetext", 0);
        //调整目录
        textControls.put(PaperTemplateEditPage,"adjustcatalog", 0);
        //下次调整汇率更新
        textControls.put(PaperTemplateEditPage,"isupdaterate", 0);

        //模版分录查询
        textControls.put(PaperTemplateEditPage,"businesstypetext", 1);
        textControls.put(PaperTemplateEditPage,"balancetext", 1);
        textControls.put(PaperTemplateEditPage,"multiplecurrencytext", 1);
        textControls.put(PaperTemplateEditPage,"foreigncurrencytext", 1);



        //---------常用报表调整存在界面调整权限
        //按钮控制   v_0 控制 调整行打开上下文菜单  v_1 保存
        btnControls.put(AdjustSrcPageControlEnum.CommonUseReport.getIndex(),"btn_save1", 0);
        btnControls.put(AdjustSrcPageControlEnum.CommonUseReport.getIndex(),"btn_layout", 0);

        //单据头信息
        //大页签
        textControls.put(AdjustSrcPageControlEnum.CommonUseReport.getIndex(),"ischeckolaporg", 0);

    }


    /**
     * Returns the Guava row view for srcPage, empty when nothing is registered for it; the map is
     * backed by the shared table, so writing to it alters what every later caller sees. Lookups
     * match by Integer equality, so any boxed value equal to a page index works.
     */
    public static Map<String, Integer> getBtnControls(Integer srcPage) {
        return btnControls.row(srcPage);
    }

    /**
     * Same lookup as getBtnControls but over field controls; for ListPage the result is always
     * empty.
     */
    public static Map<String, Integer> getTextControls(Integer srcPage) {
        return textControls.row(srcPage);
    }

    /**
     *
     * @param srcPage 场景(草稿单据页面还是调整明细,提示信息使用)
     * @param btnKey 控件名称
     * @return  true:需要控制;false:不需要控制
     */
    @SdkDeprecated
    public static boolean isBtnDataPermControl(Integer srcPage, String btnKey) {
        // A key missing from the page, or an unregistered page, yields null; e.g. (ListPage,
        // "btn_addnew") gives 1 and so true, (ReportPage, "btn_next") gives 2 and so false,
        // (ListPage, "unknown") gives null and so false.
        Integer perm = btnControls.get(srcPage, btnKey);
        // perm == 2 unboxes the Integer; null is tested first so the unboxing never sees null.
        if (perm == null ||  perm == 2 ){
            return  false;
        }
        return  true;
    }


}
