/*
 * Collects fixed values shared across the bcm module: string keys for URL, form, session, cache
 * and context parameters, preset rule and template codes, two database routes, three BigDecimal
 * literals, a read-only list of fetch-type codes and an array of button keys. Everything is static
 * and set when the class loads, including PRESET_CREATE_TIME, which DateUtils.getPresetTime
 * computes once. The eight name getters are the only methods that do work per call: each asks
 * ResManager for a localized preset rule name. The private constructor throws, so the class is
 * used only through its static members.
 */
package kd.fi.bcm.common;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.db.DBRoute;
import kd.fi.bcm.common.util.DateUtils;
import kd.sdk.annotation.SdkDeprecated;

/**
 * Description:定义一些bcm模块常用的常量值
 */
@SdkDeprecated
public final class BCMConstant {
    /**
     * These three keys hold their own names as values, e.g. KEY_EXT_FLAG is "KEY_EXT_FLAG"; the
     * assist flag further down does not follow this pattern and uses "DIM_ASSIST".
     */
    public static final String KEY_DIM_FLAG = "KEY_DIM_FLAG";
    public static final String KEY_EXT_FLAG = "KEY_EXT_FLAG";
    public static final String KEY_EXT_FLOAT_FLAG = "KEY_EXT_FLOAT_FLAG";

    // 辅助类型的维度标识
    public static final String KEY_DIM_FLAG_ASSIST = "DIM_ASSIST";

    /**
     * 是否有重定向到的子，用在树节点的ext属性中
     */
    public static final String KEY_MEMB_HASREDIRECT = "MEMB_HASREDIRECT";

    /**
     * 禁用默认构造器
     */
    private BCMConstant() {
        // Throwing here, rather than leaving the body empty, also stops creation through
        // reflection once access checks are bypassed. The message comes from resource key
        // BCMConstant_0 in the fi-bcm-common project, the same project the name getters below read
        // from.
        throw new IllegalStateException(ResManager.loadKDString("BCMConstant类为常量类，无法继承和实例化。", "BCMConstant_0", "fi-bcm-common", new Object[0]));
    }

    /**
     * 预设成员创建者
     */
    public static final long PRESET_CREATOR = 1;

    /**
     * 预设成员创建时间
     */
    public static final Date PRESET_CREATE_TIME = DateUtils.getPresetTime();

    /**
     * 根节点层级
     */
    public static final int rootLevel = 1;

    /**
     * orgrealnames
     */
    public static final String ORGREALNAMES = "orgrealnames";

    /**
     * Built once at class load from the route name "bcm", so every reader of this field gets the
     * same DBRoute object; EPM below does the same for "epm".
     */
    public static final DBRoute DBROUTE = new DBRoute("bcm");

    public static final DBRoute EPM = new DBRoute("epm");
    /**
     * 最大维度个数
     */
    public static final int MAX_DIMENSION_COUNT = 6;
    
    /**
     * 年份起始值
     **/
    public static final int FIRST_YEAR = 1997;
    /**
     * 公式执行规则分组编码（BOS提供）
     */
    public static final String FRONT_RULE_CAT_NUMBER = "FrontRuleCat";

    /**
     * 后台计算脚本分组编码（BOS提供）
     */
    public static final String BACK_SCRIPT_CAT_NUMBER = "BackScriptCat";

    /**
     * 从模板创建方案分组编码（自己提供）
     */
    public static final String FROM_TEMPLATE_CAT_NUMBER = "FromTemplateCat";

    /**
     * 预置规则编码
     */
    public static final String BS_BIZRULE_NUMBER = "PresetRule01";
    /**
     * Rule codes run from PresetRule01 to PresetRule08, and each pairs with the getter whose name
     * swaps NUMBER for NAME. For example, PL_BIZRULE_NUMBER "PresetRule02" goes with
     * getPL_BIZRULE_NAME, which reads key BCMConstant_2; in every pair the key suffix equals the
     * code's last digit.
     */
    public static final String PL_BIZRULE_NUMBER = "PresetRule02";
    public static final String CF_BIZRULE_NUMBER = "PresetRule03";
    public static final String BS_FORMULA_EXECUTE_BIZRULE_NUMBER = "PresetRule04";
    public static final String BS_FORMULA_UNEXECUTE_BIZRULE_NUMBER = "PresetRule05";
    public static final String CF_FORMULA_BIZRULE_NUMBER = "PresetRule06";
    public static final String PL_FORMULA_EXECUTE_BIZRULE_NUMBER = "PresetRule07";
    public static final String PL_FORMULA_UNEXECUTE_BIZRULE_NUMBER = "PresetRule08";

    /**
     * 预置规则名称
     **/
    public static String getBS_BIZRULE_NAME() {
        // A getter instead of a constant, so the lookup runs on each call and the text follows the
        // language in effect for that call, whereas a static final String would keep whatever
        // language was active when the class loaded. The empty Object array passes no format
        // arguments.
        return ResManager.loadKDString("资产负债表业务规则脚本","BCMConstant_1", "fi-bcm-common", new Object[0]);
    }
    public static String getPL_BIZRULE_NAME() {
        return ResManager.loadKDString("利润表业务规则脚本","BCMConstant_2", "fi-bcm-common", new Object[0]);
    }
    public static String getCF_BIZRULE_NAME() {
        return ResManager.loadKDString("现金流量表业务规则脚本","BCMConstant_3", "fi-bcm-common", new Object[0]);
    }
    public static String getBS_FORMULA_EXECUTE_BIZRULE_NAME() {
        return ResManager.loadKDString("资产负债表（已执行新准则-携带取数公式）业务规则脚本","BCMConstant_4", "fi-bcm-common", new Object[0]);
    }
    public static String getBS_FORMULA_UNEXECUTE_BIZRULE_NAME() {
        return ResManager.loadKDString("资产负债表（未执行新准则-携带取数公式）业务规则脚本","BCMConstant_5", "fi-bcm-common", new Object[0]);
    }
    /**
     * Key BCMConstant_6 matches CF_FORMULA_BIZRULE_NUMBER "PresetRule06"; the CF formula rule is
     * the only one with no executed/unexecuted split, as with CF_FORMULA_TEMPLATE_NUMBER below.
     */
    public static String getCF_FORMULA_BIZRULE_NAME() {
        return ResManager.loadKDString("现金流量表（携带取数公式）业务规则脚本","BCMConstant_6", "fi-bcm-common", new Object[0]);
    }
    public static String getPL_FORMULA_EXECUTE_BIZRULE_NAME() {
        return ResManager.loadKDString("利润表（已执行新准则-携带取数公式）业务规则脚本","BCMConstant_7", "fi-bcm-common", new Object[0]);
    }
    public static String getPL_FORMULA_UNEXECUTE_BIZRULE_NAME() {
        return ResManager.loadKDString("利润表（未执行新准则-携带取数公式）业务规则脚本","BCMConstant_8", "fi-bcm-common", new Object[0]);
    }
    /**
     * 预置的模板编号，用来从模板创建时设置模板的默认名称/短编号等
     */
    public static final String BS_TEMPLATE_NUMBER = "BS";

    /**
     * Template numbers follow the rule codes: the plain BS, CF and PL, plus five formula variants.
     * Each variant's value equals its constant name without the _TEMPLATE_NUMBER suffix, e.g.
     * PL_FORMULA_UNEXECUTE_TEMPLATE_NUMBER is "PL_FORMULA_UNEXECUTE".
     */
    public static final String CF_TEMPLATE_NUMBER = "CF";

    public static final String PL_TEMPLATE_NUMBER = "PL";

    public static final String BS_FORMULA_EXECUTE_TEMPLATE_NUMBER = "BS_FORMULA_EXECUTE";

    public static final String BS_FORMULA_UNEXECUTE_TEMPLATE_NUMBER = "BS_FORMULA_UNEXECUTE";

    public static final String CF_FORMULA_TEMPLATE_NUMBER = "CF_FORMULA";

    public static final String PL_FORMULA_EXECUTE_TEMPLATE_NUMBER = "PL_FORMULA_EXECUTE";

    public static final String PL_FORMULA_UNEXECUTE_TEMPLATE_NUMBER = "PL_FORMULA_UNEXECUTE";

    // 常用的BigDecimal定义
    public static final BigDecimal Zero = new BigDecimal("0.0");
    /**
     * Built from strings with one decimal place, so each has scale 1. Because equals compares
     * scale as well as value, new BigDecimal("100").equals(Hundred) is false while compareTo gives
     * 0. BigDecimal is immutable, so arithmetic on these shared instances returns new objects and
     * leaves them unchanged.
     */
    public static final BigDecimal Hundred = new BigDecimal("100.0");
    /**
     * Multiplying by One keeps the value but adds its scale to the result's: 2.50 times One is
     * 2.500, with scale 2 + 1 = 3. The difference shows when the result is printed or compared
     * with equals.
     */
    public static final BigDecimal One = new BigDecimal("1.0");

    /**
     * 检查存储作用域模板时使用的参数
     */
    public static final String CHECK_TEMP = "temp";
    public static final String CHECK_TEMP_NUMBER = "@TMP";

    /**
     * url传递过滤条件
     */
    public static final String FILTER = "filter";

    /**
     * url参数 应用编码
     */
    public static final String FSP_APPNUM = "FormShowParam_appNum";

    /**
    * url参数 快查维度
    */
    public static final String FSP_DIM = "FormShowParam_dimension";

    /**
     * 特殊用户是否显示，主要针对受权限控制的字段（有用户或角色设置了权限）
     */
    public static final String FSP_SHOWFORSPECIAL = "FormShowParam_ShowForSpecialUser";

    /**
     * 自定义过滤 维度成员对象id
     */
    public static final String CUSTOM_QFILTER_DIMOBJ = "CustomQFilter_DimObjIds";

    /**
     * url传递用户角色
     */
    public static final String CUSTOMFILTER_ROLEIDS = "CustomFilter_RoleIds";
    /**
     * url参数 显示控件类型
     */
    public static final String CTRLTYPE_NAME = "FormShowParam_CtrlType_Name";

    /**
     * 对话框类型：试算平衡
     */
    public static final String MERGE_DIALOGTYPE_CAL = "CAL";

    /**
     * 对话框类型：折算
     */
    public static final String MERGE_DIALOGTYPE_CONVERT = "CONVERT";

    /**
     * 对话框类型：内部抵消
     */
    public static final String MERGE_DIALOGTYPE_SUM = "SUM";

    /**
     * 对话框类型：贡献抵消
     */
    public static final String MERGE_DIALOGTYPE_CONTRIBUTE = "CONTRIBUTE";

    /**
     * 对话框类型：单体合并
     */
    public static final String MERGE_DIALOGTYPE_MERGEONE = "MERGEONE";

    /**
     * 返回逻辑
     */
    public static final String MERGE_DIALOGTYPE_BACK = "BACK";
    
    
    /**
     * 基准币
     */
    public static final String BASECURRENCY = "BaseCurrency";

    /**
     * 基准年度的变量名
     */
    public static final String BASEYEARVAR = "varbaseforeb";

    /**
     * 表头数据存在session中的名称
     */
    public static final String CON_HEADJSON = "varjsonforeb";

    /**
     * 年份变量(@Y}
     */
    public static final String CON_YEARVARPREFIX = "@Y";
    /**
     * 展示类型变量前缀(@D)
     */
    public static final String CON_TYPEVARPREFIX = "@D";
    /**
     * 版本变量前缀(@V}
     */
    public static final String CON_VERSTIONVARPREFIX = "@V";

    /**
     * 缓存节点名称的常量前缀
     */
    public static final String CACHE_NODE_PREFIX = "cache_node_prefix";

    /**
     * 自定义调整的常量
     */
    public static final String ADJUST_NODE_THREAD = "adjust_node_thread";

    /**
     * 组装调整所有THREAD
     */
    public static final String ALL_IN_ONE_THREAD = "all_in_one_thread";

    /* 组装调整所有THREAD 投资任务 */
    public static final String ALL_IN_ONE_THREAD_INVEST = "all_in_one_thread_invest";

    public static final String ISFORCEEXEC = "isForceExec";

    /**
     * 公式设置模板时扩展的属性
     */
    public static final String EMPTY_SPREADJSON = "base64H4sIAAAAAAAAA6VSTUsDMRD9KzLnUtKilxxtES9aUPSe7s62wWlSkmw/KD0WQenJXyB4EITePPpvXMF/4STd1oMeBC9J5k3y3sybLGCCzmtrQEKr3RRNAQ1QRHZ65dF1nRp0nR2DLBR5rDMdawLOwhmacp8Iqn8ZnB5fa6/7hHvcDxGDB7mAj9dNdff8ebuuntbV40u1WkXUqBFf/i3ZABelShNAtoUQDcgslSNTQ0dtriYLeoIXdgqytYs6lkAeckFDTMy9otAZMluugoqKORaqpNDl8NzmGCEf5pQOhY3UbMR4dlBt7t/fHqBmOtlmjm0+Z4hsdoN53eRyuUy1nqLK2bI/yPxgTBTc3n8pPBKyC9Ykx0VcXO3Ot5mtJJVM4n0H8mtCMwjD7Xk7aCTq8f8oKJLUE9UmxxlIwYJfmMo91j0CAAA=";

    /**
     * 支持的取数公式(非)
     */
    public static final List<String> FETCHTYPE_NUMBER = Collections
            .unmodifiableList(Arrays.asList("CY", "JFCY", "DFCY", "C", "AC", "JC", "DC", "Y", "AY", "JY","DY", "QMJF", "QMDF", "FS",
                    "SY","JF", "DF", "LJ", "SL", "JL", "DL" , "QC", "QY", "QJF", "QDF", "QJL", "QDL"));


    /**
     * 转公式缓存key
     */
    public static final String INVCHANGEFORMULACACHE = "invchangeformulacache";

    /**
     * OLAP的服务接口
     */
    public static final String OLAP_URI = "/bos-olap-webserver/services/httpolap";
    
    /**
     * 数据跟踪traceId
     */
    public static final String TRACE_ID = "traceId:";
    
    /**
     * 数据跟踪CELL_ID
     */
    public static final String CELL_ID = "cid";
    /**
     * 是否公式
     */
    public static final String IS_CHANGEFORMULA = "c_f";
    
    /**
     * 待恢复组织模板
     */
    public static final String RECOVER_ORG_TEMPLATE = "recoverOrgTemplate";

    /**
     * 报表整体-标识是否直接保存错误数据
     */
    public static final String RPT_IGNORE_ERROR = "rptignorerror";
    
    /**
     * 记录模板上禁见的维度
     */
    public static final String TEMPLATE_DIS_PERMCLASS="template_dis_permclass";

    /**
     * 报表过滤合并节点ids
     */
    public static final String NO_MERGE_NODE_IDS = "noMergeNodeIds";
    /**
     * 调整表无权限过滤
     */
    public static final String NO_PERM_NODE_IDS = "noPermNodeIds";
    /**
     * 调整表无权限过滤-版本无权限
     */
    public static final String FILTER_VERSION_NODE_IDS = "filterVersionNodeIds";
    
    /**
     * Keys are case-sensitive strings: "allnull" is lower case while "toPlainString" is camel
     * case, so callers must pass the constants rather than retyped text.
     */
    public static final String ALLNULL = "allnull";
    public static final String TOPLAINSTRING = "toPlainString";
    /**
     * A compile-time int constant, so classes compiled against it inline the value 5, and changing
     * it requires recompiling those callers.
     */
    public static final int dcpoolsize = 5;

    /**
     * 公共辅助类型ID NUMBER
     */
    public static final String COMMON_ASSIST_NUMBER = "commonAssistNumber";
    /**
     * 公共辅助类型ID NAME
     */
    public static final String COMMON_ASSIST_NAME = "commonAssistName";
    /**
     * 报表使用的科目表ID NUMBER 通用的科目表特性
     */
    public static final String ACCOUNT_TABLE_NUMBER = "accountTableNumber";
    /**
     * 报表使用的科目表ID 影子科目表特性
     */
    public static final String ACCOUNT_TABLE_NAME = "accountTableName";
    /**
     * 公共辅助类型KEY
     */
    public static final String COMMON_ASSIST_KEY = "commonAssistKey";
    /**
     * lockFormula
     */
    public static final String LOCK_FORMULA = "lockFormula";
    /**
     * Cell-related keys mix camel case (isSupportFloat, floatParam) with all-lower-case values
     * (cellvalue, celltype, cellenumkey), so a key rebuilt by hand from the constant names would
     * miss; the constants give the exact spelling.
     */
    public static final String IS_SUPPORT_FLOAT = "isSupportFloat";
    public static final String FLOAT_PARAM = "floatParam";
    public static final String CELL_VALUE = "cellvalue";
    public static final String CELLTYPE = "celltype";
    public static final String CELL_ENUM_KEY = "cellenumkey";

    /**
     * 前端插件包,点【平台工作空间】启用配置的日志记录
     */
    public static final String FI_BCM_FORMPLUGIN = "fi-bcm-formplugin";

    /**
     * 是否忽略锁定
     */
    public static final String IGNORE_LOCK = "ignoreLock";
    
    /**
     * 是否忽略锁定异常
     */
    public static final String IS_LOCK_EXCEPTION = "isLockException";


    /**
     *     期间级别算法类型
     */
    public static final String PERIOD_TYPE = "Period";
    /**
     *     年度级别算法类型
     */
    public static final String YEAR_TYPE = "Year";
    
    /**
     * 组织-期间
     */
    public static final String ORG_PERIOD = "ORG_PERIOD";

    /**
     * 组织-年度
     */
    public static final String ORG_YEAR = "ORG_YEAR";


    /**
     * 年度-期间
     */
    public static final String YEAR_PERIOD = "YEAR_PERIOD";

    /**
     * 组织-年度-期间
     * 年度、期间都为 hv 标准
     */
    public static final String ORG_YEAR_PERIOD = "ORG_YEAR_PERIOD";

    /**
     * 组织类型
     */
    public static final String ORG_TYPE = "ORG";

    /**
     * 当前年，当前期间
     */
    public static final String CURRENT_DIM = "CURRENT";

    /**
     * 链路跟踪功能 标识调整
     */
    public static final String LINK_TRACE_TYPE = "LINK_TRACE_TYPE";

    /**
     * f8筛选，单据设置分录字段，f8指定分录字段
     */
    public static final String MEMBER_F8_STORAGETYPE = "storagetype";

    /**
     * 自定义维度时对应维度自带属性id，目前用在f7筛选中
     */
    public static final String CUSTOM_PROPERTY_ID = "propertyid";

    /**
     * 系统案例使用的key
     */
    public static final String ORGNUM_SIMPLENUM = "orgNum2Simple";
    /**
     * The value lists its parts in order, joined by underscores: year name, period name, org
     * number. The next key does the same for org number and report number.
     */
    public static final String YEARNAME_PERIODNAME_ORGNUMBER = "yearname_periodname_orgnumber";
    public static final String ORGNUMBER_REPORTNUMBER = "orgnumber_reportnumber";

    /**
     * 是否查询时需要剔除权限
     */
    public static final String NEED_CHECK_PERM = "needCheckPerm";

    public static final String IS_FILTER_MEMBER = "isFilterMember";

    /**
     * 引用维度
     */
    public static final String REF_TYPE_1 = "1";
    /**
     * Reference types are the strings "1" to "3", not numbers, so they match only by String
     * equals. DATASOURCE_1 and DATASOURCE_2 below reuse "1" and "2", so one value can belong to
     * either group, and only the field it is compared against decides which.
     */
    public static final String REF_TYPE_2 = "2";
    public static final String REF_TYPE_3 = "3";

    /**
     * 数据来源
     */
    public static final String DATASOURCE_1 = "1";
    public static final String DATASOURCE_2 = "2";


    /**
     *   Enum
     */
  public static final String  MEMENUM = "memenum" ;

    /**
     *   上下文变量crossCheckStatus
     */
    public static final String  CROSSCHECKSTATUS = "crosscheckstatus" ;

    /**
     *   上下文变量：是否总账关帐
     */
    public static final String  GL_BOOK_CLOSING = "isglbookclosing" ;
    
    /**
     * 校验范围
     */
    public static final String CHECKSCOPE = "checkscope";
    
    /**
     * 是否cwp包中方法
     */
    public static final String IS_WITH_CWP="isWithCwp";
    
    /**
     * 调整表格技术会保存调整的行列
     */
    public static final String TABLE_ADJ_CELL_SIZE="TableAdjCellSize";
    
    /**
     * 表格变更跟踪关键字
     */
    public static final String TABLE_CHANGE_TRACKER="tablechangetracker";
    
    /**
     * 三表调整，新创建模式是一单一调整标识
     */
    public static final String ADJUST_AUDIT_ONLY_ONE = "adjustOnlyOne";
    
    /**
     * cwp隐藏按钮组
     */
    public static final String[] CWP_HIDE_BTN = new String[] { "btn_saveversion", "btn_complete", "btn_weaving", "btn_commit", "btn_back",
            "btn_batchoprt", "btn_check", "btn_datacollect", "btn_checkupchk", "btn_selectdynaitem", "btn_exec_bizrule", "btn_postil",
            "btn_convert", "btn_mergesum", "btn_dataunit","linkgl","btn_link_integration","query_export","linkquery",
            "btn_more_float","ext_showmore","b1tn_showall","btn_showdim","btn_hidedim","btn_analysishelper","btn_newtap","btn_more",
            "btn_more_normal","btn_close" };

    /**
     * 切片选择方式类型
     * 维度
     */
    public static final String TEMPLATE_DIM = "1";
    /**
     * 切片选择方式类型
     * 指标
     */
    public static final String TEMPLATE_INDEX = "2";
    /**
     * 存在分录重定向应用接口
     */
    public static final String IS_REDIRECT_SETTING = "isRedirectSetting";
    /**
     * Pascal-case value "AccountBook", unlike the lower-camel keys around it; as with every key
     * here, spelling and case must match exactly.
     */
    public static final String ACCOUNT_BOOK = "AccountBook";
}
