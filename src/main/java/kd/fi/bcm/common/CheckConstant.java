/*
 * Holds fixed values for the check template and check record features: four six-slot lists of
 * dimension field names, entity numbers of check forms, separator characters, and status codes
 * kept as strings, ints and negative Longs. The field-name lists are wrapped as unmodifiable, so
 * add or set throws UnsupportedOperationException. noLeafNodeList is a plain Arrays.asList, fixed
 * in size but open to set. Every member is static, so nothing depends on an instance.
 */
package kd.fi.bcm.common;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class CheckConstant {

    /**
     * 合并方案默认的维度字段
     */
    public static final List<String> PRESET_COM_DIMFIELDS =
            Collections.unmodifiableList(Arrays.asList("com_dim1", "com_dim2", "com_dim3",
                    "com_dim4", "com_dim5", "com_dim6"));

    /**
     * 合并方案默认的抵消维度字段
     */
    public static final List<String> PRESET_ELIM_DIMFIELDS =
            Collections.unmodifiableList(Arrays.asList("elimdim1", "elimdim2", "elimdim3",
                    "elimdim4", "elimdim5", "elimdim6"));

    /**
     * 通用的维度字段
     */
    public static final List<String> PRESET_DIMFIELDS =
            Collections.unmodifiableList(Arrays.asList("dim1", "dim2", "dim3", "dim4", "dim5", "dim6"));
    
    /**
     * Entries at the same index share a slot number across the four lists: index 0 holds dim1,
     * com_dim1, elimdim1 and dimNumber1, and index 5 holds the slot-6 names. Each list has six
     * entries, the same as BCMConstant.MAX_DIMENSION_COUNT.
     */
    public static final List<String> PRESET_DIMNUMBERS =
            Collections.unmodifiableList(Arrays.asList("dimNumber1", "dimNumber2", "dimNumber3", "dimNumber4", "dimNumber5", "dimNumber6"));
    
    
    /**
     * 校验表
     */
    public static final String FORM_CHECKTMPL = "bcm_checktmpl";
    /**
     * 校验模板分录表
     */
    public static final String FORM_CHECKTMPLENTRY = "bcm_checktmplentry";
    /**
     * 校验分配表
     */
    public static final String FORM_CHECKTMPL_ASSIGN = "bcm_checktmplassign";
    /**
     * 校验分配表效验规则分录表
     */
    public static final String FORM_CHECKTMPLASSIGN_ENTRY = "bcm_checktmplassignentry";
    /**
     * 校验目录
     */
    public static final String FORM_CHECKTMPLCATALOG = "bcm_checktmplcatalog";
    /**
     * 校验记录
     */
    public static final String FORM_CHECKRECORD_ENT = "bcm_checkrecord";
    /**
     * 校验结果
     */
    public static final String FORM_CHECKRECORD = "bcm_checkrecord";
    /**
     * 校验记录分录表
     */
    public static final String FORM_CHECKRECORDENTRY = "bcm_checkrecordentry";
    /**
     * 追溯ID
     */
    public static final String BCM_CHECKRECORDID = "bcm_checkrecordid";
    /**
     * 校验余额
     */
    public static final String FORM_CHECKBALANCE = "bcm_checkbalance";
    /**
     * 校验版式
     */
    public static final String FORM_CHECKTMPLLAYOUT = "bcm_checktmpl_layout";
    /**
     * 校验消息
     */
    public static final String FORM_CHECKSMARTNOTICE = "bcm_checksmartnotice";

    /**
     * 合并对象分割符
     */
    public static final char SPLIT_KEY = '@';

    /**
     * 多个公司合并对象的分割符
     */
    public static final char SPLIT_ENT = '&';

    /**
     * 扩展属性依附的维度
     */
    public static final String KEY_DIM = "dim";

    /**
     * 扩展属性依附的一般抵消维度
     */
    public static final String KEY_ELIMDIM = "elimdim";

    /**
     * 确认校验的控件名
     */
    public static final String CTL_DETAILSCOPE = "detailscope";

    /**
     * 确认校验的控件名
     */
    public static final String CTL_ELIMDETAILSCOPE = "elimdetailscope";

    /**
     * 校验模板权限
     */
    public static final String CHECKTMPL_PERM = "checkTmplPerm";

    /**
     * 校验模板异动模板
     */
    public static final String CHECKTMPL_LEMOVE = "bcm_checktmplmove";

    /**
     * 校验模板版式表
     */
    public static final String CHECKTMPL_LAYOUT = "bcm_checktmpllayout";
    /**
     * 校验模板版式取数列表
     */
    public static final String CHECKTMPL_LAYOUTFROM = "bcm_checktmpllayoutfrom";

    /**
     * 校验差异设置
     */
    public static final String CHECKTMPL_DIFFSETTING = "bcm_checkdiffsetting";

    /**
     * 排除虚拟节点
     */
    public static final List<String> noLeafNodeList = Arrays.asList("ICEntity", "ICOEntity","ICTotal", "InternalCompany");

    /**
     * Difference item codes are the strings "1001" and "1002", so they must be compared with
     * String equals, not as numbers.
     */
    public static final String DIFFITEM_1 = "1001";

    public static final String DIFFITEM_2 = "1002";

    /**
     * DC_0 and DC_1 hold "101" and "102": the 0 or 1 in the name is not the stored value, so the
     * constant itself, not its name, must be used.
     */
    public static final String DC_0 = "101";
    public static final String DC_1 = "102";

    /**
     * Linkage codes are ints whose values do not follow declaration order: auto is 1, manual 0,
     * none 2, so none (2) is greater than auto (1). Match each with == rather than by range.
     */
    public static final int CHECKTMPL_ISLINKAGE_AUTO = 1;

    public static final int CHECKTMPL_ISLINKAGE_MANNAL = 0;

    public static final int CHECKTMPL_ISLINKAGE_NONE = 2;

    /**
     * 校验模板是否有效
     * <p/>
     * 禁用
     */
    public static final String CHECKTMPL_DISABLE = "0";

    /**
     * 校验模板是否有效
     * <p/>
     * 启用
     */
    public static final String CHECKTMPL_ENABLE = "1";

    /**
     * 校验模板主页面执行
     */
    public static final String CHECKEXECUTETYPE_MAINPAGE = "0";

    /**
     * 校验模板合并界面执行
     */
    public static final String CHECKEXECUTETYPE_MERGE = "1";

    /**
     * 作用域参数： 检查到差异的时候，生成调整单
     */
    public static final String KEY_CHECK_ADDED_ADJUSTDATAS = "addeded_AdjustDatas";

    /**
     * 调整参数： 取校验数据中 我的，审批中和不符合的记录
     */
    public static final String CHECK_DATA_MYOP = "0";

    /**
     * 调整参数： 取校验数据中 我的
     */
    public static final String CHECK_DATA_MY = "1";

    /**
     * 调整参数： 取校验数据中 审批中
     */
    public static final String CHECK_DATA_OP = "2";

    /**
     * 批量数据库插入的批次大小
     */
    public static final int DB_BATCH_SIZE = 1001;

    /**
     * 校验模板抵消
     */
    public static final String ISAUTOELIM_MANUAL = "0";

    /**
     * Elimination mode strings: manual "0", auto "1", sum "2". The same "0", "1" and "2" recur in
     * other groups such as CHECKTMPL_DISABLE, CHECKEXECUTETYPE_MAINPAGE and CHECK_DATA_MYOP, so a
     * value alone does not tell which group it came from.
     */
    public static final String ISAUTOELIM_AUTO = "1";

    public static final String ISAUTOELIM_SUM = "2";

    /**
     * Disposal timing codes: "0" next period, "1" current period, "2" next year. Because "0" means
     * the later period, the values do not sort in time order.
     */
    public static final String CHECK_ORG_DISPOSAL_NEXTPERIOD = "0";

    public static final String CHECK_ORG_DISPOSAL_CURRPERIOD = "1";

    public static final String CHECK_ORG_DISPOSAL_NEXTYEAR = "2";

    /**
     * 组织架构变更页面把变更生成的日志保留需要提供的值（所有数数据执行）
     */
    public static final Long CHECKCONTEXT_CONTROL_ALLINONESUBMIT= -1L;

    /**
     * 组织架构变更页面把变更生成的日志保留需要提供的值(状态)
     */
    public static final Long CHECKCONTEXT_CONTROL_ENTRYSTATUS= -2L;

    /**
     * 组织架构变更页面把变更生成的日志保留需要提供的值(校验模板)
     */
    public static final Long CHECKCONTEXT_CONTROL_NOTEMPLATE= -3L;

    /**
     * 组织架构变更页面把变更生成的日志保留需要提供的值(切换场景版本)
     */
    public static final Long CHECKCONTEXT_CONTROL_SCENEVERSION= -4L;

    /**
     * 组织架构变更页面把变更生成的日志保留需要提供的值(调整锁)
     */
    public static final Long CHECKCONTEXT_CONTROL_ADJUSTLOCK= -5L;

    /**
     * 组织架构变更页面把变更生成的日志保留需要提供的值(数据锁)
     */
    public static final Long CHECKCONTEXT_CONTROL_DATALOCK= -6L;

    /**
     * 组织架构变更页面把变更生成的日志保留需要提供的值(校验锁)
     */
    public static final Long CHECKCONTEXT_CONTROL_CHECKLOCK= -7L;

    /**
     * 联动校验界面关闭，提示参数（调整表是否锁表，自动解锁）
     */
    public static final String CHECKUNAUDIT_ADJUSTUNAUTOLOCK = "adjustunautolock";

    /**
     * 联动校验界面关闭，提示参数（共享调整表是否锁表）
     */
    public static final String CHECKUNAUDIT_ADJUSTSHARELOCK = "adjustsharelock";

    /**
     * 联动校验界面关闭，提示参数（阶段调整表是否锁表）
     */
    public static final String CHECKUNAUDIT_ADJUSTSTAGELOCK = "adjuststagelock";
}
