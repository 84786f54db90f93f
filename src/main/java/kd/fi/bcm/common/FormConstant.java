/*
 * Holds a flat registry of string identifiers, plus six int codes, that other code refers to by
 * name instead of repeating literals. No method computes anything here. Most values are plain
 * literals, and a few are built at declaration time by appending a dotted suffix to another
 * constant, which Java still treats as a compile-time constant. Because compile-time constants are
 * inlined into callers when those callers compile, a changed value reaches a caller only after
 * that caller is recompiled. Several different names carry the same string, so comparing values
 * cannot tell those names apart.
 */
package kd.fi.bcm.common;

import kd.bos.dataentity.resource.ResManager;
import kd.sdk.annotation.SdkDeprecated;

/**
 * Declared final, so it cannot be subclassed, and paired with the throwing private constructor at
 * the end, so it is used only through its static fields. The SDK deprecation annotation marks the
 * whole class, not single fields.
 */
@SdkDeprecated
public final class FormConstant {


	/**
	 * Uses the "bcm_" prefix that most identifiers here carry. RPT_APP_HOME below has another
	 * prefix and a "_new" suffix, so the two strings never compare equal.
	 */
	public static final String APP_HOME = "bcm_apphome";

	/**
	 * 专家模式下BCM应用首页
	 */
	public static final String RPT_APP_HOME = "report_apphome_new";
	/**
	 * FORM_DMBCMMODEL further down holds the same literal, "bcm_model". Either name yields an
	 * equal string, so a check against one also matches values obtained through the other.
	 */
	public static final String FORM_MODEL_ENTITY = "bcm_model";// 模型列表

	/**
	 * Differs from FORM_MODELVIEW on the next line only in its "eb_" prefix, with an identical
	 * "modelview" tail. Picking the wrong one of the pair still looks plausible but names a
	 * different identifier.
	 */
	public static final String FORM_EB_MODELVIEW = "eb_modelview";// 我的模板
	/**
	 * Nothing here derives this value from FORM_EB_MODELVIEW or the other way round. If the shared
	 * "modelview" tail ever changes, both literals must be edited by hand.
	 */
	public static final String FORM_MODELVIEW = "bcm_modelview";// 数据录入

	/**
	 * Its trailing note matches the note on FORM_MODEL_ENTITY, but the values differ. This one
	 * ends in "_upload", so the two are not interchangeable.
	 */
	public static final String FORM_MODEL_IMPORT = "bcm_model_upload";// 模型列表

	/**
	 * FORM_BCM_QUERY_MAINPAGE further down repeats this exact literal, so the two names compare
	 * equal by value.
	 */
	public static final String FORM_QUERY_MAINPAGE = "bcm_query_mainpage";
	/**
	 * Sibling of FORM_QUERY_MAINPAGE with the same "bcm_query_" start. Only the last segment
	 * differs, "result" instead of "mainpage", so a startsWith test on "bcm_query_" matches both.
	 */
	public static final String FORM_QUERY_RESULT = "bcm_query_result";

	/**
	 * A single literal that no other constant builds on, unlike FORM_TEMPLATE_ENTITY two lines
	 * below.
	 */
	public static final String FORM_USERSELECT_ENTITY = "bcm_userselect";

	/**
	 * Base value for seven constants below that append a dotted suffix to it. For example,
	 * FORM_TEMPLATE_PAGEDIMENTITY becomes "bcm_templateentity.pagemembentry". Changing this
	 * literal changes all seven at once, and they stay compile-time constants because the
	 * concatenation is a constant expression.
	 */
	public static final String FORM_TEMPLATE_ENTITY = "bcm_templateentity";
	/**
	 * 统计组织参数设置
	 */
	public static final String FORM_REPORTDATA_SETING = "bcm_reportdata_seting";
	/**
	 * 同步表样公式
	 */
	public static final String FORM_SYNC_FORMULAS_REPORT = "bcm_sync_formulas_report";

	/**
	 * 浮动表设置
	 */
	public static final String FORM_FLOAT_SORTSETTING = "bcm_float_sortsetting";

	/**
	 * Not derived from FORM_TEMPLATE_ENTITY even though the names look alike. Its value,
	 * "bcm_templatef7", is a separate literal with no dotted part.
	 */
	public static final String FORM_TEMPLATE_ENTITY_F7 = "bcm_templatef7";

	/**
	 * Has the same "templateentity" tail as FORM_TEMPLATE_ENTITY but uses the "eb_" prefix. The
	 * dotted constants below are built only from the "bcm_" one, so none of them begins with this
	 * value.
	 */
	public static final String FORM_TEMPLATE_ENTITY_EB = "eb_templateentity";

	/**
	 * Resolves to "bcm_templateentity.pagemembentry": the base value, then the appended text,
	 * which brings its own leading dot. The result therefore has exactly one separator between the
	 * two parts.
	 */
	public static final String FORM_TEMPLATE_PAGEDIMENTITY = FORM_TEMPLATE_ENTITY + ".pagemembentry";
	/**
	 * Same construction: "bcm_templateentity" + ".pagepropentry" gives
	 * "bcm_templateentity.pagepropentry".
	 */
	public static final String FORM_TEMPLATE_PAGEPROPENTITY = FORM_TEMPLATE_ENTITY + ".pagepropentry";
	/**
	 * Gives "bcm_templateentity.filtermembentry". Editing FORM_TEMPLATE_ENTITY changes this value
	 * with no edit here.
	 */
	public static final String FORM_TEMPLATE_FILTERMEMBENTRY = FORM_TEMPLATE_ENTITY + ".filtermembentry";
	/**
	 * Gives "bcm_templateentity.viewpointmembentry". The name says VIEWDIM while the suffix says
	 * viewpointmemb, so go by the value.
	 */
	public static final String FORM_TEMPLATE_VIEWDIMENTITY = FORM_TEMPLATE_ENTITY + ".viewpointmembentry";

	/**
	 * Resolves to "bcm_templateentity.areapositionentry". That text is also the leading part of
	 * the two constants that follow.
	 */
	public static final String FORM_TEMPLATE_POSITIONENTITY = FORM_TEMPLATE_ENTITY + ".areapositionentry";
	/**
	 * Two dotted levels deep: "bcm_templateentity" + ".areapositionentry.colmembdetail" gives
	 * "bcm_templateentity.areapositionentry.colmembdetail". The middle segment is typed again
	 * rather than appended to FORM_TEMPLATE_POSITIONENTITY, so editing that constant's suffix
	 * would leave this value unchanged.
	 */
	public static final String FORM_TEMPLATE_COLENTITY = FORM_TEMPLATE_ENTITY + ".areapositionentry.colmembdetail";
	/**
	 * Same shape as FORM_TEMPLATE_COLENTITY, ending in "rowmembdetail". Its repeated
	 * "areapositionentry" segment must likewise be kept in step by hand.
	 */
	public static final String FORM_TEMPLATE_ROWENTITY = FORM_TEMPLATE_ENTITY + ".areapositionentry.rowmembdetail";

	/**
	 * Holds the same literal as FORM_TEMPLATE_PROCESSNEW on the next line, so the two names are
	 * interchangeable by value.
	 */
	public static final String FORM_TEMPLATE_PROCESS = "bcm_template_process";
	/**
	 * Despite NEW in its name, this is "bcm_template_process", identical to FORM_TEMPLATE_PROCESS.
	 * An equals check against either one matches both.
	 */
	public static final String FORM_TEMPLATE_PROCESSNEW = "bcm_template_process";
	/**
	 * Unlike most neighbours, its value does not start with "bcm_template_". A startsWith test on
	 * that prefix would leave it out.
	 */
	public static final String FORM_TEMPLATE_MULTIVIEWPROCESS = "bcm_multiviewtemplate";
	/**
	 * Also outside the "bcm_template_" prefix. The name says PROCESS, but the value ends in
	 * "mulview".
	 */
	public static final String FORM_MYTEMPLATE_PROCESS = "bcm_mytemplatemulview";
	/**
	 * Starts with "bcm_template_", as do five of the six constants in the next block.
	 * FORM_TEMPLATE_CIRCULARSETTING is the exception.
	 */
	public static final String FORM_TEMPLATE_PREVIEW = "bcm_template_preview";

	/**
	 * First of a run of setting identifiers that mostly share "bcm_template_" and differ only in
	 * the tail after it.
	 */
	public static final String FORM_TEMPLATE_DIMSETTING = "bcm_template_dimsetting";
	/**
	 * Differs from FORM_TEMPLATE_DIMSETTING only in "membsetting" versus "dimsetting".
	 */
	public static final String FORM_TEMPLATE_MEMBSETTING = "bcm_template_membsetting";
	/**
	 * Ends in "floatsetting". This is not the same string as FORM_FLOAT_SORTSETTING
	 * ("bcm_float_sortsetting"), even though the names are related.
	 */
	public static final String FORM_TEMPLATE_FLOATSETTING = "bcm_template_floatsetting";
	/**
	 * The only one in this run whose value lacks the word "template": it is "bcm_circularsetting".
	 */
	public static final String FORM_TEMPLATE_CIRCULARSETTING = "bcm_circularsetting";
	/**
	 * Shares the "bcm_template_seq" start with FORM_TEMPLATE_SEQAREA_LIST on the next line, so a
	 * startsWith test on that shorter text matches both.
	 */
	public static final String FORM_TEMPLATE_SEQSETTING = "bcm_template_seqsetting";
	/**
	 * The underscore before "list" keeps this value apart from "bcm_templatelist", which
	 * FORM_TEMPLATE_LIST holds.
	 */
	public static final String FORM_TEMPLATE_SEQAREA_LIST = "bcm_template_seqarea_list";

	/**
	 * Written "bcm_floatselect", with no separator between the two words, unlike
	 * FORM_FLOAT_SORTSETTING's "bcm_float_sortsetting".
	 */
	public static final String FORM_FLOATSELECT = "bcm_floatselect";// 数据录入表浮动表单元格选择

	/**
	 * Shares the "process" ending with FORM_MULTI_REPORT_PROCESS three lines down. That value
	 * inserts "multi" after the prefix.
	 */
	public static final String FORM_REPORT_PROCESS = "bcm_reportprocess";//表处理
	/**
	 * The FORM_BCM_ part of the name repeats the "bcm_" already in the value. Names without BCM
	 * elsewhere in this class also carry that prefix, so the name does not predict the prefix.
	 */
	public static final String FORM_BCM_REPORTLISTMULTIEXPORT = "bcm_reportlistmultiexport";//报表列表批量导出
	/**
	 * Differs from FORM_BCM_REPORTLISTMULTIEXPORT only in its last word, print instead of export.
	 * The two strings have the same length prefix up to that word.
	 */
	public static final String FORM_BCM_REPORTLISTMULTIPRINT = "bcm_reportlistmultiprint";//报表列表批量打印
	/**
	 * "bcm_multireportprocess" is a separate literal, not built from FORM_REPORT_PROCESS.
	 */
	public static final String FORM_MULTI_REPORT_PROCESS = "bcm_multireportprocess";//批量生成表处理
	// 报表对应的表样实体
	public static final String FORM_RPTRECORD_ENTITY = "bcm_reportentity";
	/**
	 * Inserts "list" into the FORM_RPTRECORD_ENTITY value. Both are independent literals, so
	 * neither one follows a change to the other.
	 */
	public static final String FORM_RPTRECORDLIST_ENTITY = "bcm_reportlistentity";
	/**
	 * Appends "_search" to the FORM_RPTRECORD_ENTITY value as plain text, not by concatenation. If
	 * that constant changes, this one does not follow.
	 */
	public static final String FORM_REPORT_ENTITY_SEARCH = "bcm_reportentity_search";

	/**
	 * Uses the short "rpt" spelling, whereas the report-record identifiers just above spell out
	 * "report".
	 */
	public static final String FORM_RPTDESCRIPTION_ENTITY = "bcm_rptdescriptionentity";

	/**
	 * Unlike the lower-case identifiers around it, the value is the constant's own name in upper
	 * case. Java string comparison is case-sensitive, so "key_model_id" would not match it.
	 */
	public static final String KEY_MODEL_ID = "KEY_MODEL_ID";
	/**
	 * Same name-equals-value pattern. KEY_SCENARIO_ID further down is a different string
	 * ("KEY_SCENARIO_ID"), so the two scene keys never collide.
	 */
	public static final String KEY_SCENE_ID = "KEY_SCENE_ID";
	/**
	 * Another upper-case key whose value is its own name. Renaming the constant leaves its value
	 * unchanged, so name and value can drift apart.
	 */
	public static final String KEY_PROCESS_ID = "KEY_PROCESS_ID";
	/**
	 * Last of four consecutive keys whose value repeats their name exactly.
	 */
	public static final String KEY_DIMENSION_ID = "KEY_DIMENSION_ID";

	/**
	 * A bare lower-case word with no prefix and no separator. It follows neither the upper-case
	 * key style above nor the prefixed identifier style.
	 */
	public static final String FIDM_MODEL_ID = "dmmodelid";//FIDM模型主键
	//映射界面
	public static final String FORM_FAR_MAP_MAPPING = "far_map_mapping";
	//行历史数据存储记录
	public static final String FROM_BCM_ROWHISTORYDATA_LOG = "bcm_rowhistorydata_log";
	/**
	 * Value equals name. It differs from KEY_MODEL_SNUMBER on the next line by one letter, so a
	 * typo between the two still compiles and yields the other key.
	 */
	public static final String KEY_MODEL_NUMBER = "KEY_MODEL_NUMBER";
	/**
	 * The extra S is the only difference from KEY_MODEL_NUMBER's value.
	 */
	public static final String KEY_MODEL_SNUMBER = "KEY_MODEL_SNUMBER";
	/**
	 * Holds "KEY_SCENARIO_ID", distinct from KEY_SCENE_ID's "KEY_SCENE_ID" above. The two are not
	 * interchangeable.
	 */
	public static final String KEY_SCENARIO_ID="KEY_SCENARIO_ID";
	/**
	 * Named KEY_, but its value is lower-case "focusnodeid" rather than the name. Callers cannot
	 * assume that a KEY_ constant's value is its name.
	 */
	public static final String KEY_FOCUSNODE_ID="focusnodeid";

	/**
	 * KEY_DM_BCM_DIMENSION further down repeats the literal "bcm_dimension". Both names yield
	 * equal strings.
	 */
	public static final String FORM_DIMENSION = "bcm_dimension";
	/**
	 * Is a prefix of FORM_MEMBPROPERTY's value on the next line, which adds "value". A startsWith
	 * test on this value matches both, while equals tells them apart.
	 */
	public static final String FORM_CUSTOMPROPERTY = "bcm_definedproperty";
	/**
	 * Identical to PROPERTY_ENEITYID further down, which also holds "bcm_definedpropertyvalue".
	 */
	public static final String FORM_MEMBPROPERTY = "bcm_definedpropertyvalue";
	/**
	 * Compare FORM_INVTEMPLATE_CATALOG, which inserts "inv" into the same value. The two are
	 * separate literals.
	 */
	public static final String FORM_TEMPLATE_CATALOG = "bcm_templatecatalog";


	/**
	 * Extends BCM_MEMBCOMBINE's value with "_layout". Both are literals, so the shared part has to
	 * be kept in step by hand.
	 */
	public static final String BCM_MEMBCOMBINE_LAYOUT = "bcm_membcombine_layout";//成员组合布局界面
	/**
	 * "bcm_membcombine" is a prefix of BCM_MEMBCOMBINE_LAYOUT's value on the line above. Only an
	 * equals comparison distinguishes the two.
	 */
	public static final String BCM_MEMBCOMBINE = "bcm_membcombine";//成员组合界面

	//单据范围
	public static final String BCM_ADJUSTCATALOGSCOPE = "bcm_adjustcatalogscope";

	//单据分页布局
	public static final String FORM_ADJUSTPAGELAYOUT_ENTITY = "bcm_adjustpagelayoutset";

	/**
	 * Inserts "inv" into FORM_TEMPLATE_CATALOG's value, giving "bcm_invtemplatecatalog". It is
	 * typed out in full, not derived.
	 */
	public static final String FORM_INVTEMPLATE_CATALOG = "bcm_invtemplatecatalog";


	/**
	 * No underscore between "template" and "move", unlike the "bcm_template_" values above, so
	 * prefix matching on "bcm_template_" skips it.
	 */
	public static final String FORM_TEMPLATE_MOVE = "bcm_templatemove";

	/**
	 * A KEY_ value of lower-case words joined by an underscore with no prefix. This is a third
	 * style beside the upper-case keys and the single-word "focusnodeid".
	 */
	public static final String KEY_TEMPLATE_MODEL = "template_model";

	/**
	 * Back to the name-equals-value style. Its neighbours use lower-case values, so this group of
	 * keys has no common case rule.
	 */
	public static final String KEY_SPREAD_MODEL = "KEY_SPREAD_MODEL";
	/**
	 * Starts and ends with an underscore, so concatenating it between two other strings puts a
	 * separator on each side. For example, "a" + KEY_SUB_MAIN_TAB + "b" gives "a_submaintab_b".
	 */
	public static final String KEY_SUB_MAIN_TAB = "_submaintab_";

	/**
	 * The name has an XK part that the value "tabap" lacks; go by the value.
	 */
	public static final String KEY_XKTABAP = "tabap";

	/**
	 * A bare word with no prefix. Any other constant in the class with the same five letters would
	 * compare equal to it.
	 */
	public static final String KEY_MEMBER = "member";

	/**
	 * "template_id" has no prefix. It differs from KEY_TEMPLATE_MODEL's "template_model" only
	 * after the underscore.
	 */
	public static final String KEY_TEMPLATE_ID = "template_id";

	/**
	 * This value is contained in three of the next four keys ("last_spread_selector",
	 * "spread_selector_view", "spread_selector_init"). A contains check on it matches all four, so
	 * only equals picks out this one.
	 */
	public static final String KEY_SPREAD_SELECTOR = "spread_selector";

	/**
	 * Puts "last_" in front of KEY_SPREAD_SELECTOR's value. The two are independent literals.
	 */
	public static final String KEY_LAST_SPREAD_SELECTOR = "last_spread_selector";

	/**
	 * Adds "_view" to KEY_SPREAD_SELECTOR's value, again as a separate literal.
	 */
	public static final String KEY_SPREAD_SELECTOR_VIEW = "spread_selector_view";

	/**
	 * The name ends in VIEW, but the value is just "current_area", with no view part.
	 */
	public static final String KEY_CURRENT_AREA_VIEW = "current_area";

	/**
	 * Adds "_init" to KEY_SPREAD_SELECTOR's value as a separate literal.
	 */
	public static final String KEY_SPREAD_SELECTOR_INIT = "spread_selector_init";

	/**
	 * Starts with "spread_select" but not "spread_selector", so a startsWith test on
	 * KEY_SPREAD_SELECTOR's value does not match it.
	 */
	public static final String KEY_SPREAD_SELECTROWS = "spread_selectrows";

	/**
	 * Same literal as FORM_TASK_STATUS further down. The name says ID, but the value is a text
	 * identifier, not a number.
	 */
	public static final String KEY_TASKSTATUS_ID = "bcm_taskstatus";

	/*********************************************** 表单标识开始 *******************************************/


	//数采管理
	public static final String FORM_DATACOLLECTION = "bcm_datacollection";

	//所有的集成规则
	public static final String FORM_INTERGRATIONRULE = "bcm_intergration_entity";


	/**
	 * Contains "page" where FORM_BCM_TEMPLATEMEMBER's value ("bcm_templatemember") does not. The
	 * two are separate strings.
	 */
	public static final String FORM_TEMPLATEPAGEMEMBER = "bcm_templatepagemember";

	//浮动区域设置
	public static final String FORM_AREASETTING_FLOAT = "bcm_areasetting_float";

	//条件规则
	public static final String FORM_EB_RULECONTROL = "eb_rulecontrollist";

	// 维度映射界面
	public static final String FORM_DIMENSIONMAP ="bcm_dimensionmap";

	//维度映射界面新版本
	public static final String FORM_DIMENSIONMAPNEW ="bcm_dimensionmapnew";
	//单独配置取数分页
	public static final String FORM_DIMENSIONMAP_PAGE = "bcm_dimensionmap_page";
	//数据定时归集计划
	public static final String BCM_DATACOLLECTPLAN ="bcm_datacollectplan";



	//数采导入执行状况
	public static final String BCM_EXECSTATUS = "bcm_execstatus";

	// 我司映射界面
	public static final String BCM_MEMBERMAPENTITY = "bcm_membermapentity";
	//科目关联明细
	public static final String BCM_ACCOUNTDIM = "bcm_accountdim";

	//公用辅助项
	public static final String BCM_COMMONASSIST = "bcm_commonassist";

	// 公式页签维度映射信息
	public static final String BCM_FORMULA_MAP = "bcm_formula_map";

	//插入维度界面
	public static final String BCM_OTHER_DIMENSION = "bcm_other_dimension";

	/**
	 * Is a prefix of BCM_MEMBERMAPENTITY's value, "bcm_membermapentity". Equals tells them apart,
	 * but startsWith with this value matches both.
	 */
	public static final String BCM_MEMBERMAP ="bcm_membermap";

	//公式多语言
	public static final String BCM_FORMULAMULTILINGUAL = "bcm_formulamultilingual";

	//维度关系映射
	public static final String BCM_DIMENSIONMAPPING = "bcm_dimensionmapping";

	//表页调整
	public static final String FORM_ADJUST_LAYOUT = "bcm_adjust_layout";
	/**
	 * A prefix-less lower-case key. KEY_ADJUSTTMP_MODEL below differs only by the "tmp" inserted
	 * before "_model".
	 */
	public static final String KEY_ADJUST_MODEL = "adjust_model";

	/**
	 * Inserts "tmp" into KEY_ADJUST_MODEL's value. Both are plain literals.
	 */
	public static final String KEY_ADJUSTTMP_MODEL = "adjusttmp_model";

	/**
	 * "bcm_editdescription" is a single literal unrelated by construction to
	 * FORM_RPTDESCRIPTION_ENTITY, although both contain "description".
	 */
	public static final String FORM_EDITDESCRIPTION="bcm_editdescription";


	/*********************************************** 表单标识结束 *******************************************/

	/*********************************************** 系统表标识开始 *******************************************/
	public static final String FORM_ORG_STRUCTURE = "bos_org_structure";
	/**
	 * Prefixed "bos_", like FORM_ORG_STRUCTURE just above, rather than "bcm_".
	 */
	public static final String FORM_ENTITYINFO = "bos_entityinfo";
	/**
	 * Although the name starts with T_BCM_, the value carries the "eb_" prefix.
	 * KEY_ORGMEMBER_DATETYPE further down holds the same literal.
	 */
	public static final String T_BCM_STRUCTOFDATETYPE ="eb_datetypemembertree";
	/**
	 * Same literal, "bcm_invsharerela", as FORM_BCM_INVSHARERELA declared later. Either name can
	 * be used with equal effect on comparisons.
	 */
	public static final String FORM_INVSHARERELA = "bcm_invsharerela";
	/**
	 * Not the same as FORM_BCM_INVSHARERELA_REPORT's "bcm_invsharerela_report". This value has no
	 * "rela" and no underscore before "report".
	 */
	public static final String FORM_INVSHAREREPORT = "bcm_invsharereport";
	/**
	 * Appends "_search" to FORM_INVRELATION's value as a separate literal. It does not follow
	 * edits to that constant.
	 */
	public static final String FORM_INVRELATION_SEARCH = "bcm_invrelation_search";
	/**
	 * Adds "list" directly to the "bcm_invsharerela" value, with no underscore.
	 */
	public static final String FORM_INVSHARERELALIST = "bcm_invsharerelalist";
	/**
	 * Is a prefix of FORM_BCM_INVRELATION_SET's value ("bcm_invrelation_set") and of
	 * FORM_INVRELATION_SEARCH's value. Only equals singles it out.
	 */
	public static final String FORM_INVRELATION = "bcm_invrelation";
	/**
	 * "bcm_invchangetype" is unrelated by construction to the "bcm_invchange" identifiers further
	 * down, though it shares their start.
	 */
	public static final String FORM_INVCHANGETYPE = "bcm_invchangetype";
	/**
	 * Combines "invsheet" and "relationadd" in one literal. No other constant builds on it.
	 */
	public static final String FORM_INVSHEETRELATIONADD = "bcm_invsheetrelationadd";
	/**
	 * Contains "exchangerate" spelled out. KEY_EXCHANGERATE further down holds a different
	 * literal, so the two are not interchangeable.
	 */
	public static final String FORM_EXCHANGERATE = "bcm_exchangerate_maintain";
	/**
	 * The name has FORM_BCM_ and the value has "bcm_", but the neighbours without BCM in their
	 * names carry the same prefix.
	 */
	public static final String FORM_BCM_DIMENSIONSELECT = "bcm_dimensionselect";

	/*********************************************** 系统表标识结束*******************************************/

	public static final String FORM_BCM_RPTLINKQUERYLIST = "bcm_rptlinkquerylist";// 报表穿透查询

	/**
	 * Is a prefix of FORM_BCM_FORMULAPARAM_WIDE's value two lines down. A startsWith test on it
	 * matches both.
	 */
	public static final String FORM_BCM_FORMULAPARAM = "bcm_formulaparam";

	/**
	 * Appends "_wide" to FORM_BCM_FORMULAPARAM's value as plain text.
	 */
	public static final String FORM_BCM_FORMULAPARAM_WIDE = "bcm_formulaparam_wide";

	/**
	 * Its value starts with "bcm_eb_", whereas FORM_EB_MODELVIEW's starts with "eb_". The EB in
	 * these names does not fix the prefix.
	 */
	public static final String FORM_EB_MODEL_ENTITY= "bcm_eb_model";

	//审批单管理页面
	public static final String FORM_EB_APPROVEBILL="bcm_eb_approvebill";

	/**
	 * The name says USERDEFINEDPROPERTY, but the value is "bcm_dimension_userdefined", which
	 * begins with FORM_DIMENSION's value followed by an underscore.
	 */
	public static final String FORM_BCM_USERDEFINEDPROPERTY="bcm_dimension_userdefined";
	
	/**
	 * 历史数据导入
	 */
	public static final String FORM_BCM_AUTH_IMPORT = "bcm_auth_import";

	/**
	 * 枚举值模板表 枚举值
	 */
	public static final String FORM_BCM_ENUM_IMPORT = "bcm_enum_import";
	/**
	 * 集团中间版本模型维护
	 */
	public static final String FORM_BCM_REPORTRULES = "bcm_dslgreportrules";

	/**集团中间版本主控数据版本*/
	public static final String FORM_BCM_MAINDATAVERSION = "bcm_dsmaindataversion";
	/**
	 * 动态股比
	 */
	public static final String FORM_INVESTDYNAMICSTOCK = "bcm_dynamicstockratio";
	/**
	 * 样式方案
	 */
	public static final String FORM_BCM_TEMPSTYLESCHEME = "bcm_tempstylescheme";
	/**
	 * 样式方案列表
	 */
	public static final String FORM_BCM_TEMPSTYLESCHEMELIST = "bcm_tempstyleschemelist";
	/**
	 * 预置样式方案
	 */
	public static final String FORM_BCM_PRETEMPSTYLESCHEME = "bcm_pretempstylescheme";

	/**
	 * 组织报表模板设置
	 */
	public static final String FORM_BCM_ORGRPTTEMPLATE ="bcm_orgrpttemplate";

	/**
	 * 取数顺序设置
	 */
	public static final String FORM_BCM_DATACOL_SETORDER = "bcm_datacol_setorder";

	//表单确认取数
	public static final String FORM_BCM_CONFIRMGETDATA="bcm_confirm_getdata";

	/**
	 * Not the same as FORM_BCM_DATACOL_SETORDER ("bcm_datacol_setorder") above. This one spells
	 * out "datacollect" and has no underscores after the prefix.
	 */
	public static final String FORM_BCM_DATACOLLECTORDER="bcm_datacollectorder";

	//fromId联动映射列表
	public static final String FORM_BCM_LINKAGEMAPPINGLIST = "bcm_linkagemappinglist";
	//fromId联动映射配置
	public static final String FORM_BCM_LINKAGEMAPPING = "bcm_linkagemapping";


	//数据权限方案
	public static final String FORM_BCM_PERMISSIONCLASS="bcm_permissionclass";
	//数据权限与方案实体关系
	public static final String FORM_BCM_PERMISSIONCLASSENTITY="bcm_permclass_entity";

	//数据权限导出
	public static final String FORM_BCM_EPMCLIENT_INFO = "bcm_epmclient_info";

	/** 维度基础资料默认值设置 */
	public static final String FORM_DIMENSIONDEFAULTVALUE = "bcm_defaultvalue";

	/**基础资料设置默认值列表单*/
	public static final String FORM_BCM_MEMBERDEFAULTVAL = "bcm_memberdefaultval";

	/**FROM_AUTH_GRANTDATAAUTH明细穿透*/
	public static final String FORM_BCM_DATAPERM_REPORT="bcm_dataperm_report";

	/**任务管理*/
	public static final String FORM_TASK_ENTITY = "bcm_taskconfig";
	/**数据录入任务目录*/
	public static final String FORM_TASK_CATALOG = "bcm_taskcatalog";

	/**
	 * Appends "edit" to FORM_TASK_CATALOG's value with no separator. It is a separate literal.
	 */
	public static final String FORM_TASK_CATALOGEDIT="bcm_taskcatalogedit";

	/**维度列表*/
	public static final String  FORM_DIMENSION_LIST= "bcm_dimensionmanager";

	/**数据类型维度设定界面*/
	public static final String BCONTROL_DADATYPETODIM_MODEL_ENTITY = "bcm_datetypetodim";


	/** 业务组织视图 */
	public static final String FORM_DIMENSIONORG_VIEW = "bcm_dimensionorgview";

	/** 组织版本对比，标识 */
	public static final String FORM_ORG_VERSION_COMPARE_VIEW = "bcm_orgversion_compare";

	/** 表样版本 */
	public static final String  FORM_TEMPLATE_VERION_CONFIRM= "bcm_templateverconfirm";

	//业务规则
	public static final String FORM_BIZRULE_ENTITY= "bcm_bizruleentity";
	/**
	 * Equals FORM_BIZRULE_ENTITY's value with "config" appended, typed out in full rather than
	 * concatenated.
	 */
	public static final String FORM_BIZRULE_CONFIG= "bcm_bizruleentityconfig";
	/**
	 * First of three "bcm_bizrulelogical" values that differ only in the last word: cal, copy,
	 * clear.
	 */
	public static final String FORM_BIZRULE_LOGICAL_CALCULATE_CONFIG= "bcm_bizrulelogicalcal";
	/**
	 * Shares "bcm_bizrulelogical" with its neighbours and ends in "copy".
	 */
	public static final String FORM_BIZRULE_LOGICAL_COPY_CONFIG= "bcm_bizrulelogicalcopy";
	/**
	 * Shares "bcm_bizrulelogical" with its neighbours and ends in "clear".
	 */
	public static final String FORM_BIZRULE_LOGICAL_CLEAR_CONFIG= "bcm_bizrulelogicalclear";
	/**
	 * Despite sitting among the bizrule constants, its value "bcm_configruleview" does not contain
	 * "bizrule".
	 */
	public static final String FORM_BCM_CONFIG_RULE_VIEW= "bcm_configruleview";

	//业务规则目录
	public static final String FORM_BIZRULECATALOG_ENTITY= "bcm_bizrulecatalog";

	//公式方案目录
	public static final String FORM_BIZRULESCATALOG_ENTITY= "bcm_bizrulescatalog";

	//公式方案
	public static final String FORM_BIZRULE_LIST= "bcm_bizrulelist";

	//业务规则分配查询列表
	public static final String FORM_BRALLOCATE_ENTITY= "bcm_brallocateentity";

	//业务规则分发查询列表
	public static final String FORM_RULE_DIST_ENTITY= "bcm_bizruledistribution";

	//业务规则执行查询列表
	public static final String FORM_BREXECUTEINFOENTITY= "bcm_brexecuteinfoentity";
	/**
	 * Is a prefix of FORM_BREXECUTEINFOENTITY's value on the line above, which adds "entity".
	 */
	public static final String FORM_BREXECUTEINFO= "bcm_brexecuteinfo";

	//公式业务启用
	public static final String FORM_BIZRULEGLOBALENABLE= "bcm_bizruleglobalenable";

	//公式版本
	public static final String FORM_BIZRULEVERSION= "bcm_bizruleversion";

	// 业务规则默认保存目录
	public static final String BCM_BIZRULESCOPE = "bcm_bizrulescope";
	// 公式方案默认保存目录
	public static final String BCM_BIZRULESCATALOG = "bcm_bizrulescatalog";
	// 业务规则范围
	public static final String BCM_BIZRULEENTITRETRIEVA = "bcm_bizruleentitretrieva";



	/** 公式栏帮助界面*/
	public static final String FORM_BIZRULEHELPERITEM= "bcm_rulehelperitem";

	/** 枚举参数 */
	public static final String FORM_ENUMITEM_ENTITY= "bcm_enumitem";

	/** 调整分发实体 */
	public static final String FORM_DISTRIBUTION_ENTITY= "bcm_distributionentity";

	/**单据明细查询*/
	public static final String FORM_TEMPDISCYCLETABLE_ENTITY= "bcm_tempdiscycletable";

	//周期表分发列表
	public static final String FORM_CYCLETABLEDISENTITY= "bcm_cycletabledisentity";

	//周期表分发查询
	public static final String FORM_CYCLETABLERPEPORT= "bcm_cycletablereport";

	/**MDRM-数据上报填报与上报管理*/
	public static final String FORM_PAPER_TEMPLATE= "bcm_papertemplate";
	/**
	 * Adds "edit" to FORM_PAPER_TEMPLATE's value with no separator.
	 */
	public static final String FORM_PAPERTEMPLATE_EDIT= "bcm_papertemplateedit";
	/**
	 * Adds "list" to FORM_PAPER_TEMPLATE's value with no separator.
	 */
	public static final String FORM_PAPER_TEMPLATE_LIST= "bcm_papertemplatelist";
	/**
	 * The name says ASSIGN_ENTITY, but the value ends in "assignrecord".
	 */
	public static final String FORM_TEMPLATE_ASSIGN_ENTITY= "bcm_templateassignrecord";
	/**
	 * The only value in this block with underscores between every word after the prefix.
	 */
	public static final String FORM_BCM_MERGE_ASSIGN_DATA= "bcm_merge_assign_data";
	/**
	 * Is a prefix of both FORM_TEMPLATE_ASSIGN_DETAIL's value and FORM_TEMPLATE_ASSIGN_ENTITY's
	 * value.
	 */
	public static final String FORM_TEMPLATE_ASSIGN= "bcm_templateassign";
	/**
	 * Adds "detail" to FORM_TEMPLATE_ASSIGN's value as plain text.
	 */
	public static final String FORM_TEMPLATE_ASSIGN_DETAIL= "bcm_templateassigndetail";
	/**
	 * Contains "adjusttemplateassign", which ends with FORM_TEMPLATE_ASSIGN's value minus its
	 * prefix, but it is not derived from that constant.
	 */
	public static final String FORM_ADJUST_TEMPLATE_ASSIGN = "bcm_adjusttemplateassign";//调整表样分发列表
	/**
	 * A dotted value typed as one literal: "bcm_papertemplate" followed by ".papertemplatefield".
	 * Unlike the template constants near the top, it is not built from FORM_PAPER_TEMPLATE, so
	 * changing that constant leaves this leading part as it is.
	 */
	public static final String FORM_PAPERTEMPLATE_FIELD_ENTRY= "bcm_papertemplate.papertemplatefield";
	/**
	 * Same dotted shape as the line above, ending in ".dimscope". The "bcm_papertemplate" part is
	 * again a hand-typed copy.
	 */
	public static final String FORM_PAPERTEMPLATE_DIM_SCOPE_ENTRY="bcm_papertemplate.dimscope";
	/**
	 * Adds "catalog" to FORM_PAPER_TEMPLATE's value without a dot, so it is a separate identifier,
	 * not a dotted child.
	 */
	public static final String FORM_PAPERTEMPLATE_CATALOG= "bcm_papertemplatecatalog";
	/**
	 * Differs from FORM_TEMPLATE_SEQAREA_LIST's value in having no "seqarea_" and no underscore
	 * before "list".
	 */
	public static final String FORM_TEMPLATE_LIST= "bcm_templatelist";
	/**
	 *  bcm_multiplememberf7
	 */
	public static final String FORM_MULMEMBERF7_DIS = "bcm_mulmemberf7base_dis";//分发配置多成员F7

	/**
	 * Same "bcm_mulmemberf7base_" stem as FORM_MULMEMBERF7_DIS above, ending in "tem" instead of
	 * "dis".
	 */
	public static final String FORM_MULMEMBERF7_TEM = "bcm_mulmemberf7base_tem";//表样配置多成员F7

	/**
	 * Drops the "base" found in its neighbours: the value is "bcm_mulmemberf7_tem_ic", so prefix
	 * tests on "bcm_mulmemberf7base" miss it.
	 */
	public static final String FORM_MULMEMBERF7_TEM_IC= "bcm_mulmemberf7_tem_ic";//表样配置多成员（选择券商）F7

	/**
	 * The shortest value in this family, "bcm_mulf7". It shares only "bcm_mul" with the others.
	 */
	public static final String FORM_MULF7= "bcm_mulf7";

	/**
	 * Uses the longer "multiplememberf7" stem rather than "mulmemberf7", so these two spellings do
	 * not share a prefix beyond "bcm_mul".
	 */
	public static final String FORM_MULMEMBERF7_ADJ = "bcm_multiplememberf7_adj";//调整过程多成员F7

	/**
	 * Contains two underscores in a row before "inh". A value built with a single underscore would
	 * not equal it.
	 */
	public static final String FORM_MULMEMBERF7_INH = "bcm_multiplememberf7__inh";

	/**
	 * Is a prefix of the values of FORM_MULMEMBERF7_ADJ and FORM_MULMEMBERF7_INH only up to
	 * "bcm_multiplememberf7". Those continue with an underscore, not "base".
	 */
	public static final String FORM_MULMEMBERF7_BASE = "bcm_multiplememberf7base";


	/**
	 * bcm_dimensionmember 系统字段
	 */

	//维度成员表
	public static final String KEY_DIMENSIONMEMBER_ENTITY = "bcm_dimensionmembertree";

	//我司成员表
	public static final String KEY_ORGMEMBER_ENTITY = "bcm_entitymembertree";

	/**
	 * Is a prefix of both KEY_ORGMEMBER_ENTITY ("bcm_entitymembertree") and
	 * KEY_ORGMEMBERPART_ENTITY ("bcm_entitymemberpart"). Only equals distinguishes the three.
	 */
	public static final String KEY_ORGMEMBER = "bcm_entitymember";

	//我司成员表
	public static final String KEY_ORGMEMBERPART_ENTITY = "bcm_entitymemberpart";

	/**
	 * The name says BSMBIDATA, but the value is "bcm_datacomparisontable"; go by the value.
	 */
	public static final String FORM_BSMBIDATA= "bcm_datacomparisontable";

	//日期类型成员表
	public static final String KEY_ORGMEMBER_DATETYPE = "eb_datetypemembertree";

	//会计年度树
	public static final String KEY_FYMEMBER = "bcm_fymember";
	/**
	 * Equals KEY_FYMEMBER's value with "tree" appended. Most member/tree pairs below follow this
	 * rule, and the intercompany pair is the exception.
	 */
	public static final String KEY_FYMEMBER_ENTITY = "bcm_fymembertree";

	//场景树
	public static final String KEY_SCENARIOMEMBER = "bcm_scenemember";
	/**
	 * Follows the rule: "bcm_scenemember" + "tree". Both are literals, so the rule holds only as
	 * long as both are edited together.
	 */
	public static final String KEY_SCENARIOMEMBER_ENTITY = "bcm_scenemembertree";

	//变动类型树
	public static final String KEY_CHANGETYPEMEMBER = "bcm_changetypemember";
	/**
	 * Follows the rule: "bcm_changetypemember" + "tree".
	 */
	public static final String KEY_CHANGETYPEMEMBER_ENTITY = "bcm_changetypemembertree";

	//内部单位树
	public static final String KEY_INTERCOMPANYMEMBER = "bcm_intercompanymember";
	/**
	 * Breaks the pattern. KEY_INTERCOMPANYMEMBER is "bcm_intercompanymember", but this is
	 * "bcm_icmembertree", so appending "tree" to the former does not produce it.
	 */
	public static final String KEY_INTERCOMPANYMEMBER_ENTITY = "bcm_icmembertree";

	//我的单位查询树
	public static final String KEY_MYCOMPANYMEMBER = "bcm_mycompanymember";
	/**
	 * Follows the rule again: "bcm_mycompanymember" + "tree".
	 */
	public static final String KEY_MYCOMPANYMEMBER_ENTITY = "bcm_mycompanymembertree";

	//期间查询树
	public static final String KEY_PERIODMEMBER = "bcm_periodmember";
	/**
	 * "bcm_periodmember" + "tree". The same pair appears again further down under KEY_DM_ names.
	 */
	public static final String KEY_PERIODMEMBER_ENTITY = "bcm_periodmembertree";

	//流程树
	public static final String KEY_PROCESSMEMBER = "bcm_processmember";
	/**
	 * "bcm_processmember" + "tree".
	 */
	public static final String KEY_PROCESSMEMBER_ENTITY = "bcm_processmembertree";

	//币种树
	public static final String KEY_CURRENCYMEMBER= "bcm_currencymember";
	/**
	 * "bcm_currencymember" + "tree".
	 */
	public static final String KEY_CURRENCYMEMBER_ENTITY = "bcm_currencymembertree";

	//审计调整类型树
	public static final String KEY_AUDITTRIALMEMBER= "bcm_audittrialmember";
	/**
	 * "bcm_audittrialmember" + "tree".
	 */
	public static final String KEY_AUDITTRIALMEMBER_ENTITY = "bcm_audittrialmembertree";

	//合并单位版本
	public static final String KEY_VERSIONMEMBER= "bcm_eb_versionmember";
	/**
	 * Both values of this pair carry "bcm_eb_", unlike the plain "bcm_" pairs around them. The
	 * tree value is still the member value plus "tree".
	 */
	public static final String KEY_VERSIONMEMBER_ENTITY = "bcm_eb_versionmembertree";

	//规则树
	public static final String KEY_RULEMEMBER= "bcm_rulemember";
	/**
	 * "bcm_rulemember" + "tree".
	 */
	public static final String KEY_RULEMEMBER_ENTITY = "bcm_rulemembertree";

	//数据排序
	public static final String KEY_DATASORTMEMBER= "bcm_datasortmember";
	/**
	 * "bcm_datasortmember" + "tree".
	 */
	public static final String KEY_DATASORTMEMBER_ENTITY = "bcm_datasortmembertree";

	//指标树
	public static final String KEY_METRICMEMBER= "eb_metricmember";
	/**
	 * Both values of this pair use the "eb_" prefix with no "bcm_". The tree rule still holds:
	 * "eb_metricmember" + "tree".
	 */
	public static final String KEY_METRICMEMBER_ENTITY = "eb_metricmembertree";

	//用户自定义维度
	public static final String KEY_USERDEFINEDMEMBER= "bcm_userdefinedmember";
	/**
	 * "bcm_userdefinedmember" + "tree". The "t_bcm_" constant after the existing note uses a
	 * different prefix from every pair above.
	 */
	public static final String KEY_USERDEFINEDMEMBER_ENTITY = "bcm_userdefinedmembertree";
	//这里例外取主数据，因此业务方法要获取值的时候通过相关的方法。慎用。
	public static final String KEY_USERDEFINEDMEMBER_TABLE = "t_bcm_structofdefined";

	//科目树
	public static final String FORM_ACCOUNTMEMBER = "bcm_accountmember";
	/**
	 * Follows the tree rule, built from FORM_ACCOUNTMEMBER's value, even though that partner is
	 * named FORM_ rather than KEY_.
	 */
	public static final String KEY_ACCOUNTMEMBER_ENTITY = "bcm_accountmembertree";
	/**
	 * Shares the "bcm_structof" start with KEY_EXTENDMEMBER_TREE's "bcm_structofextend" further
	 * down. Its value is unrelated by construction to the account tree above.
	 */
	public static final String KEY_ACCOUNTMEMBER_PART = "bcm_structofaccountp";
	//科目控制精度表
	public static final String KEY_ACCOUNTMEMBER_SCALE = "bcm_accountscale";
	/**
	 * end
	 */

	public static final String PROPERTY_ENEITYID = "bcm_definedpropertyvalue";

	// 数据集合并
	public static final String FORM_MERGECONTROLLIST = "bcm_mergecontrollist";

	/**
	 * Shares the "controlstatus" ending with FORM_STAGE_CONTROLSTATUS on the next line. Only the
	 * leading word differs.
	 */
	public static final String FORM_MERGECONTROLSTATUS = "bcm_mergecontrolstatus";

	/**
	 * Same "controlstatus" ending as FORM_MERGECONTROLSTATUS, with "stage" as the leading word.
	 */
	public static final String FORM_STAGE_CONTROLSTATUS = "bcm_stagecontrolstatus";

	/**
	 * 合并计算确认
	 */
	public static final String FORM_BCM_MERGECALCONFIRM = "bcm_mergecalconfirm";

	/**
	 * 合并一致确认
	 */
	public static final String FORM_BCM_MERGEONECONFORM = "bcm_mergeoneconfirm";

	/**
	 * 合并核查配置
	 */
	public static final String FORM_BCM_SHOWCONFIG = "bcm_showconfig";
	/**
	 * 取消合并
	 */
	public static final String FORM_CANCELMERGE = "bcm_cancelmerge";

	/**
	 * The name says MERGEDATASET, but the value is "bcm_mergesetentity", without "data".
	 */
	public static final String KEY_MERGEDATASET = "bcm_mergesetentity";

	/**
	 * Unlike KEY_MERGEDATASET just above, this value does contain "mergedataset", followed by
	 * "log".
	 */
	public static final String KEY_MERGEDATASETLOG ="bcm_mergedatasetlog";

	/**
	 * The value reads "bcm_mergeprogressentity". Search for it by value rather than by the
	 * spelling in the name.
	 */
	public static final String FORM_MERGREPROGRESSENTITY = "bcm_mergeprogressentity";
	/**
	 * 内部票据及业务数据核查(通过BP)
	 */
	public static final String FORM_BCM_MERGECHECK = "bcm_mergecheckshowbybp";
	/**
	 * 数据核查结果展示界面
	 */
	public static final String FORM_BCM_SHOWMESSAGE = "bcm_showmessage";

	/**
	 * 合并流程控制表（工作流形式）
	 */
	public static final String FORM_FLOWTASK = "bcm_flowtask";

	/**
	 * 合并流程控制表
	 */
	public static final String FORM_MERGEENTITYCONTROL = "bcm_mergeentitycontrol";

	/**
	 * 多版本确认
	 */
	public static final String FORM_VERSIONEDCONFIRM = "bcm_versionedconfirm";

	/**
	 * Is a prefix of DOC_LIST's value ("bcm_documentlist") further down, so only equals tells them
	 * apart.
	 */
	public static final String FORM_DOCUMENT = "bcm_document";

	/**
	 * KEY_BCM_FILELISTENTITY further down holds this same literal. Both names compare equal.
	 */
	public static final String FORM_FILELISTENTITY = "bcm_filelistentity";

	/**
	 * Adds "move" to FORM_FILELISTENTITY's value with no separator.
	 */
	public static final String FORM_FILELISTENTITY_MOVE = "bcm_filelistentitymove";

	/**
	 * Adds "tree" to FORM_FILELISTENTITY's value with no separator.
	 */
	public static final String FORM_FILELISTENTITYTREE = "bcm_filelistentitytree";

	/**
	 * The name and value agree here: "bcm_periodmanageentity".
	 */
	public static final String FORM_PERIODMANAGEENTITY = "bcm_periodmanageentity";
	/**
	 * Contains "initperiod", also found in KEY_INITPERIOD's "bcm_initperiod", but adds "set" in
	 * front, so neither equals the other.
	 */
	public static final String FORM_SETINITPERIOD = "bcm_setinitperiod";

	/**关联方违规授信创建偏差表单*/
	public static final String FORM_OFFSETCTRLCONF = "bcm_offsetctrlconf";


	/**
	 * The six FORM_MULMEMBERF7_ int constants take the distinct values 1 to 6. Out of declaration
	 * order, they run SEQ 1, NUMBER 2, NAME 3, ID 4, RANGE 5, MID 6. Keep them distinct, because
	 * two equal values could not be told apart.
	 */
	public static final int FORM_MULMEMBERF7_ID = 4;
	/**
	 * 5, which sits between ID (4) and MID (6).
	 */
	public static final int FORM_MULMEMBERF7_RANGE = 5;
	/**
	 * 2, directly after SEQ (1).
	 */
	public static final int FORM_MULMEMBERF7_NUMBER = 2;
	/**
	 * 3, directly after NUMBER (2).
	 */
	public static final int FORM_MULMEMBERF7_NAME = 3;
	/**
	 * 6, the largest of the six.
	 */
	public static final int FORM_MULMEMBERF7_MID = 6;
	/**
	 * 1, the smallest of the six. Nothing here uses 0.
	 */
	public static final int FORM_MULMEMBERF7_SEQ = 1;

	/**
	 * 差异核查
	 */
	public static final String FORM_BCM_CELLDIFFERENCE = "bcm_celldifference";


	/**
	 * 新任务管理
	 */

	public static final String  FORM_TASK_LIST = "bcm_tasklist";

	/**
	 * The name uses the FROM_ prefix while its neighbours use FORM_. Both are simply part of the
	 * name, and the value follows the usual "bcm_" style.
	 */
	public static final String FROM_TASK_TASKEXPLAIN= "bcm_taskexplain";

	/**
	 * "bcm_taskparam" has no separator between its words. FROM_ is again just part of the name.
	 */
	public static final String FROM_TASK_TASKPARAM= "bcm_taskparam";

	/**
	 * Equals FORM_TASK_ENTITY's value ("bcm_taskconfig") with "edit" appended, typed out in full.
	 */
	public static final String FROM_TASK_TASKCONFIGEDIT= "bcm_taskconfigedit";

	/**
	 * "bcm_tasktem" is a prefix of FORM_TASKTEMPLATE's "bcm_tasktemplate" further down, so only
	 * equals separates them.
	 */
	public static final String FORM_TASK_TASKTEM= "bcm_tasktem";

	/**
	 * A standalone literal in the "bcm_task" family, ending in "forpre".
	 */
	public static final String FORM_TASK_TASKFORPRE= "bcm_taskforpre";

	/**
	 * The name puts VIEW last, while the value puts "view" first: "bcm_viewtaskrecord".
	 */
	public static final String FORM_TASKRECORD_VIEW = "bcm_viewtaskrecord";

	/**
	 * The name says USERDISENTITY, but the value is "bcm_userdistribute", without "entity".
	 */
	public static final String FORM_TASK_USERDISENTITY= "bcm_userdistribute";

	/**
	 * Uses underscores around "details", unlike most values in this group.
	 */
	public static final String FORM_TASK_USERDIS_DETAILS= "bcm_tasklistdis_details";

	/**
	 * Same literal as KEY_TASKSTATUS_ID near the top. Either name yields "bcm_taskstatus".
	 */
	public static final String FORM_TASK_STATUS= "bcm_taskstatus";


	/**
	 * The mixed-case name does not carry into the value, which is all lower case:
	 * "bcm_weaveinfoentity".
	 */
	public static final String FORM_Template_WeaveInfo= "bcm_weaveinfoentity";

	/**
	 * The name says VIEW, but the value is "bcm_template_distribution", with no view part.
	 */
	public static final String FORM_TEMDISTRIBUTE_VIEW = "bcm_template_distribution";

	/**
	 * "bcm_tempdis_cycletable" puts "tempdis" before "cycletable", the reverse order of
	 * FORM_CYCLETABLEDIS_ENTITY two lines down.
	 */
	public static final String FORM_TEMPDIS_CYCLETABLE = "bcm_tempdis_cycletable";

	/**
	 * Differs from FORM_CYCLETABLEDISENTITY's "bcm_cycletabledisentity" only by the underscore
	 * before "entity". The two never compare equal.
	 */
	public static final String FORM_CYCLETABLEDIS_ENTITY = "bcm_cycletabledis_entity";

	/**
	 * Is a prefix of both "bcm_cycletabledis_entity" and "bcm_cycletabledisentity", so a
	 * startsWith test on it matches all three.
	 */
	public static final String FORM_BCM_CYCLETABLE = "bcm_cycletable";

	/**
	 * The name says EXCUTE, while the value is "bcm_executetask"; search by value.
	 */
	public static final String FORM_TASK_EXCUTE = "bcm_executetask";
	
	/**
	 * Is a prefix of nothing else in the task family shown here. "bcm_mytask" differs from
	 * "bcm_usertask" in its leading word.
	 */
	public static final String FORM_MY_TASK = "bcm_mytask";

	/*********************************membership表标识************************************************/


	public static final String FORM_BOS_USERGROUPSTAFF = "bos_usergroupstaff";

	/**
	 * Is a prefix of FORM_BOS_USERTYPE, FORM_BOS_USER_GROUP, FORM_BOS_USERGROUPSTAFF and
	 * FORM_BOS_USERGROUPTREE values. A startsWith test on "bos_user" matches all of them.
	 */
	public static final String FORM_BOS_USER = "bos_user";

	/**
	 * Adds "type" to FORM_BOS_USER's value with no separator.
	 */
	public static final String FORM_BOS_USERTYPE = "bos_usertype";

	/**
	 * Is a prefix of "bos_usergroupstaff" and "bos_usergrouptree", held by two other constants.
	 */
	public static final String FORM_BOS_USER_GROUP = "bos_usergroup";

	/********************************dtsy表标识***********************************************************/

	public static final String FORM_DATA_DATASOURCE = "epbs_datasource";


	/*******************************权限表标识******************************************/

	public static final String FORM_PERM_MEMBER = "bcm_memberperm";

	/*******************************非财务模板*****************/

	public static final String FROM_TEMPLATE_NOFINANCIAL = "bcm_nofinancialentity";

	/*******************************基础权限******************************************/

	public static final String FROM_MODEL_PERM = "bcm_modelperm";//模型权限
	/**
	 * Same "modelperm" tail as FROM_MODEL_PERM's "bcm_modelperm" on the line above, but with the
	 * "epm_" prefix.
	 */
	public static final String FROM_EPM_MODELPERM = "epm_modelperm";//模型权限
	/**
	 * Shares the "modelperm_manager" tail with BCM_MODEL_PERM on the next line. Only the "report_"
	 * and "bcm_" prefixes differ.
	 */
	public static final String REPORT_MODEL_PERM = "report_modelperm_manager";
	/**
	 * Begins with FROM_MODEL_PERM's value "bcm_modelperm" and adds "_manager", as a separate
	 * literal.
	 */
	public static final String BCM_MODEL_PERM = "bcm_modelperm_manager";
	//数据权限
	public static final String FROM_DATA_AUTH = "bcm_data_auth_new";

	/**
	 * 权限分配表
	 */
	public static final String FROM_DATA_AUTH_ASSIG = "bcm_datapermissionassig";

	/**
	 * 对象权限授权列表
	 */
	public static final String FROM_AUTH_INFO = "bcm_auth_info";

	/**
	 * Prefixed "perm_", like PERM_ROLEPERM on the next line. These two differ only in "user"
	 * versus "role".
	 */
	public static final String PERM_USERPERM = "perm_userperm";
	/**
	 * "perm_roleperm" is contained in FORM_BCM_PERM_ROLEPERM's "bcm_perm_roleperm", but the two
	 * are not equal.
	 */
	public static final String PERM_ROLEPERM = "perm_roleperm";

	/**
	 * 管理范围分配列表
	 */
	public static final String FORM_CLASS_GRANT = "bcm_class_grant";

	/**
	 * 维度成员授权列表
	 */
	public static final String FORM_MEMBER_GRANT = "bcm_member_grant";

	/**
	 * 管理范围授权界面
	 */
	public static final String FORM_PERM_GRANT_AUTH = "bcm_perm_grant_auth";

	/**
	 * 功能权限界面
	 */
	public static final String FORM_BCM_PERM_ROLEPERM = "bcm_perm_roleperm";
	/*******************bcm_修改标识*****************/


	public static final String PERM_USERROLE = "perm_userrole";

	/**
	 * "perm_role" is the tail of BCM_PERM_ROLE's "bcm_perm_role" and FIDM_PERM_ROLE's
	 * "fidm_perm_role". An endsWith test on it matches all three.
	 */
	public static final String FORM_PERM_ROLE = "perm_role";

	//BCM角色表
	public static final String BCM_PERM_ROLE = "bcm_perm_role";

	/**
	 * Same "perm_role" tail as the two constants above, with the "fidm_" prefix.
	 */
	public static final String FIDM_PERM_ROLE = "fidm_perm_role";

	/**
	 *bcm多选F7 公共
	 */
	public static final String BCM_FORM_MEMBERMEULTIF7 = "bcm_multiplememberf7b_per";


	/*******************数采表标识*****************/

	public static final String FORM_DATACOLLECT = "bcm_datacollect";

	/**
	 * Is contained in FORM_INVDATACOLLECTLOG's and FORM_PAPERTEMDATACOLLECTLOG's values only after
	 * their extra word, so neither starts with this value.
	 */
	public static final String FORM_DATACOLLECTLOG = "bcm_datacollectlog";

	/**
	 * Inserts "inv" before "datacollectlog".
	 */
	public static final String FORM_INVDATACOLLECTLOG = "bcm_invdatacollectlog";

	/**
	 * Inserts "paper" before "datacollectlog". The name says PAPERTEM, but the value has no "tem".
	 */
	public static final String FORM_PAPERTEMDATACOLLECTLOG = "bcm_paperdatacollectlog";


	/** 数据采集选择页面 */
	public static final String FORM_PAGESELECT = "bcm_pageselect";

	/******************** 数采:业务规则执行结果统计表 ************************/
	public static final String FORM_ISBIZRULEENTITY = "bcm_isbizrule";

	/******************** 数采:业务规则执行结果统计表 ************************/
	public static final String FORM_ISBIZRULE = "bcm_isbizrulesetting";
	/**
	 * FORM_BCM_USER_ASSIGNPERM further down holds this same literal, "bcm_user_assignperm".
	 */
	public static final String FORM_PERM_USER_ASSIGNPERM = "bcm_user_assignperm";
	/**
	 * Prefixed "perm_" rather than "bcm_", unlike FORM_PERM_USER_ASSIGNPERM on the line above.
	 */
	public static final String FORM_PERM_USER_ASSIGNDISFUN = "perm_user_assigndisfun";

	/**
	 * Is not a prefix of BCM_MYTEMPLATE_CELLLOCK's "bcm_mytemplate_celllock", because the two
	 * values branch after "bcm_mytemplate".
	 */
	public static final String FORM_MYTEMPLATELIST = "bcm_mytemplatelist";

	/**
	 * Named EB, with the value "bcm_eb_user_assignperm". FORM_EB_BCM_USER_ASSIGNPERM further down
	 * holds the same literal.
	 */
	public static final String FORM_EB_PERM_USER_ASSIGNPERM = "bcm_eb_user_assignperm";

	/**
	 * Prefixed "eb_perm_". FORM_EB_ROLEORGUSER further down holds the same literal.
	 */
	public static final String FORM_EB_PERM_USER_ASSIGNROLE = "eb_perm_user_assignrole";

	/**
	 * Adds "_view" to FORM_PERM_MEMBER's "bcm_memberperm" as a separate literal.
	 */
	public static final String FORM_MEMBERPERM_VIEW = "bcm_memberperm_view";

	/**
	 * The name ends in VIEW, but the value ends in "_edit".
	 */
	public static final String FORM_EXCHANGERATEPLAN_VIEW = "bcm_exchangerateplan_edit";

	/**
	 * 汇率字段统计结果界面
	 */
	public static final String FORM_RATEFIELD_SETTING = "bcm_ratefieldsetting";
	/**
	 * Differs from FORM_RATEFIELD_SETTING's "bcm_ratefieldsetting" only in the last word, mapping
	 * versus setting.
	 */
	public static final String FORM_RATEFIELD_MAPPING = "bcm_ratefieldmapping";
	/**
	 * 汇率表
	 */
	public static final String KEY_EXCHANGERATE = "bcm_exchagerate";
	/**
	 * 汇率方案类型
	 */
	public static final String KEY_RATEPLANTYPE = "bcm_rateplantype";
	/**
	 * 引用上期成员映射
	 */
	public static final String KEY_RATEFORMULA = "bcm_rateformula";
	/**
	 * 汇率方案共享场景
	 */
	public static final String KEY_RATEPLANSHARESCENES = "bcm_rateplanscenes";

	/**
	 * Begins with the text "bcm_exchangerate", the same start as FORM_EXCHANGERATE's value, then
	 * branches to "_copyfrom".
	 */
	public static final String KEY_EXCHANGECOPY= "bcm_exchangerate_copyfrom";

	/**汇率转换 转换方案*/
	public static final String KEY_CONVERTSCHEME = "bcm_convertscheme";
	/**基础转换公式*/
	public static final String KEY_BASECVTFORMULA = "bcm_basecvtformula";
	/**自定义转换公式*/
	public static final String KEY_USERDEFCVTFORMULA = "bcm_userdefcvtformula";
	/**汇率转换-特殊汇率*/
	public static final String KEY_SPECIALRATE = "bcm_specialrate";
	/**汇率转换-折算路径*/
	public static final String KEY_CONVERTPATH = "bcm_convertpath";
	/**汇率转换-应用报表模板*/
	public static final String KEY_REPORTCONVERT = "bcm_reportconvert";

	/** 表确认明细页面 */
	public static final String FORM_CONFIRM ="bcm_confirm";

	/** 表调整*/
	public static final String FORM_CONFIRM_COPYHIS ="bcm_confirm_copyhis";

	/** 区域确认操作  */
	public static final String FORM_RANGE_CONFIRM ="bcm_rangeconfirm";
	/**
	 * Typed again as the leading part of two dotted literals below. Editing it alone leaves those
	 * dotted values pointing at the old text.
	 */
	public static final String FORM_REPORTADJUST = "bcm_rptadjust";
	/**
	 * Written as one literal, "bcm_rptadjust.commembentry", rather than built from
	 * FORM_REPORTADJUST. Changing that constant would not change this value's leading
	 * "bcm_rptadjust".
	 */
	public static final String FORM_REPORTADJUST_COMDIMENTITY = "bcm_rptadjust.commembentry";
	/** 自定义表类型，公共维度选择  */
	public static final String FORM_REPORTADJUSTTEMPLATE_COMDIMENTITY = "bcm_adjusttemplate.commembentry";
	/**
	 * Same dotted form as FORM_REPORTADJUST_COMDIMENTITY, ending in ".spreadmembentry". Its
	 * "bcm_adjusttemplate" counterpart just below follows the same pattern with a different base.
	 */
	public static final String FORM_REPORTADJUST_SPREADDIMENTITY = "bcm_rptadjust.spreadmembentry";
	/**自定义表类型，浮动区域维度选择  */
	public static final String FORM_REPORTADJUSTTEMPLATE_SPREADDIMENTITY = "bcm_adjusttemplate.spreadmembentry";
	/**点报表/单据的解锁按钮,导出/导入Excel,原始保存按钮,点【评论按钮】创建单据版本历史操作的表单 */
	public static final String FORM_ADJUSTCONTINUEHIS = "bcm_adjustcontinuehis";
	/**单据调整保存草稿后去相关数据页面 */
	public static final String FORM_REPORTADJUSTDATA = "bcm_rptadjustdata";
	/** 单据折算列设置 */
	public static final String FORM_ADJUSTCONVERTSET="bcm_adjustconvertset";
	/**单据分层抵销界面 */
	public static final String FORM_REPORTADJUSTLIST = "bcm_rptadjustentry_list";
	/** 报表调整草稿 */
	public static final String FORM_REPORTADJUSTENTRY = "bcm_rptadjustdraft_entry";
	/** 报表调整草稿复制到*/
	public static final String FORM_REPORTADJUSTCOPYTO = "bcm_reportadjustcopyto";
	/** 报表调整草稿复制从*/
	public static final String FORM_REPORTADJUSTCOPYFROM = "bcm_reportadjustcopyfrom";

	/** 单据查询方案 */
	public static final String FORM_REPORTADJUSTQUERYPLAN= "bcm_rptadjustqueryplan";
	/** 单据查询方案列表  */
	public static final String FORM_REPORTADJUSTQUERYLIST = "bcm_rptadjustquery_list";
	/** 单据查询方案编辑页面  */
	public static final String FORM_REPORTADJUSTQUERYEDIT = "bcm_rptadjustquery_edit";
	/**
	 * The name says REPORTADJUSTELIMSELECT, but the value is "bcm_adjustelimselect", with no
	 * "rpt".
	 */
	public static final String FORM_REPORTADJUSTELIMSELECT = "bcm_adjustelimselect";

	/** 币别*/
	public static final String FORM_BD_CURRENCY = "bd_currency";

	/**报表科目筛选设置*/
	public static final String FORM_BCM_MARRMAP = "bcm_carrymap";
	/** 我的看板单表取数标识 */
	public static final String BCM_CARD_MYVALUE = "bcm_card_myvalue";
	/** 看板取数（单表指标）标识 */
	public static final String REPORT_CARD_MYVALUE = "report_card_myvalue";
	/** 看板取数（单表指标）标识 */
	public static final String REPORT_CARD_FINANCIALDATA = "report_card_financialdata";
	/** 看板回显取数属性 */
	public static final String FORM_BCM_REPORT_CARDVALUE = "report_dashboard_setvalue";
	/** 基础资料-客商*/
	public static final String BD_CUSTOM = "bd_customer";

	/**模型年月期间表*/
	public final static String KEY_INITPERIOD = "bcm_initperiod";

	/**
	 * BCM_INITPERIODLIST further down holds the same literal, "bcm_initperiodlist".
	 */
	public final static String FORM_INITPERIODLIST = "bcm_initperiodlist";
	/**表样定制样式设置表单*/
	public final static String FORM_SPREADSTYLE = "bcm_spreadstyle";
	/** 集团联动映射表*/
	public final static String KEY_LINKAGEMAPPING = "bcm_linkagemapping";
	/** 集团联动映射配置列表*/
	public final static String FORM_LINKAGEMAPPINGCONFIG = "bcm_linkagemappingconfig";
	/** 报表联动配置界面*/
	public final static String FORM_RPTLINKAGE_ENTRY = "bcm_rptlinkage_entry";
	/*联动映射——基本信息设置*/
	public final static String FORM_LINKAGEBASEINFOSET = "bcm_linkagebaseinfoset";
	/*联动映射——显示维度选择*/
	public final static String FORM_LINKAGEDIMSHOWSELECT ="bcm_linkagedimshowselect";
	/*联动映射——映射维度使用设置*/
	public final static String FORM_LINKAGEDIMSETSELECT = "bcm_linkagedimsetselect";
	/*联动映射——作用域创建界面 -修改组名*/
	public final static String  FORM_LINKAGEMODIFYGROUPNAME = "bcm_modifygroupname";
	/*联动映射——作用域创建界面 -作用域创建(下发个体扩展默认值设置 )*/
	public final static String  FORM_LINKAGESCOPEOFCREATE = "bcm_linkagescopeofcreate";
	/**期初初始化维度界面*/
	public final static String KEY_BEGINPERIODDIMS = "bcm_beginperioddims";


	/** 转换差异分析表 */
	public final static String KEY_CONVERTDIFFERENCELIST = "bcm_convertdifferencelist";

	/**数据获取方案界面*/
	public final static String FORM_ISSCHEME = "bcm_isscheme";
	/**数据获取多选择模型界面*/
	public final static String FORM_NGMODEL = "bcm_isngmodel";
	/**数据获取多选择模型界面*/
	public final static String FORM_EPM_MODEL = "epm_model";
	/** 业务模型 */
	public final static String FORM_EB_DATASET = "eb_dataset";
	/**数据获取维度多选界面-过滤已映射维度，及参数比较表界面-过滤已映射维度*/
	public final static String FORM_EPM_DIMENSION= "epm_dimension";
	/**数据获取-映射初始化界面*/
	public final static String FORM_ISDIMMAPVIEW = "bcm_isdimmapview";
	/**数采映射界面--插件形式*/
	public final static String FORM_ISDIMMAPVIEW_V2 = "bcm_isdimmapview_v2";
	/**取数模式选择界面*/
	public final static String FORM_ISIMPORTMODE = "bcm_isimportmode";

	/**下发模型配置界面*/
	public final static String FORM_AI_SETTING= "bcm_aisetting";

	/**下发模型配置映射界面*/
	public final static String FORM_AIMAPPINGSETTING = "bcm_aimappingsetting";

	/**下发模型配置映射选项界面*/
	public final static String FORM_AIMAPPINGOPTION = "bcm_aimappingoption";

	/** 导入提示 */
	public final static String FORM_INTEGRATION_NOTICE= "bcm_integration_notice";

	/**获取外部数据方案界面*/
	public final static String FORM_DI_IMPORTMODE = "di_importmode";
	/**
	 *  数据集成-数据模型
	 */
	public final static String EPDM_DM ="epdm_dm";

	/**清除数据配置界面*/
	public final static String FORM_DI_CLEARDATACONFIG = "di_cleardataconfig";
	/**
	 * 获取模式选择界面
	 */
	public final static String FORM_ACQUISITIONMODE = "bcm_acquisitionmode";

	/**表样选择表单*/
	public final static String FORM_TEMPLATESELECT = "bcm_templateselect";

	/**获取外部扩展字段设置*/
	public final static String FORM_EXTTARGFIELDSETTING = "bcm_exttargfieldsetting";

	/**成员映射设置*/
	public final static String FORM_ISMEMMAPSETTING = "bcm_ismemmapsetting";

	/**公式映射设置_业务规则*/
	public final static String BCM_IS_FORMULAMAPPINGENT = "bcm_isformulamappingent";

	/**公用成员映射设置*/
	public final static String FORM_ISPUBMEMMAPPING = "bcm_pubmemmapping";

	/**获取外部公用属性映射设置*/
	public final static String FORM_ISPUBATTRMAPPING = "bcm_pubattrmapping";

	/**维度映射设置*/
	public final static String FORM_ISDIMMAP = "bcm_isdimmap";

	/**基础资料列表*/
	public final static String FORM_ISBASEENTLIST = "bcm_isbaseentlist";

	/**单个映射设置*/
	public final static String FORM_ISSINGLEMAP = "bcm_issinglemap";

	/**组合映射设置*/
	public final static String FORM_ISGROUPMAP = "bcm_isgroupmap";

	/**json配置导入*/
	public final static String FORM_ISMAPJSON = "bcm_ismapjson";

	/**创建方案基础数据*/
	public final static String FORM_INIRULEDATA = "bcm_iniruledata";

	/**映射设置界面*/
	public final static String BCM_REGRSCHEME_ADD = "bcm_regrscheme_add";

	/**网页配置界面*/
	public final static String BCM_REGRSCHEME_WEB = "bcm_regrscheme_web";

	/**导入映射设置界面*/
	public final static String BCM_REGR_IMPORTMAPPING = "bcm_regr_importmapping";
	/**模型单号关联关系设置*/
	public final static String BCM_REGR_NUMBERMAPPING = "bcm_regr_numbermapping";

	/**模型方案界面*/
	public final static String BCM_REGRSCHEME = "bcm_regrscheme";

	/**任务参数界面*/
	public final static String BCM_REPORTING_TASKPARAM = "bcm_reporting_taskparam";

	/**任务及状态界面*/
	public final static String BCM_REPORTING_TASK = "bcm_reporting_task";

	//组织归集方案
	public final static String FORM_SCHEMECOLLECTLOG = "bcm_schemecollectlog";

	/**场景指定表单*/
	public final static String FORM_ISSCHEMEASSIGN = "bcm_isschemeassign";
	/**清除数据配置界面*/
	public final static String FORM_ISCLEARDATACONFIG = "bcm_iscleardataconfig";

	/**场景指定查询表单*/
	public final static String FORM_ISSCHEMEASSIGNENTITY = "bcm_isschemeassignentity";

	/**取数方案界面*/
	public final static String FORM_SCHEMEDATASOURCE = "bcm_schemedatasource";

	/**取数方案目录界面*/
	public final static String FORM_DATASOURCECATALOG= "bcm_datasourcecatalog";

	/**集成系统表单*/
	public final static String FORM_ISDATASOURCE = "bcm_isdatasource";

	/**集成系统关联表单*/
	public final static String FORM_ISDATASOURCEJION = "bcm_isdatasourcejion";

	/**执行记录*/
	public final static String FORM_ISSCHEMEEXECUTEREC = "bcm_isschemeexecuterec";

	/**归集方案日志*/
	public final static String FORM_ISSCHEMECOLLECTLOG = "bcm_isschemecollectlog";

	/**取数公式设置*/
	public final static String FORM_ISFORMULASETTING = "bcm_isformulasetting";

	/**基础资料配置*/
	public final static String FORM_BDCONFIG = "bcm_bdconfig";
	/**基础资料列表配置*/
	public final static String FORM_BDCONFIGLITS = "bcm_bdconfiglist";
	/**选择基础资料配置*/
	public final static String FORM_SELECTBDCONFIG = "bcm_selectbdconfig";
	/**基础资料配置类型*/
	public final static String FORM_BDCONFIGTYPE = "bcm_bdconfigtype";
	/**取数方案目录*/
	public final static String FORM_SCHEMECATALOG="bcm_schemecatalog";
	/**方案编辑界面*/
	public final static String FORM_SCHEMEENTITY="bcm_schemeentity";
	/**维度明细展示界面*/
	public final static String FORM_DIMMAPPING="bcm_dimmapping";
	/**维度关系参照表单*/
	public final static String FORM_DIMMEMBERMAPPING="bcm_dimmembermapping";
	/**映射关系组合参照*/
	public final static String FORM_DIMCOMBMAPPING = "bcm_dimcombmapping";
	
	/**  公用辅助项	*/
	public final static String FORM_DIMSETCOMMONASSIST = "bcm_dimsetcommonassist";
	/**维度列表展示界面*/
	public final static String FORM_DIMENSIONMANAGER="bcm_dimensionmanager";
	/**方案场景界面*/
	public final static String FORM_SCHEMESCENE="bcm_schemescene";
	/**数据采集调用集成接口*/
	public final static String FORM_DSMAINDATA="bcm_dsmaindata";
	/** 当期主控数据*/
	public final static String FORM_DSCURRMAINDATA="bcm_dscurrmaindata";
	/** 组织主控数据 */
	public final static String FORM_DSORGMAINDATA="bcm_dsentitymaindata";
	/** 科目主控数据	*/
	public final static String FORM_DSACCOUTMAINDATA="bcm_dsacctmaindata";
	/** 调整数据*/
	public final static String FORM_DSADJUSTDATA="bcm_dsadjustdata";
	/**  管理报告结果*/
	public final static String FORM_DSLGADJUSTDATA="bcm_dslgadjdata";
	/**	数据分配界面界面	*/
	public final static String FORM_SCHEMEASSIGN="bcm_schemeassign";
	/**	方案配置界面	*/
	public final static String FORM_SCHEMEASSIGNENTITY="bcm_schemeassignentity";
	/**维度无映射展示界面*/
	public final static String FORM_DIMNOMAPPINGVIEW="bcm_nomappingview";
	/**维度无映射展示界面*/
	public final static String FORM_DIMNOMAPPINGWELKINVIEW="bcm_nomappingwelkinview";
	/**维度映射移动界面*/
	public final static String FORM_SCHEMEMOVE="bcm_schememove";
	/**源系统文件成员映射界面*/
	public final static String FORM_SRCDIMMEMBENTRY="bcm_srcdimmembentry";
	/**源系统成员映射界面*/
	public final static String FORM_SRCDIMBASEDATA="bcm_srcdimbasedata";
	/**源系统成员映射界面_多dimnumer值*/
	public final static String FORM_MULTISELECT_F7="bcm_multiselect_f7";
	/**  转EXCEL导入配置*/
	public final static String FORM_ISEXCELIMPORT_CONFIG = "bcm_isexcelimport_config";
	/** 初始化名称设置 */
	public final static String FORM_ISINIENAMERULE = "bcm_isinienamerule";
	/** 产品关联表*/
	public final static String FORM_ISPRODUCT="bcm_isproduct";
	/** 组织机构表*/
	public final static String FORM_DS_ENTITY="ds_orgunit";
	/** 科目表*/
	public final static String FORM_DS_ACCOUNTVIEW="ds_account";
	/** 科目表目科目表*/
	public final static String FORM_DS_ACCOUNTTABLE="ds_accounttable";
	/** 项目表*/
	public final static String FORM_DS_RPTITEM="ds_rptitem";
	/** 会计期间*/
	public final static String FORM_DS_YEARPERIODSRCDIM="ds_period";
	/** 币别表*/
	public final static String FORM_DS_CURRENCY="ds_currency";
	/** 变动类型表*/
	public final static String FORM_DS_CHANGETYPE="ds_changetype";
	/** 数据元素表*/
	public final static String FORM_DS_DATAELEMENT="ds_dataelement";
	/** 辅助维类型*/
	public final static String FORM_DS_ASSTACTTYPE="ds_asstacttype";
	/** 辅助项组表*/
	public final static String FORM_DS_ASSTACTGROUP="ds_asstactgroup";
	/** 辅助项表*/
	public final static String FORM_DS_ASSTACT="ds_asstact";
	/** 数据元素表*/
	public final static String FORM_DS_REPORTTYPE="ds_reporttype";
	/** 会计期间*/
	public final static String FORM_DS_REPORTPERIOD="ds_reportperiod";
	/** 客商表*/
	public final static String FORM_DS_CUSTOMER="ds_customer";
	/** 供应商表*/
	public final static String FORM_DS_SUPPLIER="ds_supplier";
	/** 来源系统*/
	public final static String FORM_DS_SRCSYSTYPE="ds_srcsystype";

	/**执行记录*/
	public final static String FORM_SCHEMEEXECUTEREC = "bcm_schemeexecuterec";
	/** 会计年度表*/
	public final static String FORM_DS_FISCALYEAR="ds_fiscalyear";
	/** 会计期间*/
	public final static String FORM_DS_FISCALPERIOD="ds_fiscalperiod";
	/**准入映射维度展示界面*/
	public final static String FORM_DIMMAPPINGWELKIN="bcm_dimmappingwelkin";
	/**准入映射关系展示界面*/
	public final static String FORM_DIMMEMBWELKIN="bcm_dimmembwelkin";
	/**准入映射关系组合展示界面*/
	public final static String FORM_DIMCOMBWELKIN="bcm_dimcombwelkin";
	/**	是否启用日志操作界面*/
	public final static String FORM_ISEVENTLOG="bcm_iseventlog";
	/**EAS 任务配置界面*/
	public final static String FORM_EASMEMBERMAP="bcm_easmembermap";
	/**	开启bcm_sys_log_operation*/
	public final static String FORM_SYS_LOG_OPERATION="bcm_sys_log_operation";
	/**获取方式查询*/
	public final static String FORM_FETCHTYPE= "bcm_fetchtype";
	/**取数参数设置-联查用*/
	public final static String FORM_RECLASSPARAM = "bcm_reclassparam";
	/**主控数据(组织)*/
	public final static String FORM_DSENTITYMAINDATA= "bcm_dsentitymaindata";

	/** 是否开启页签映射*/
	public final static String KEY_ISSHEETMAPPING = "bcm_issheetmapping";
	/** ISS页签映射配置*/
	public final static String FORM_ISSHEETMAPPINGLIST = "bcm_issheetmappinglist";
	/**SAP财务报表数据取数 页签映射*/
	public final static String FORM_ISSHEETMAPPING = "bcm_issheetmappingedit";
	/**页签映射界面 成员选择器*/
	public final static String FORM_ISSPAGEMEMSELECT = "bcm_isspagememberselect";
	/**页签映射界面 维度选择器*/
	public final static String FORM_ISSPAGEDIMSELECT = "bcm_isspagedimselect";
	/** RPA方案*/
	public final static String FORM_ISRPASCHEME = "bcm_isrpascheme";
	/**浮动映射区域SAP取数*/
	public final static String FORM_ISFLOATAREAMAPPING = "bcm_isfloatareamapping";
	/**EAS对外接口*/
	public final static String BCM_ISGROUPSETTING4EXPORT = "bcm_isgroupsetting4export";
	/**公式方案*/
	public final static String BCM_ISFORMULASCHEME = "bcm_isformulascheme";
	/**公式方案任务编辑*/
	public final static String FORM_ISFORMULASCHEMEDIT = "bcm_isformulaschemeedit";
	/**公式映射表单任务编辑*/
	public final static String FORM_ISFORMULAMAPPINGEDIT = "bcm_isformulamappingedit";
	/**浮动区域映射设置*/
	public final static String BCM_ISFLOATMAPPING = "bcm_isfloatmapping";
	/**浮动区域映射设置*/
	public final static String FORM_ISFLOATMAPPINGEDIT = "bcm_isfloatmappingedit";
	/**浮动区域映射设置 导入*/
	public final static String FORM_ISFLOATMAPPING_IMPORT = "bcm_isfloatmappingimport";

	/**
	 * Shares "bcm_cellmappingarea" with BCM_CELLMAPPINGAREALIST on the next line. Only "mark"
	 * versus "list" differs.
	 */
	public final static String BCM_CELLMAPPINGAREAMARK= "bcm_cellmappingareamark";
	/**
	 * Ends in "list" where its neighbour ends in "mark".
	 */
	public final static String BCM_CELLMAPPINGAREALIST = "bcm_cellmappingarealist";

	/**SAP凭证取数配置——排序汇总设置界面*/
	public final static String BCM_ISGROUPSETTINGFEILDS= "bcm_isgroupsettingfeilds";
	/**SAP凭证取数配置——分组汇总设置界面*/
	public final static String BCM_ISGROUPSETTINGGROUPBY= "bcm_isgroupsettinggroupby";

	/**RPA 集团实体成员映射*/
	public final static String BCM_RPAENTITYENTRY= "t_bcm_rpaentityentry";


	/**指标取数方案*/
	public final static String BCM_ISRPTSCHEMELIST= "bcm_isrptschemelist";

	/**预核查基本信息填报*/
	public final static String FORM_CHECKEDBASICINFO= "bcm_checkedbasicinfo";
	/**检查项配置单表主页面*/
	public final static String  FORM_CHECKEDBASICSINGLEINFO= "bcm_chkinfosubpage";
	/**
	 * Shares "bcm_checked" with FORM_CHECKEDBASICINFO and FORM_CHECKEDMAINPAGE. The tail "formula"
	 * sets it apart.
	 */
	public final static String FORM_CHECKEDFORMULA= "bcm_checkedformula";
	/**
	 * "bcm_checkedmainpage" is not FORM_BCM_CHECKMAINPAGE's "bcm_checkmainpage". The "ed" makes
	 * them different strings.
	 */
	public final static String FORM_CHECKEDMAINPAGE= "bcm_checkedmainpage";
	/**错报列表*/
	public final static String FORM_CHECKUPLIST= "bcm_checkuplist";
	/** 检查项配置-配置展示信息-》检查项配置-配置展示信息 */
	public final static String FORM_CHKDISPLAYSETTING = "bcm_chkdisplaysetting";
	/** 检查项配置-配置展示信息-》检查项配置-配置公式信息 */
	public final static String FORM_CHKFORMULASETTING = "bcm_chkformulasetting";
	/** 发言单查询界面 */
	public final static String FORM_CHKREPORT = "bcm_chkreport";
	/** 检查项配置-表样配置 */
	public final static String FORM_CHKSETTINGRPT = "bcm_chksettingrpt";
	/** 公式查询页面 */
	public final static String FORM_CHKSPEECHLIST = "bcm_chkspeechlist";
	/** 检查步骤（点检查报表补充的）表单 */
	public final static String FORM_CHKFORMULASETTING_ENTITY = "bcm_chkformulasetting.memberrange";

	/** 强制通过设置界面 */
	public final static String FORM_CHKFORCEPASSNOTE = "bcm_chkforcepassnote";
	/** 根据发言单号收集操作数据 */
	public final static String FORM_CHKNOTEEDIT_ENTITY = "bcm_chknoteedit";
	/** 查看审核信息界面 */
	public final static String FORM_CHKNOTEINFO = "bcm_chknoteinfo";
	/**
	 * Same literal as FORM_ISSCHEME, "bcm_isscheme". The shorter name does not mean a different
	 * value.
	 */
	public final static String FORM_SCHEME = "bcm_isscheme";
	/** 预核查补充材料 */
	public final static String FORM_CHKATTACHMENT = "bcm_chkattachment";
	/** 批量修复 */
	public final static String FORM_CHKBATCHEDIT = "bcm_chkbatchedit";

	/** 合并加载界面 **/
	public final static String REPORT_LOADING = "report_loading";

	/** 集团期间 */
	public final static String KEY_SCENEPERIOD = "sceneperiod";
	/** 场景CSL方案 */
	public final static String KEY_SCENECSLSCHEME = "scenecslscheme";
	/** 基础数据主键*/
	public final static String KEY_BASEDATAID = "fbasedataid";
	/** 基础数据主键*/
	public final static String KEY_PKID = "pkid";

	/** 场景-币种比例*/
	public final static String FORM_SCENE_CURRENCYSCALE = "bcm_scene_currencyscale";
	/**
	 * Unlike the prefixed identifiers, this and the next three hold short prefix-less words.
	 * "currencyid" is the only one of the four ending in "id".
	 */
	public final static String FORM_SCENE_CURRENCYSCALE_ID ="currencyid";
	/**
	 * "currencynum" shares the "currency" start with the ID and NAME keys around it.
	 */
	public final static String FORM_SCENE_CURRENCYSCALE_NUM = "currencynum";
	/**
	 * "currencyname" shares the "currency" start with the ID and NUM keys.
	 */
	public final static String FORM_SCENE_CURRENCYSCALE_NAME = "currencyname";
	/**
	 * The name ends in SCALE, but the value is "cbscale", which does not share the "currency"
	 * start of the other three.
	 */
	public final static String FORM_SCENE_CURRENCYSCALE_SCALE = "cbscale";

	/** 预核查附件 */
	public final static String BCM_CHKATTACHMENT = "bcm_chkattachment";

	/**
	 * "bcm_checkconfirm" is unrelated by construction to FORM_CONFIRM's "bcm_confirm", though it
	 * contains that value's tail.
	 */
	public final static String FORM_CHECKCONFIRM = "bcm_checkconfirm";

	//合并单元格配置
	/** 表样合并-允许被跨单元格覆盖 */
	public static final String TEMPLATE_CELL_NOT_CROSS = "not_cross";
	/** 表样合并-跨列数 */
	public static final String TEMPLATE_CELL_CROSS_NUMS = "cross_nums";
	/** 表样合并-跨列名称 */
	public static final String TEMPLATE_CELL_CROSS_NAME= "cross_name";
	/** 表样合并-不允许编辑*/
	public static final String TEMPLATE_CELL_EDIT_CROSS = "edit_cross";

	//跳过更新
	/** 表样跳过更新*/
	public static final String TEMPLATE_CELL_SKIP_UPDATE = "skip_update";

	//是否允许修改合计公式
	/** 公式名称*/
	public static final String TEMPLATE_CELL_FORMULA_NAME = "formula_name";
	/** 公式标识*/
	public static final String TEMPLATE_CELL_FORMULA_NUMS = "formula_number";
	/** 是否允许更改*/
	public static final String TEMPLATE_CELL_DEFINED_FORMULA = "defined_formula";
	/** 保持不变*/
	public static final String TEMPLATE_CELL_NO_FORMULA = "no_formula";
	/** 仅本次修改公式*/
	public static final String TEMPLATE_CELL_FORMULA_EDIT_THISTIME = "formula_edit_thistime";

	/** 版权信息*/
	public static final String BCM_RIGHTSINFO = "bcm_rightsinfo";
	/** 版权信息*/
	public static final String BCM_RIGHTINFOLIST = "bcm_rightinfolist";

	/** 版权信息结果处理表*/
	public static final String BCM_RIGHTSINFODATA = "bcm_rightsinfodata";

	/**纸模板页面设置数据*/
	public static final String FORM_PAPERPAGESET = "bcm_paper_pagesetting";

	/**
	 * Not the same as FORM_BCM_PAPERLIST's neighbour FORM_PAPER_TEMPLATE_LIST
	 * ("bcm_papertemplatelist"), since this value has no "template".
	 */
	public static final String FORM_BCM_PAPERLIST= "bcm_paperlist";

	/** 纸模板分发排序**/
	public static final String FORM_TEMPLATE_ORDER_POPUP= "bcm_template_order_popup";

	/**
	 * The name reads FORM_PAPERTEMPLATE, but the value is "bcm_papertmpl_process".
	 * FORM_PAPER_TEMPLATE, with an underscore in the name, holds "bcm_papertemplate", so the two
	 * names nearly match while their values do not.
	 */
	public static final String FORM_PAPERTEMPLATE = "bcm_papertmpl_process";

	/**
	 * Is a prefix of FORM_BCM_WORKPAPER_LIST's "bcm_workpaper_list", so only equals distinguishes
	 * them.
	 */
	public static final String FORM_WORKPAPER = "bcm_workpaper";

	/**
	 * The name says COLEDIT, but the value is "bcm_coldimension".
	 */
	public static final String FORM_COLEDIT = "bcm_coldimension";

	/**
	 * Inserts "multi" before "workpaper", as a separate literal from FORM_WORKPAPER.
	 */
	public static final String FORM_MULTI_WORKPAPER = "bcm_multiworkpaper";

	/**用户组用户数据权限*/
	public static final String FORM_BCM_USER_ASSIGNPERM= "bcm_user_assignperm";
	/**用户组用户数据权限--财务云*/
	public static final String FORM_FIDM_USER_ASSIGNPERM= "fidm_user_assignperm";
	/**用户组用户数据权限*/
	public static final String FORM_EB_BCM_USER_ASSIGNPERM= "bcm_eb_user_assignperm";
	/**角色界面*/
	public static final String FORM_BCM_ROLE="bcm_role";

	/**功能权限复制*/
	public static final String FORM_BCM_COPYPERM="bcm_copyperm";

	/**数据权限复制*/
	public static final String FORM_FIDM_COPYPERM="fidm_copyperm";
	/**组织授权*/
	public static final String FORM_BCM_USER_PERM="bcm_usergroupuser";
	/** 分配功能权限*/
	public static final String  PERM_DISFUNPERM ="perm_disfunperm";

	/**角色组织用户*/
	public static final String FORM_BCM_ROLEUSERORG="bcm_roleuserorg";

	/**角色组织维度用户*/
	public static final String FORM_BCM_ROLEORGUSER="bcm_roleorguser";
	/**角色组织用户--财务云*/
	public static final String FORM_FIDM_ROLEUSERORG="fidm_roleuserorg";
	/**角色组织维度用户--财务云*/
	public static final String FORM_FIDM_ROLEORGUSER="fidm_roleorguser";
	/**授权界面--财务云*/
	public static final String FORM_FIDM_AUTH="fidm_auth";

	/**角色组织维度用户*/
	public static final String FORM_EB_ROLEORGUSER = "eb_perm_user_assignrole";

	/**用户组授权*/
	public static final String FORM_BCM_USER_ASSIGNROLE= "bcm_user_assignrole";
	/**用户组授权--财务云*/
	public static final String FORM_FIDM_USER_ASSIGNROLE= "fidm_user_assignrole";

	/**用户组上级用户树*/
	public static final String FORM_BOS_USERGROUPTREE="bos_usergrouptree";

	/**权限组复制*/
	public static final String FORM_BOS_COPYPERM="bos_copyperm";

	/**系统权限*/
	public static final String FORM_BCM_SYSTEMPERM_REPORT="bcm_systemperm_report";

	/**枚举值*/
	public static final String FORM_BCM_ENUMVALUE="bcm_enumvalue";

	/**枚举编辑*/
	public static final String FORM_BCM_ENUMEDIT="bcm_enumedit";

	/**js设置*/
	public final static String FORM_BCM_CONFIGSETTING = "bcm_configsetting";

	/**js批量设置*/
	public final static String FORM_BCM_BATCHCONFIGSETTING = "bcm_batchconfigsetting";

	/**调整业务类型配置*/
	public final static String FORM_BCM_ADJUSTBIZTYPECONFIG = "bcm_adjustbiztypeconfig";

	/** 浮动颜色设置*/
	public final static String BCM_FLOATCOLORCONFIG = "bcm_floatcolorconfig";

	/**js设置cm024*/
	public final static String FORM_BCM_CONFIGSETTINGCM024 = "bcm_configsetting_cm024";

	/**js设置cm044*/
	public static final String FORM_BCM_CONFIGSETTINGCM044 = "bcm_configsetting_cm044";

	/**js设置cm056*/
	public static final String FORM_BCM_CONFIGSETTINGCM056 = "bcm_splastyearconfig";

	/**js设置导出组织*/
	public static final String FORM_BCM_CONFIGSETTING_EXPTORG = "bcm_configsetting_exptorg";

	/**js设置cm021*/
	public static final String FORM_BCM_CONFIGSETTINGCM021 = "bcm_configsetting_cm021";

	/**单据穿透*/
	public static final String FORM_BCM_RPTADJUSTQUERY_CHECK = "bcm_rptadjustquery_check";

	/** 汇总查询单据模板*/
	public static final String FORM_BCM_RPTADJUSTQUERYT = "bcm_rptadjustcheck_queryt";

	/** 批量取数*/
	public static final String FORM_BCM_EB_REPORT_LIST = "bcm_eb_report_list";

	/** 审计底稿*/
	public static final String FORM_BCM_REPORT_LIST = "bcm_report_list";

	/** 审计底稿查询*/
	public static final String FORM_BCM_REPORT_SEARCH = "bcm_report_search";

	/** CSL 表汇总*/
	public static final String FORM_BCM_CSLREPORT_LIST = "bcm_cslreport_list";
	/**财务检查映射设置界面*/
	public static final String FORM_BCM_CHECKMAINPAGE = "bcm_checkmainpage";
	/**单据分层抵销草稿界面*/
	public static final String FORM_BCM_RPTADJUSTENTRY_MERGE = "bcm_rptadjustentry_merge";
	/** 公司抵销初稿界面*/
	public static final String FORM_BCM_RPTADJUSTENTRY_OFFSET = "bcm_rptadjustentry_offset";
	/** 合并调整初稿界面*/
	public static final String FORM_BCM_RPTADJUSTENTRY_DJUST = "bcm_rptadjustentry_djust";

	/**
	 * Matches FORM_BCM_RPTADJUSTENTRY_MERGE's value with "entry" swapped for "draft".
	 */
	public static final String FORM_BCM_RPTADJUSTDRAFT_MERGE = "bcm_rptadjustdraft_merge";

	/**
	 * Matches FORM_BCM_RPTADJUSTENTRY_OFFSET's value with "entry" swapped for "draft".
	 */
	public static final String FORM_BCM_RPTADJUSTDRAFT_OFFSET = "bcm_rptadjustdraft_offset";

	/**
	 * Swapping "draft" for "entry" in this value gives "bcm_rptadjustentry_adjust", which is not
	 * FORM_BCM_RPTADJUSTENTRY_DJUST's value, because that one ends in "_djust".
	 */
	public static final String FORM_BCM_RPTADJUSTDRAFT_ADJUST = "bcm_rptadjustdraft_adjust";

	/** 汇率转换 转换方案*/
	public static final String FORM_BCM_CONVERTDIFFINFO = "bcm_convertdiffinfo";
	/**
	 * Shares "bcm_convertdiff" with FORM_BCM_CONVERTDIFFINFO on the line above. Only "entity"
	 * versus "info" differs.
	 */
	public static final String FORM_BCM_CONVERTDIFFENTITY = "bcm_convertdiffentity";

	/** 差异核查界面**/
	public static final String FORM_CONVERTDIFF = "bcm_convertdiffmainpage";
	/**
	 * Same "bcm_convertdiff" start as FORM_CONVERTDIFF's "bcm_convertdiffmainpage", ending in
	 * "formula".
	 */
	public static final String FORM_CONVERTDIFF_FORMULA = "bcm_convertdiffformula";
	/**
	 * The name separates DIFFRANGE with an underscore before DIFF, while the value is
	 * "bcm_convertdiffrange" with no separator.
	 */
	public static final String FORM_CONVERT_DIFFRANGE = "bcm_convertdiffrange";

	/** 合并期初年设置 */
	public static final String FORM_EB_SETBASEYEAR = "bcm_eb_setbaseyear";
	/** 合并结转表 */
	public static final String FORM_CARRYENTITY = "bcm_carryentity";
	/** 合并结转界面 */
	public static final String BCM_CARRY_DIM_SETTING = "bcm_carrydimsetting";
	/** 合并结转-合并结转列表 */
	public static final String FORM_CARRYLIST = "bcm_carrylist";
	/** 合并journl set*/
	public static final String FORM_BCM_INVRELATIONSET = "bcm_invrelationset";
	/** 合并journl */
	public static final String FORM_BCM_INVRELATION_SET = "bcm_invrelation_set";
	/** 合并journl change news */
	public static final String FORM_BCM_INVSHARECHANGE = "bcm_invsharechange";
	/** 合并股权关系设置 */
	public static final String FORM_BCM_INVSHARERELA = "bcm_invsharerela";
	/** 合并journl change news */
	public static final String FORM_BCM_INVCHANGEENTRY = "bcm_invchangeentry";
	/** 股权结构导入 */
	public static final String FORM_BCM_INVSTRUCTURETABLE = "bcm_invstructuretable";

	/** 合并股权关系报表设置 */
	public static final String FORM_BCM_INVSHARERELA_REPORT = "bcm_invsharerela_report";

	/** 合并journl change acc news */
	public static final String FORM_BCM_INVCHANGEACCT = "bcm_invchangeacct";

	/** 合并journl change acc news */
	public static final String FORM_BCM_INVCHANGESTATUS = "bcm_invchangestatus";

	/** 合并抵销表 */
	public static final String FORM_BCM_INVELIMTEMPLATE = "bcm_invelimtemplate";

	/** 合并抵销表 FIDM*/
	public static final String FORM_BCM_INVELIMTEMPLATEBASE = "bcm_invelimtemplatebase";

	/** 合并抵销-单据分层抵销 */
	public static final String FORM_BCM_INVTEMSELECT = "bcm_invtemselect";

	/** 合并抵销-单据分层抵销 */
	public static final String FORM_BCM_INVCHANGEFORMULA = "bcm_invchangeformula";

	/** 合并抵销列界面 */
	public static final String FORM_BCM_INVCHANGELIST = "bcm_invelimlist";

	/** 合并抵销列界面 */
	public static final String FORM_BCM_INVEXRATEFORMULA = "bcm_invexrateformula";

	/** 合并抵销模板多场景设置 */
	public static final String FORM_BCM_TEMPLATEMUTISCENCESET = "bcm_templatemutiscenceset";

	/**
	 * Is a prefix of FORM_BCM_RPTADJUST_LIST_DT's "bcm_rptadjust_list_dt" two lines down.
	 */
	public static final String FORM_BCM_RPTADJUST_LIST = "bcm_rptadjust_list";

	/**
	 * The name says INTR_REPORT_LIST, while the value is "bcm_intrreportlist", with no underscores
	 * after the prefix.
	 */
	public static final String FORM_BCM_INTR_REPORT_LIST = "bcm_intrreportlist";

	/**
	 * Adds "_dt" to FORM_BCM_RPTADJUST_LIST's value as a separate literal.
	 */
	public static final String FORM_BCM_RPTADJUST_LIST_DT = "bcm_rptadjust_list_dt";


	/** 单据基本信息 */
	public static final String FORM_BCM_ADJUSTBASICINFO = "bcm_adjust_basicinfo";


	//单据调整--批量调整

	public static final String FORM_BCM_WORKPAPER_LIST = "bcm_workpaper_list";

	/**
	 * First of three "bcm_adjustoffset_" values that differ only in the final word: entry, bottom,
	 * common.
	 */
	public static final String FORM_BCM_ADJUSTOFFSET_ENTRY = "bcm_adjustoffset_entry";

	/**
	 * "bcm_adjustoffset_bottom".
	 */
	public static final String FORM_BCM_ADJUSTOFFSET_BOTTOM = "bcm_adjustoffset_bottom";

	/**
	 * "bcm_adjustoffset_common".
	 */
	public static final String FORM_BCM_ADJUSTOFFSET_COMMON = "bcm_adjustoffset_common";

	//单据调整--手工新增

	public static final String FORM_BCM_ADJUSTMENT_BASIC = "bcm_adjustment_basic";

	/**
	 * Shares "bcm_adjustment_" with the basic, link, basicinfo and template constants around it.
	 */
	public static final String FORM_BCM_ADJUSTMENT_SOURCE = "bcm_adjustment_source";

	/**
	 * The name ends in a lower-case k, while the value is all lower case, "bcm_adjustment_link".
	 */
	public static final String FORM_BCM_ADJUSTMENT_LINk = "bcm_adjustment_link";

	/**
	 * Not FORM_BCM_ADJUSTBASICINFO's "bcm_adjust_basicinfo". This value has "adjustment", and the
	 * two are separate strings.
	 */
	public static final String FORM_BCM_ADJUSTMENTBASICINFO = "bcm_adjustment_basicinfo";

	/**
	 * Ends in "template" after the shared "bcm_adjustment_" stem.
	 */
	public static final String FORM_BCM_ADJUSTMENTTEMPLATE = "bcm_adjustment_template";

	/**
	 * Shares "bcm_invsheet" with FORM_BCM_INV_SHEET_TTPL_ENTRYS on the next line.
	 */
	public static final String FORM_BCM_INV_SHEET_ACC_LAYOUT = "bcm_invsheetacclayout";
	/**
	 * The value spells "ttpl" with two t's after "invsheet", so any lookup must use the value
	 * exactly as written.
	 */
	public static final String FORM_BCM_INV_SHEET_TTPL_ENTRYS = "bcm_invsheetttplentrys";
	
	//贯彻新会标匹配计算
	public static final String FORM_ADJERULECOMPUTE = "bcm_adjerulecompute";
	
	//CWP数据管理系统
	public static final String FORM_CWPPORTPROCESS = "bcm_cwpportproces";
	/**
	 * Shares "bcm_cwpreport_" with the copydata constant on the next line. Only the last word
	 * differs.
	 */
	public static final String FORM_BCM_CWPREPORT_LIST = "bcm_cwpreport_list";
	/**
	 * Ends in "copydata" after the shared "bcm_cwpreport_" stem.
	 */
	public static final String FORM_BCM_CWPREPORT_COPYDATA = "bcm_cwpreport_copydata";
	
	/**年结结转*/
	public static final String FORM_ANNUALACCOUNT = "bcm_annualaccount";
	/**自定义主控数据*/
	public static final String FORM_REPORTDATA = "bcm_reportdata_custseting";

	/** 分析方案*/
	public static final String FORM_BCM_ANALYTICSSOLUTION ="bcm_analyticssoluentry";
	/**动态分析方案*/
	public static final String FORM_BCM_ANALYTICSDIMCDESIGN = "bcm_analyticsdimdesign";
	/**动态分析高级设置*/
	public static final String FORM_BCM_ANALYTICSEXTDESIGN = "bcm_analyticsextdesign";

	/** 分析方案数据缓存*/
	public static final String FORM_BCM_ANALYTICSSOLUTIONDATA = "bcm_analyticssolutiondata";

	/**
	 * Joins "analytic" and "savelog" as "analyticsavelog", without the "s" found in
	 * FROM_ANALYTICSDATASAVELOG_LIST's "analyticsdatasavelog".
	 */
	public static final String FORM_ANALYTICSAVELOG_ENTRY ="bcm_analyticsavelog_entry";

	/**
	 * The name says LIST, but the value "bcm_analyticsdatasavelog" has no list part.
	 */
	public static final String FROM_ANALYTICSDATASAVELOG_LIST ="bcm_analyticsdatasavelog";

	/**
	 * Adds "list" to "bcm_analyticssolution" with no separator.
	 */
	public static final String FROM_ANALYTICSSOLUTION_LIST ="bcm_analyticssolutionlist";
	/**
	 * The value "bcm_saveothersolution" does not contain "analytics", unlike the constants around
	 * it.
	 */
	public static final String FROM_ANALYTICS_SOLUTION_SAVE_OTHER ="bcm_saveothersolution";
	/**
	 * "bcm_analyticsquerypanel" follows the name without separators.
	 */
	public static final String FROM_ANALYTICS_QUERY_PANEL ="bcm_analyticsquerypanel";

	/** 数据穿透*/
	public static final String FROM_BCM_DATATRACE = "bcm_datatrace";

	/**
	 * The name uses FROM_ like FROM_BCM_DATATRACE above, but this value has no "trace".
	 */
	public static final String FROM_BCM_LINKDATA = "bcm_linkdata";

	/**来源模型：看板中不能用数据穿透按钮*/
	public static final String BCM_ISDATATRACE_FROM ="bcm_isdatatrace_from";

	/**来源模型：看板中不能用数据穿透按钮*/
	public static final String BCM_ISDATATRACE_FROMEX ="bcm_isdatatrace_fromex";
	/** 穿透方案*/
	public static final String FROM_BCM_DATATRACE_SCHEME = "bcm_datatracescheme";
	/** 穿透方案*/
	public static final String FROM_BCM_DATATRACE_SCHEME_EDIT = "bcm_datatraceschemeedit";

	/**
	 * "bcm_expandpathtree" is a single literal unrelated by construction to the datatrace values
	 * above.
	 */
	public static final String FROM_BCM_EXPANDPATHTREE = "bcm_expandpathtree";


	/** 外部穿透*/
	public static final String FROM_BCM_EXT_DATATRACE = "bcm_extdatatrace";

	// 检查记录
	public static final String FROM_BCM_CHECKRECORDLIST = "bcm_checkrecordlist";

	// 检查记录
	public static final String FROM_BCM_CHECKRECORD = "bcm_checkrecord";

	// 检查方案
	public static final String FROM_BCM_CHECKSCHEMA = "bcm_checkschema";

	// 检查方案编辑页面
	public static final String FROM_BCM_CHECKSCHEMAEDIT = "bcm_checkschema_edit";

	// 检查规则
	public static final String FROM_BCM_CHECKSCHEMALIST = "bcm_checkschemalist";

	// 检查模板列表	
	public static final String FROM_BCM_CHECKTMPLLIST = "bcm_checktmpllist";

	// 检查模板列表	
	public static final String FORM_BCM_CHECKTMPL = "bcm_checktmpl";

	// 检查模板分发法人关系
	public static final String FORM_BCM_CHECKTMPL_ASSIGN = "bcm_checktmplassignentry";

	// 检查模板目录
	public static final String FORM_BCM_CHECKTMPL_CATALOG = "bcm_checktmplcatalog";

	// 检查记录汇总表
	public static final String FORM_BCM_CHECKRECORDSUM = "bcm_checkrecordsum";
	
	// 检查记录-连续性
	public static final String FORM_BCM_CHECKRECORDLINK = "bcm_checkrecord_link";

	/**菜单生成向导*/
	public static final String FROM_BCM_GUIDEMENU = "bcm_guidemenu";

	/**菜单生成权限设置*/
	public static final String FROM_BCM_GUIDEMENUPERM = "bcm_guidemenuperm";

	/** 旋转提示框*/
	public static final String FORM_BCM_MENUPGRADE = "bcm_menuupgrade";

	/** 旋转提示框*/
	public static final String FORM_BCM_MENUTEXT = "bcm_menutext";

	/**菜单应用*/
	public static final String BOS_DEVPORTAL_BIZAPP = "bos_devportal_bizapp";

	//导览页面
	public static final String BCM_GUIDEOPPAGE = "bcm_guideoppage";

	//报告条目删除界面
	public final static String FROM_BCM_REPORTENTRY_DELETE = "bcm_reportentry_delete";

	//状态列表
	public final static String FROM_BCM_STATUS = "bcm_status";

	//CSL表处理界面
	public final static String FROM_BCM_CSLREPORTPROCESS = "bcm_cslreportprocess";

	//工作台表列表
	public final static String FROM_BCM_WORKBENCHREPORT = "bcm_workbenchreport";

	//穿透连
	public final static String FROM_BCM_SEARCHREPORT = "bcm_searchreport";

	//批量修改报告现象预览
	public final static String FROM_BCM_BAT_SELREPORT = "bcm_bat_selreport";

	//返回刷新列表界面
	public final static String FROM_BCM_REPORT_WORKBENCHBACK = "bcm_report_workbenchback";

	//工作台
	public final static String FROM_BCM_REPORT_WORKBENCH = "bcm_report_workbench";

	//附件预览列表
	public final static String FROM_BCM_ATTACHMENT_VIEW = "bcm_attachment_view";

	/**
	 * "bcm_unrefreshreport" is a standalone literal. No other constant here builds on it.
	 */
	public final static String FROM_BCM_UNREFRESHREPORT = "bcm_unrefreshreport";

	/**
	 * Is a prefix of the result and report variants on the next two lines.
	 */
	public final static String FROM_BCM_STANDINGBOOK = "bcm_standingbook";
	
	/**
	 * Adds "_result" to FROM_BCM_STANDINGBOOK's value as plain text.
	 */
	public final static String FROM_BCM_STANDINGBOOK_RESULT = "bcm_standingbook_result";

	/**
	 * Adds "_report" to FROM_BCM_STANDINGBOOK's value as plain text.
	 */
	public final static String FROM_BCM_STANDINGBOOK_REPORT = "bcm_standingbook_report";

	/**
	 * Shares "bcm_tplversion" with FROM_BCM_TPLVERSIONEDIT on the next line.
	 */
	public final static String FROM_BCM_TPLVERSIONLIST = "bcm_tplversionlist";

	/**
	 * Ends in "edit" after the shared "bcm_tplversion" stem.
	 */
	public final static String FROM_BCM_TPLVERSIONEDIT = "bcm_tplversionedit";

	/**
	 * Inserts "paper" before "tplversionlist". It is not built from FROM_BCM_TPLVERSIONLIST.
	 */
	public final static String FROM_BCM_PAPERTPLVERSIONLIST = "bcm_papertplversionlist";

	/**
	 * Inserts "paper" before "tplversionedit".
	 */
	public final static String FROM_BCM_PAPERTPLVERSIONEDIT = "bcm_papertplversionedit";

	//CSL方案表初始化
	public final static String FROM_BCM_CSLSCHEME = "bcm_cslscheme";

	/**
	 * Adds "edit" to FROM_BCM_CSLSCHEME's "bcm_cslscheme" with no separator. Like the next four,
	 * it is a separate literal.
	 */
	public final static String FROM_BCM_CSLSCHEMEEDIT = "bcm_cslschemeedit";

	/**
	 * Adds "addorg" to "bcm_cslscheme".
	 */
	public final static String FROM_BCM_CSLSCHEMEADDORG = "bcm_cslschemeaddorg";

	/**
	 * Adds "view" to "bcm_cslscheme".
	 */
	public final static String FROM_BCM_CSLSCHEMEVIEW = "bcm_cslschemeview";

	/**
	 * Adds "import" to "bcm_cslscheme".
	 */
	public final static String FROM_BCM_CSLSCHEMEIMPORT = "bcm_cslschemeimport";

	/**
	 * "bcm_adjustsharesearch" is a standalone literal.
	 */
	public final static String FROM_BCM_ADJUSTSHARESEARCH = "bcm_adjustsharesearch";

	/**
	 * Spelled "ajshare", not "adjustshare", in the value, so it does not share
	 * FROM_BCM_ADJUSTSHARESEARCH's "bcm_adjustshare" start.
	 */
	public final static String FROM_BCM_AJSHAREGLOBALSETTING = "bcm_ajshareglobalsetting";

	//CSL抽取时间设置
	public final static String FROM_BCM_CSLSCHEMESETDATE = "bcm_cslschemesetdate";

	/**
	 * Typed again as the leading part of the dotted "bcm_adjusttemplate.commembentry" and
	 * "bcm_adjusttemplate.spreadmembentry" literals above. Those do not follow changes here.
	 */
	public final static String FROM_BCM_ADJUSTTEMPLATE = "bcm_adjusttemplate";

	/**
	 * Adds "data" to FROM_BCM_ADJUSTTEMPLATE's value with no separator.
	 */
	public final static String FROM_BCM_ADJUSTTEMPLATEDATA = "bcm_adjusttemplatedata";

	/**
	 * Adds "_tmp" to FROM_BCM_ADJUSTTEMPLATE's value.
	 */
	public final static String FROM_BCM_ADJUSTTEMPLATE_TMP = "bcm_adjusttemplate_tmp";

	/**
	 * Adds "_edit" to FROM_BCM_ADJUSTTEMPLATE's value.
	 */
	public final static String FROM_BCM_ADJUSTTEMPLATE_EDIT = "bcm_adjusttemplate_edit";

	//单据模板
	public final static String FROM_BCM_ADJUSTPAPERTEMPLATE_EDIT = "bcm_adjustpapertempedit";

	//单据纸模板
	public final static String FROM_BCM_ADJUSTPAPERTEMPLATE = "bcm_adjustpapertemplate";

	//取数结果表--组织树
	public static final String FORM_BCM_ORGTREE = "bcm_orgtree";

	//取数结果表--模板树
	public static final String FORM_BCM_TEMPLATETREE = "bcm_templatetree";

	//组织+科目+模板列
	public static final String FORM_BCM_SINGLEMEMBER = "bcm_singlemember";

	//组织+科目+汇率列
	public static final String FORM_BCM_SINGLEMEMBER_RATE = "bcm_singlemember_rate";

	//组织+科目+模板列(根)
	public static final String FORM_BCM_SINGLEMEMBER_ROOT = "bcm_singlemember_root";

	//主维度+浮动区域
	public static final String FORM_BCM_SINGLEMEMBER_FLOAT = "bcm_singlemember_float";

	//聚合保护规则
	public static final String FORM_BCM_AGGSHIELDRULE = "bcm_aggshieldrule";

	//聚合保护流水明细
	public static final String FORM_BCM_AGGSHIELDRULEDIS = "bcm_aggshieldruledis";

	//成员修改日志
	public static final String FORM_BCM_DIMENSIONMODIFYLOG = "bcm_dimensionmodifylog";

	//日志查询
	public static final String FORM_BCM_SYSLOGOPERATION = "bcm_sys_log_operation";

	//合规检查实体
	public static final String FORM_BCM_ALLOCHKENTITY = "bcm_allocatechkentity";

	//审批流程操作日志
	public static final String FORM_BCM_DEALINFO = "bcm_flowdealinfo";

	//审批操作日志
	public static final String FORM_BCM_VIEWDEALINFO = "bcm_viewdealinfo";
	//审批操作日志
	public static final String FORM_BCM_FLOWSTEP = "bcm_flowstep";
	
	//选择环节
	public static final String FORM_SELECTFLOWSTEP = "bcm_selectflowstep";

	//期间转换表界面
	public static final String FORM_BCM_ENTRYEXCHANGE = "bcm_entryexchange";

	//导出文件命名规则
	public static final String FORM_BCM_EXPORTFILENAMERULE = "bcm_exportfilenamerule";

	//期间汇率转换表界面
	public static final String FORM_BCM_ENTRYCVTCURRENCY = "bcm_entrycvtcurrency";

	//期间汇率差异表
	public static final String FORM_BCM_RATECVTDIFF = "bcm_ratecvtdiff";

	//规则归集表界面
	public static final String FORM_BCM_BIZRULEALLOPROCESS = "bcm_bizrulealloprocess";

	//期初期间折汇
	public static final String FORM_BCM_RATECVTSET = "bcm_ratecvtset";

	//批量分发导出表页关联查询
	public static final String FORM_BCM_BATCHEXPORTPLAN = "bcm_batchexportplan";

	//指定账期生成PDF文件
	public static final String FORM_BCM_BATCHEXPORTPLANDETAIL = "bcm_batchexportplandetail";

	//导出方案列表
	public static final String FORM_BCM_PLANLIST = "bcm_planlist";

	//归集日志清理设置
	public static final String FORM_BCM_COLLECTLOGCLEARSET = "bcm_collectlogclearset";

	/**
	 * Unlike the lower-case identifiers, this value is in PascalCase, "DefaultRateScheme".
	 * Case-sensitive comparison treats "defaultratescheme" as different.
	 */
	public static final String DEFAULT_RATE_SCHEME = "DefaultRateScheme";

	/**
	 * "DefaultScheme" is DEFAULT_RATE_SCHEME's value without "Rate". The two never compare equal.
	 */
	public final static String DEFAULT_SCHEME = "DefaultScheme";

	/**
	 * The name says RATE_ROOT, but the PascalCase value is "RateEntity".
	 */
	public static final String DEFAULT_RATE_ROOT = "RateEntity";

	/**HW参数配置界面*/
	public final static String FORM_HWCONFIG = "bcm_hwparam";

	/**HW参数配置列表界面*/
	public final static String FORM_HWCONFIGLIST = "bcm_hwparamlist";

	/**集团拉取外围基础资料界面*/
	public final static String FORM_DSMDDATA = "bcm_dsmddata";

	/**审批权限配置界面*/
	public final static String FORM_APPROVALAUTHORITY = "bcm_approvalauthority";

	/**审批权限查看界面*/
	public final static String FORM_APPROVALAUTHORITYVIEW = "bcm_approvalauthorityview";

	/**集团拉取外围基础映射界面*/
	public final static String FORM_DSMAPPING = "bcm_dsmapping";

	/**中间表基础数据维护界面*/
	public final static String FORM_FROMMIDDLE= "bcm_frommiddle";

	/**拉取清洗任务的执行日志*/
	public final static String FORM_AUTOLOG= "bcm_isdimmap_autolog";

	/**篇章升级管理*/
	public final static String FORM_UPGRADEMANAGE = "bcm_upgrademanage";

	/**篇章升级说明*/
	public final static String FORM_UPGRADECONTENT = "bcm_upgradecontent";

	/**篇章升级前的说明*/
	public final static String FORM_UPGRADETIP = "bcm_upgradetip";

	/**篇章升级中*/
	public final static String FORM_UPGRADESTATUS = "bcm_upgradestatus";

	/**篇章升级日志*/
	public final static String FORM_UPGRADELOG = "bcm_upgradelog";

	/**进度条*/
	public final static String FORM_SHOWPROHRESS = "bcm_showprogress";

	/**生成合并结构表单*/
	public final static String KEY_MERGESTRUCTINFO = "bcm_mergestructinfo";

	/**生成动态表样表单*/
	public final static String FORM_DYNAMICREPORT = "bcm_dynamictemplate";

	/**单据来源数据接口表*/
	public final static String BCM_EA_DATAPUSHSCHEMDATA = "bcm_ea_datapushschemdata";

	/**
	 * Three letters matching the prefix that most identifiers here begin with. For example,
	 * "bcm_model" equals BCM + "_model".
	 */
	public final static String BCM = "bcm";

	/**
	 * Three letters matching the "epm_" prefix of several values, for example "epm_model" equals
	 * EPM + "_model".
	 */
	public final static String EPM = "epm";

	/**转换状态*/
	public static final String KEY_CONVERTSTATUS = "bcm_convertstatus";

	/**外部转换状态*/
	public static final String KEY_EXT_CONVERT_STATUS="bcm_extconvertstatus";

	/**单据三角-基础信息*/
	public static final String KEY_TRIANGLEBASEINFO = "bcm_trianglebaseinfo";
	/**单据三角-分析Id*/
	public static final String KEY_ANALYID= "key_analyid";


	/**》附件管理-文件编辑表单标识FORM_BCM_FILELISTENTITY*/
	public static final String KEY_BCM_FILELISTENTITY="bcm_filelistentity";

	/**文档管理模块，附件关联函数*/
	public static final String DOC_MANAGE_MODEL = "bcm_docmodel";
	/**文档列表*/
	public static final String DOC_LIST ="bcm_documentlist";
	/**文档上传*/
	public static final String DOC_UPLOAD ="bcm_doc_uploads";
	/**文档新增*/
	public static final String DOC_ADD ="bcm_docmodel";
	/**文档移动*/
	public static final String DOC_MOVE ="bcm_doc_moveto";

	/**
	 * Is a prefix of the values of FORM_MEMBERLISTIMP and FORM_MEMBERLIST_EXPT on the next two
	 * lines.
	 */
	public static final String FORM_MEMBERLIST= "bcm_memberlist";

	/**
	 * Adds "imp" to FORM_MEMBERLIST's value with no separator.
	 */
	public static final String FORM_MEMBERLISTIMP= "bcm_memberlistimp";

	/**
	 * Keeps an upper-case "_EXPT" suffix. Since String.equals is case-sensitive,
	 * "bcm_memberlist_expt" would not match.
	 */
	public static final String FORM_MEMBERLIST_EXPT= "bcm_memberlist_EXPT";

	/**差异分析配置*/
	public final static String FORM_BCM_MODELCONFIGSETTING = "bcm_modelconfigsetting";

	/**
	 * "bcm_checkledgersetting" is a standalone literal that follows the name.
	 */
	public final static String FORM_BCM_CHECKLEDGERSETTING = "bcm_checkledgersetting";

	/**
	 * Is a prefix of BCM_DATAIMPORT_REPORT's "bcm_dataimport_report", so only equals tells them
	 * apart.
	 */
	public final static String FORM_BCM_DATAIMPORT="bcm_dataimport";

	/**
	 * Shares "bcm_ea_datapush" with BCM_EA_DATAPUSHSCHEMDATA's value, then branches to "_form".
	 */
	public final static String FORM_BCM_EA_DATAPUSH_FORM = "bcm_ea_datapush_form";

	/**记录olap操作的执行账期数据清理表*/
	public final static String FORM_BCM_MODELOLAP_RECORD = "bcm_modelolap_record";

	/**关联调整数据更新结果表*/
	public final static String FORM_BCM_EXPORTURLLIST_FORM = "bcm_exporturllist";

	/**
	 * Prefixed "eb_", like the three constants below.
	 */
	public final static String FORM_EB_CONTROL_VERSION = "eb_controlversion";

	/**
	 * Prefixed "eb_". It shares "eb_dim" with FORM_EB_DIM_MEMBER_MAPPING.
	 */
	public final static String FORM_EB_DIM_MATERULE = "eb_dimmaterule";

	/**
	 * Prefixed "eb_". It shares "eb_dim" with FORM_EB_DIM_MATERULE.
	 */
	public final static String FORM_EB_DIM_MEMBER_MAPPING = "eb_dimmembermapping";


	/**
	 * "eb_tasklist" differs from FORM_TASK_LIST's "bcm_tasklist" only in the prefix.
	 */
	public final static String FORM_EB_TASK_LIST = "eb_tasklist";

	//单据查询取数
	public final static String FORM_BCM_ISCELLMAPPINGSPREAD = "bcm_iscellmappingspread";

	//价值链界面
	public final static String BCM_ISCELLMAPPINGDATA = "bcm_iscellmappingdata";

	//凭证取数
	public final static String BCM_ISCELLMAPPING = "bcm_iscellmapping";

	//单据分层抵销查询
	public final static String FORM_BCM_ADJUSTUPSTATUS= "bcm_adjustupdatestatus";

	/**
	 * "bcm_unionperm" is a standalone literal.
	 */
	public static final String BCM_UNION_PERM = "bcm_unionperm";

	/**
	 * Is a prefix of FROM_AUTH_INFO's "bcm_auth_info" and FORM_BCM_AUTH_IMPORT's
	 * "bcm_auth_import".
	 */
	public static final String BCM_AUTH = "bcm_auth";

	/**
	 * "bcm_logsetting" is a standalone literal.
	 */
	public final static String FORM_BCM_LOGSETTING = "bcm_logsetting";

	/**模型复制或转移*/
	public final static String FORM_BCM_MODELCOPYANDTRANSFER = "bcm_modelcopyandtransfer";

	/**
	 * "bcm_cellformula" has no separator. It is unrelated by construction to the TEMPLATE_CELL_
	 * keys above.
	 */
	public final static String BCM_CELL_FORMULA = "bcm_cellformula";

	/**我的模板锁定*/
	public final static String BCM_MYTEMPLATE_CELLLOCK = "bcm_mytemplate_celllock";

	/**基础资料导入*/
	public final static String FORM_BCM_BASEDATAIMPORT ="bcm_basedataimport";

	/**成员下拉表单 按月度状态的*/
	public static final String FORM_MULMEMBERF7_TEM_DY = "bcm_mulmemberf7base_dy";

	/**模型调度参数*/
	public static final String BCM_DSPPARAMENTITY= "bcm_dspparamentity";

	/**调度参数*/
	public final static String FORM_DISPATCHPARAM = "bcm_dispatchparam";

	/**任务调度表*/
	public static final String FORM_INTEL_SCHEDULE_LIST = "bcm_intelschedulelist";

	/**任务调度编辑表*/
	public static final String FORM_INTEL_SCHEDULE = "bcm_intelschedule";

	/**任务调度日志表*/
	public static final String FORM_INTEL_SCHEDULE_LOG = "bcm_intelschedule_log";

	/**任务调度日志表*/
	public static final String FORM_INTEL_SCHEDULE_LOG_TEMP = "bcm_intelschedule_logtemp";

	/**定时任务状态表*/
	public static final String FORM_INTEL_SCHEDULE_STATUS_LOG = "bcm_schedule_statuslog";

	/**
	 * Prefixed "sch_", like FORM_SCH_JOB on the next line.
	 */
	public static final String FORM_SCH_SCHEDULE = "sch_schedule";

	/**
	 * Prefixed "sch_", differing from FORM_SCH_SCHEDULE only after the prefix.
	 */
	public static final String FORM_SCH_JOB = "sch_job";

	/**文档管理界面*/
	public static final String DOC_MANAGE="bcm_doc_manage";

	/**表单列表平台附件*/
	public static final String FORM_LIST = "bcm_form_list";

	/**动态主控表*/
	public static final String DYN_REPORT_LIST="bcm_dynamicreportlist";

	/**动态转换设置界面*/
	public final static String FORM_CONVERT_SETTING = "bcm_convert_setting";

	/**单据转换公式设置界面*/
	public final static String FORM_CONVERT_FORMULAEDIT = "bcm_convertformula_edit";

	/**
	 * Adds "list" to "bcm_isscheme", which FORM_ISSCHEME and FORM_SCHEME hold, as a separate
	 * literal.
	 */
	public final static String BCM_ISSCHEMELIST = "bcm_isschemelist";

	/**
	 * Ends in a digit, "2", so a value without it would not match.
	 */
	public final static String BCM_ISSCHEMECOLLECTLIST2 = "bcm_isschemecollectlist2";

	/**
	 * Same literal as FORM_INITPERIODLIST. Both names compare equal.
	 */
	public final static String BCM_INITPERIODLIST = "bcm_initperiodlist";

	/**单据汇率折算计算规则*/
	public final static String BCM_ADJUSTCVTSETTING = "bcm_adjustcvtsetting";

	/**  清除数据日志*/
	public static final String FORM_BCM_DATAPERMLOG = "bcm_datapermlog";
	/** 导航模块权限 */
	public static final String FORM_PERM_FUNCTIONPERM = "perm_functionperm";
	/** 导航模块权限 */
	public static final String FORM_BCM_FUNCTIONPERMLOG = "bcm_functionpermlog";
	/** 功能权限操作日志*/
	public static final String FORM_BCM_FUNCTIONPERM_LOG = "bcm_functionperm_log";

	/** 投资方法选择*/
	public final static String FROM_INVLIMSHEET = "bcm_invlimsheet";

	/** 投控主床         */
	public final static String FORM_INVLIMSHEET_ENTITY = "bcm_invlimsheetentity";

	/** 投控参数 */
	public final static String FORM_INVLIMSHEETLOGSEARCH = "bcm_invlimsheetlogsearch";

	/** 投控结果 */
	public final static String FORM_INVLIMSHEETLOGRESULT = "bcm_invlimsheetlogresult";

	/** 行业通知主页面 */
	public final static String FORM_INTR_REPORT_ENTITY = "bcm_intrreportentity";

	/** 税表表模板选择UI */
	public final static String FORM_INTR_TMPL_RPT_RECORD = "bcm_intrreportrecord";

	/** 单据设置页面 */
	public final static String FORM_BCM_ADJSETTING = "bcm_adjsetting";

	/** 单据设置列表页面 */
	public final static String FORM_BCM_ADJSETTINGLIST = "bcm_adjsettinglist";

	/** 行业通知表样生成通知 */
	public final static String BCM_INTR_REPORT_NOTICE = "bcm_intrreportnotice";

	/** sql公式页面使用的启用动态f7filed数据隔离体系字段选择界面 */
	public final static String BCM_INTR_FIELD_F7 = "bcm_intrfield_f7";

	/** sql公式页面使用的启用动态f7filed数据隔离体系字段选择界面 */
	public final static String BCM_INTR_MULTI_EXPORT = "bcm_intrmutilexport";



	/**
	 * A prefix-less key. It differs from KEY_TEMPLATE_MODEL's "template_model" by the "paper_" in
	 * front.
	 */
	public final static String KEY_PAPER_TEMPLATE_MODEL = "paper_template_model";

	/**
	 * Uses "papertpl", like FROM_BCM_PAPERTPLVERSIONLIST, rather than "papertemplate".
	 */
	public final static String FORM_PAPERTPL_FIELDLIST = "bcm_papertpl_fieldlist";

	//导索函数配置界面
	public final static String FORM_INTRFORMULA = "bcm_intrformula";
	/**单据分层抵销主页面*/
	public static final String FORM_MFFUNCTIONSET="bcm_mffunctionset";
	/**单据分层抵销主页面*/
	public static final String FORM_GEVFUNCTIONSET="bcm_gevfunctionset";
	/**单据分层抵销主页面*/
	public static final String FORM_ESPFUNCTIONSET ="bcm_espfunctionset";
	/**单据分层抵销主页面*/
	public static final String FORM_LYVFUNCTIONSET ="bcm_lyvfunctionset";
	/**单据分层抵销主页面*/
	public static final String FORM_DVBFUNCTIONSET ="bcm_dvbfunctionset";
	/**
	 * Last of six "bcm_...functionset" values. Each differs only in the short code before
	 * "functionset".
	 */
	public static final String FORM_PNFUNCTIONSET ="bcm_pnfunctionset";

	//导索配置界面维度选择界面
	public final static String FORM_DIMFIELDSCOPE = "bcm_intrdimfieldscope";

	/**
	 * 扩展模型列表-列表
	 */
	public static final String EXTENDS_MODEL="bcm_extendsmodel";

	/**
	 *新扩展模型列表
	 */
	public static final String EXTENDS_MODEL_LIST="bcm_extendsmodel_list";

	/*扩展模型字段*/
	public static final String EXTENDS_MODEL_FIELD="bcm_extmodelfield";

	/*扩展模型维度*/
	public static final String EXTENDS_MODEL_DIM="bcm_extmodeldim";

	/*从子集团同步界面*/
	public static final String EXTENDS_SYNSETTING="bcm_extends_synsetting";



	/**
	 * A prefix-less key, and a prefix of KEY_EXTENDS_MODEL_ORIGIN's value on the next line.
	 */
	public static final String KEY_EXTENDS_MODEL="extends_model";

	/**
	 * Adds "_origin" to KEY_EXTENDS_MODEL's value as plain text.
	 */
	public static final String KEY_EXTENDS_MODEL_ORIGIN="extends_model_origin";//修改时，缓存原始字段

	/**
	 * Named KEY_, but it uses the "bcm_" identifier style rather than the prefix-less style of the
	 * two keys above.
	 */
	public static final String KEY_BCM_EXTMODELREF="bcm_extmodelref";

	/**扩展模型起始期间*/
	public static final String KEY_BCM_TEMP_STARTPERIOD="bcm_temp_startperiod";

	/**扩展模型导入*/
	public static final String FORM_EXTENDS_MODEL_IMPORT = "bcm_extendsmodelimport";

	/**扩展模型导入*/
	public static final String FORM_EXTENDS_MODEL_IMPORT_INFO = "bcm_extmodel_import_info";

	/*扩展维度数据*/
	public static final String KEY_EXTENDDATA_ENTITY="bcm_extenddata";
	/*扩展数据维度数据*/
	public static final String KEY_EXTENDDATA_BUS_ENTITY="bcm_extenddata_bus";
	/*扩展数据维度数据*/
	public static final String KEY_EXTENDDATA_INV_ENTITY="bcm_extenddata_inv";
	/*扩展维度文本*/
	public static final String KEY_EXTENDDATA_TEXTEXT="textext";
	/*扩展维度数字*/
	public static final String KEY_EXTENDDATA_NUMEXT="numext";
	/*扩展维度日期*/
	public static final String KEY_EXTENDDATA_DATEEXT="dateext";
	/*扩展维度成员*/
	public static final String KEY_EXTENDMEMBER_TREE="bcm_structofextend";
	/**扩展维度界面*/
	public static final String FORM_BCM_DIMENSION_EXT = "bcm_dimension_ext";

	/** 单据 扩展维度成员树*/
	public static final String FORM_BCM_EXTDIMMENB_TREE = "bcm_structofextend";

	/** 单据 扩展维度成员F7*/
	public static final String FORM_BCM_EXTDIMMENB_F7 = "bcm_structofextend_f7";

	/** 扩展维度所属单据*/
	public static final String FORM_BCM_MEMBOF_EXTEND = "bcm_membofextend";

	/** 扩展维度成员导入*/
	public static final String FORM_BCM_EXTMEMBER_IMP = "bcm_extmemberimp";

	/** 扩展维度成员导入*/
	public static final String KEY_EXTDIM_CELL_ENUMTYPE = "extdim_cell_enumtype";

	/** 扩展维度单维*/
	public static final String BCM_EXT_DIM_EDIT = "bcm_extdimedit";

	/** 投资变动界面*/
	public static final String FORM_BCM_INVCHANGECASEENTITY = "bcm_invchangecaseentity";

	/** 投资变动主界面*/
	public static final String FORM_BCM_INVCHANGECASE = "bcm_invchangecase";

	/** 投资变动*/
	public static final String FORM_BCM_INVCHANGECASEENTRY = "bcm_invchangecaseentry";

	/** 投资变动-单据分层抵销界面*/
	public static final String FORM_BCM_INVCASEPAGEDIM = "bcm_invcasepagedim";

	/** 扩展模型字段设置表*/
	public static final String FORM_BCM_EXTMODELFIELDSETTING="bcm_extmodelfieldsetting";

	/** 扩展维度同步成员信息*/
	public static final String FORM_BCM_SYCDIMENSION_MEMBER = "bcm_sycndimensionmember";

	/** 基础资料映射*/
	public static final String FORM_BCM_BD_MAPPING = "bcm_bdmapping";
	
	/** 查询相关性*/
	public static final String FORM_BCM_QUERY_MAINPAGE = "bcm_query_mainpage";

	/**合并操作日志*/
	public static final String FORM_BCM_MERGEOPERATIONLOG = "bcm_mergeoperationlog";

	/** 维度展示配置*/
	public static final String FORM_BCM_DIM_SHOWCONFIG = "bcm_dim_showconfig";
	
	/** OLAP数据清理 详情*/
	public static final String FORM_BCM_MODELOLAP_RECORDPAGE = "bcm_modelolap_recordpage";

	/** 合并结构_取业务组织 维度选择界面*/
	public static final String FROM_BCM_ORGANIZATIONRECORD = "bcm_organizationrecord";

	/** 归集任务执行日志删除条件 */
	public static final String FROM_BCM_DELETEINFO = "bcm_deleteinfo_popup";

	/** 按区域查看归集记录的单据*/
	public static final String BCM_DATACOLLECT_RECORD = "bcm_collectrecord";

	/** 任务模板*/
	public static final String FORM_TASKTEMPLATE = "bcm_tasktemplate";
	/**
	 * Built from FORM_TASKTEMPLATE: "bcm_tasktemplate" + ".entryentity_act" gives
	 * "bcm_tasktemplate.entryentity_act". Because the concatenation is a constant expression, this
	 * stays a compile-time constant and follows any change to FORM_TASKTEMPLATE.
	 */
	public static final String FORM_TASKTEMPLATE_ACT= FORM_TASKTEMPLATE+".entryentity_act";
	/**
	 * Resolves to "bcm_tasktemplate.entryentity_disdim".
	 */
	public static final String FORM_TASKTEMPLATE_DISDIM = FORM_TASKTEMPLATE+".entryentity_disdim";
	/**
	 * Resolves to "bcm_tasktemplate.scene". The space before the plus sign does not affect the
	 * value.
	 */
	public static final String FORM_TASKTEMPLATE_SCENE = FORM_TASKTEMPLATE+ ".scene";
	/**
	 * Resolves to "bcm_tasktemplate.filterdim".
	 */
	public static final String FORM_TASKTEMPLATE_FILTERDIM = FORM_TASKTEMPLATE+ ".filterdim";

	/** 任务模板发布*/
	public static final String FORM_TASKTEMPLATECONFIG= "bcm_tasktemplateconfig";

	/** 任务模板列表*/
	public static final String FORM_TASKTEMPLATELIST = "bcm_tasktemplatelist";

	/** 活动引用表样获取列表*/
	public static final String FORM_TASKTEMPLATE_ACTTPLF7 = "bcm_tasktpl_acttplf7";

	/** 任务活动配置*/
	public static final String FORM_TASKTPLACTIVITY = "bcm_tasktplactivity";
	/**
	 * Built from FORM_TASKTPLACTIVITY: "bcm_tasktplactivity" + ".entryentity_template" gives
	 * "bcm_tasktplactivity.entryentity_template".
	 */
	public static final String FORM_TASKTPLACTIVITY_TPL = FORM_TASKTPLACTIVITY+ ".entryentity_template";
	/**
	 * Resolves to "bcm_tasktplactivity.entryentity_msg".
	 */
	public static final String FORM_TASKTPLACTIVITY_MSG = FORM_TASKTPLACTIVITY+ ".entryentity_msg";

	/** 任务记录*/
	public static final String FORM_TASKRECORD = "bcm_taskrecord";
	/**
	 * Built from FORM_TASKRECORD: "bcm_taskrecord" + ".filtermemberentry" gives
	 * "bcm_taskrecord.filtermemberentry".
	 */
	public static final String FORM_TASKRECORD_FILTERMEM = FORM_TASKRECORD + ".filtermemberentry";
	/**
	 * Resolves to "bcm_taskrecord.acttemplateentry".
	 */
	public static final String FORM_TASKRECORD_ACTTPL = FORM_TASKRECORD + ".acttemplateentry";

	/** 新建任务界面 */
	public static final String FORM_TASKRECORD_CREATE = "bcm_createtaskrecord_new";

	/** 新建分发 */
	public static final String FORM_TASKCREATE_DIS = "bcm_taskcreate_dis";

	/** 新建分发 */
	public static final String FORM_TASKCREATE_TPLDISTRIB = "bcm_taskcreate_tpldistrib";

	/** 任务表样Id */
	public static final String FORM_TASKRECORD_TPLENTITY = "bcm_taskrecord_tplentity";

	/** 我的任务*/
	public static final String FORM_USERTASK = "bcm_usertask";

	/** 任务运行*/
	public static final String FORM_USERTASKLIST = "bcm_usertasklist";

	/** 任务运行*/
	public static final String FORM_USERTASKINFO = "bcm_usertaskinfo";

	/** 任务运行*/
	public static final String FORM_USERTASKINFOLIST= "bcm_usertaskinfolist";

	/** 页签*/
	public static final String FORM_USERTASKTREE= "bcm_usertasktree";

	/** 看板任务上下文*/
	public static final String FORM_CARD_TASKCONTEXTF7 = "bcm_card_taskcontextf7";

	//Java新增定义
	/**
	 * 多维数据集表单标识
	 */
	public static final String FORM_DM_MODEL = "fidm_model";
	/**
	 * Adds "guide" to FORM_DM_MODEL's "fidm_model" with no separator.
	 */
	public static final String FORM_DM_MODELGUIDE = "fidm_modelguide";

	/**
	 * Same literal as FORM_EPM_MODEL, "epm_model".
	 */
	public final static String FORM_DMEPMMODEL = "epm_model";
	/**
	 * Same literal as FORM_MODEL_ENTITY, "bcm_model".
	 */
	public final static String FORM_DMBCMMODEL = "bcm_model";
	/** 多维数据集编辑表单标识 */
	public static final String FORM_DMMULTIVALUE = "fidm_dataset_multivalue";
	/**
	 * Adds "_n" to FORM_DMMULTIVALUE's value. The name's NEW is only a single "n" in the value.
	 */
	public static final String FORM_DMMULTIVALUENEW = "fidm_dataset_multivalue_n";
	/** 多维数据集指引页*/
	public static final String FORM_DATASET_GUIDE = "fidm_dataset_dim_guide";
	/**
	 * Adds "_eb" to FORM_DATASET_GUIDE's value as plain text.
	 */
	public static final String FORM_DATASET_GUIDE_EB = "fidm_dataset_dim_guide_eb";
	/** 多维数据集列表表单标识*/
	public static final String FORM_DATASET = "fidm_dataset";
	/**
	 * Adds "_list" to FORM_DATASET's "fidm_dataset".
	 */
	public static final String FORM_DATASET_LIST = "fidm_dataset_list";
	/**
	 * Adds "_single" to "fidm_dataset". It is a prefix of FORM_DATASET_SINGLE_NEW's value on the
	 * next line.
	 */
	public static final String FORM_DATASET_SINGLE = "fidm_dataset_single";
	/**
	 * The name ends in NEW, but the value ends in "_edit": "fidm_dataset_single_edit".
	 */
	public static final String FORM_DATASET_SINGLE_NEW = "fidm_dataset_single_edit";
	/**
	 * Same literal as FORM_NGMODEL, "bcm_isngmodel", despite the DM in the name.
	 */
	public static final String FORM_DM_ISNGMODEL = "bcm_isngmodel";

	/** 多维数据集流程编辑变量 */
	public static final String FROM_DM_DATASET_VAR = "fidm_dataset_variable";

	/** 当前编辑的多维数据集id*/
	public static final String KEY_DATASET_ID = "dataset_id";

	/**FIDM模型仓库*/
	public static final String FIDM_MODULEREPOSITORY = "fidm_modulerepository";
	/**差异变量*/
	public static final String FORM_DM_DISC_VARIABLE = "fidm_disc_variable";

	/**差异变量*/
	public static final String FORM_DM_DISC_VARIABLE_LIST = "fidm_disc_variable_list";

	/**导索函数*/
	public static final String FORM_DM_REPORT_UPLOAD = "fidm_report_upload";

	/**导索界面*/
	public static final String DM_REPORT = "fidm_report";

	/**导索维度表界面*/
	public static final String DM_REPORT_DIMS = "fidm_report_dim";

	/**FIDM表样目录表*/
	public static final String BASEDATA_FIDM_TEMPLATECATALOG="fidm_tmplcatalog";
	/**FIDM表样表*/
	public static final String BASEDATA_FIDM_TEMPLATE="fidm_template";

	/**FIDM表样列表*/
	public static final String BASEDATA_FIDM_TEMPLATELIST="fidm_templatelist";

	/**配置设计表单或数据集*/
	public static final String FORM_FIDM_CONFIGSETTING = "fidm_configsetting";

	/**数据复制*/
	public static final String FORM_FIDM_DATA_COPY = "fidm_data_copy";

	/**
	 * Prefixed "fidm_", with "wpsfile" and "history" separated by an underscore.
	 */
	public static final String FORM_WPSFILE_HISTORY = "fidm_wpsfile_history";

	/**
	 * First of a run of "fidm_" values whose tails differ: wpsdesign, wpspreview, webofficedesign
	 * and so on.
	 */
	public static final String FORM_FIDM_WPSDESIGN = "fidm_wpsdesign";
	/**
	 * Shares "fidm_wps" with FORM_FIDM_WPSDESIGN, ending in "preview".
	 */
	public static final String FORM_FIDM_WPSPREVIEW = "fidm_wpspreview";
	/**
	 * "fidm_webofficedesign" does not share the "fidm_wps" start of its neighbours.
	 */
	public static final String FORM_FIDM_WEBOFFICEDESIGN = "fidm_webofficedesign";
	/**
	 * "fidm_docpreview" ends in "preview", like FORM_FIDM_WPSPREVIEW.
	 */
	public static final String FORM_FIDM_DOCPREVIEW = "fidm_docpreview";
	/**
	 * Uses underscores, "fidm_report_preview", unlike "fidm_docpreview" just above.
	 */
	public static final String FORM_FIDM_REPORT_PREVIEW = "fidm_report_preview";
	/**
	 * "fidm_webreport_edit" has an underscore only before "edit".
	 */
	public static final String FORM_FIDM_WEBREPORT_EDIT = "fidm_webreport_edit";
	/**
	 * Shares "fidm_wpsplugin" with the next three constants.
	 */
	public static final String FORM_FIDM_WPSPLUGINDESIGN = "fidm_wpsplugindesign";
	/**
	 * Adds "_middle" after "fidm_wpsplugin".
	 */
	public static final String FORM_FIDM_WPSPLUGINMIDDLE = "fidm_wpsplugin_middle";
	/**
	 * Adds "report_edit" after "fidm_wpsplugin".
	 */
	public static final String FORM_FIDM_WPSPLUGINREPORTEDIT = "fidm_wpspluginreport_edit";
	/**
	 * Puts "cat_" before "wpspluginreport", so it does not start with "fidm_wpsplugin".
	 */
	public static final String FORM_FIDM_FIDMCATWPSPLUGINREPORT = "fidm_cat_wpspluginreport";

	/**word模板历史记录*/
	public static final String FORM_WORD_HISTORY = "fidm_word_history";

	/**
	 * Differs from FORM_FIDM_WEBPREVIEW below only in "design" versus "preview".
	 */
	public static final String FORM_FIDM_WEBDESIGN = "fidm_webdesign";


	/**
	 * "fidm_webpreview" is not "fidm_wpspreview" above. The letters after "fidm_w" differ.
	 */
	public static final String FORM_FIDM_WEBPREVIEW = "fidm_webpreview";


	/**
	 * Prefixed "gai_", unlike every other value in this part of the class.
	 */
	public static final String FORM_GAI_PROMPT = "gai_prompt";

	//成员实体
	// 维度表
	public static final String KEY_DM_BCM_DIMENSION = "bcm_dimension";
	//扩展维度表
	public static final String KEY_DM_BCM_DIMENSION_EXT = "bcm_dimension_ext";
	//扩展维度成员导入
	public static final String KEY_DM_BCM_EXTMEMBER_IMP = "bcm_extmemberimp";
	//扩展维度成员维护
	public static final String KEY_DM_BCM_EXTDIMMENB_TREE = "bcm_structofextend";
	//我司成员维护
	public static final String KEY_DM_BCM_ORGMEMBER_ENTITY = "bcm_entitymembertree";
	//科目成员维护
	public static final String KEY_DM_BCM_ACCOUNTMEMBER_ENTITY = "bcm_accountmembertree";
	//场景成员维护
	public static final String KEY_DM_BCM_SCENARIOMEMBER_ENTITY = "bcm_scenemembertree";
	//财年成员维护
	public static final String KEY_DM_BCM_FYMEMBER_ENTITY = "bcm_fymembertree";
	//期间成员维护
	public static final String KEY_DM_BCM_PERIODMEMBER_ENTITY = "bcm_periodmembertree";
	//流程成员维护
	public static final String KEY_DM_BCM_PROCESSMEMBER_ENTITY = "bcm_processmembertree";
	//货币成员维护
	public static final String KEY_DM_BCM_CURRENCYMEMBER_ENTITY= "bcm_currencymembertree";
	//审计调整类型成员维护
	public static final String KEY_DM_BCM_AUDITTRIALMEMBER_ENTITY= "bcm_audittrialmembertree";
	//变动类成员维护
	public static final String KEY_DM_BCM_CHANGETYPEMEMBER_ENTITY= "bcm_changetypemembertree";
	//我的单位查询树
	public static final String KEY_DM_BCM_MYCOMPANYMEMBER_ENTITY = "bcm_mycompanymembertree";
	//内部单位树
	public static final String KEY_DM_BCM_INTERCOMPANYMEMBER_ENTITY = "bcm_icmembertree";
	//规则树
	public static final String KEY_DM_BCM_RULEMEMBER_ENTITY= "bcm_rulemembertree";
	//数据排序
	public static final String KEY_DM_BCM_DATASORTMEMBER_ENTITY= "bcm_datasortmembertree";
	//用户自定义维度
	public static final String KEY_DM_BCM_USERDEFINEDMEMBER_ENTITY= "bcm_userdefinedmembertree";

	/**
	 * Differs from FROM_BCM_CSLSCHEME's "bcm_cslscheme" only in the "fidm_" prefix.
	 */
	public final static String KEY_FIDM_CSLSCHEME = "fidm_cslscheme";

	// EPM维度实体
	//我司成员
	public static final String KEY_EPM_ORGMEMBER_ENTITY = "epm_entitymembertree";
	//科目成员
	public static final String KEY_EPM_ACCOUNTMEMBER_ENTITY = "epm_accountmembertree";
	//场景成员
	public static final String KEY_EPM_SCENARIOMEMBER_ENTITY = "epm_scenemembertree";
	//财年成员-查询界面
	public static final String KEY_EPM_FYMEMBER_ENTITY = "epm_yearmembertree";
	//流程成员
	public static final String KEY_EPM_PROCESSMEMBER_ENTITY = "epm_processmembertree";
	//期间成员
	public static final String KEY_EPM_PERIODMEMBER_ENTITY = "epm_periodmembertree";
	//基础期间成员
	public static final String KEY_EPM_BPERIODMEMBER_ENTITY = "epm_bperiodmembertree";
	//版本成员
	public static final String KEY_EPM_VERSIONMEMBER_ENTITY = "epm_versionmembertree";
	//货币成员
	public static final String KEY_EPM_CURRENCYMEMBER_ENTITY= "epm_currencymembertree";
	//审计调整类型成员
	public static final String KEY_EPM_AUDITTRIALMEMBER_ENTITY= "epm_audittrialmembertree";
	//变动类成员
	public static final String KEY_EPM_CHANGETYPEMEMBER_ENTITY= "epm_changetypemembertree";
	//内部单位树
	public static final String KEY_EPM_INTERCOMPANYMEMBER_ENTITY = "epm_icmembertree";
	//数据类型成员维护
	public static final String KEY_EPM_DATATYPEMEMBER_ENTITY= "epm_datatypemembertree";
	//指标成员维护
	public static final String KEY_EPM_METRICMEMBER_ENTITY= "epm_metricmembertree";
	//用户自定义维度
	public static final String KEY_EPM_USERDEFINEDMEMBER_ENTITY= "epm_userdefinedmembertree";

	//依赖多维数据集
	// EPM维度实体
	//我司成员
	public static final String KEY_DM_EPM_ORGMEMBER_ENTITY = "epm_entitymembertree";
	//科目成员
	public static final String KEY_DM_EPM_ACCOUNTMEMBER_ENTITY = "epm_accountmembertree";
	//场景成员
	public static final String KEY_DM_EPM_SCENARIOMEMBER_ENTITY = "epm_scenemembertree";
	//财年成员-查询界面
	public static final String KEY_DM_EPM_FYMEMBER_ENTITY = "epm_yearmembertree";
	//流程成员
	public static final String KEY_DM_EPM_PROCESSMEMBER_ENTITY = "epm_processmembertree";
	//期间成员
	public static final String KEY_DM_EPM_PERIODMEMBER_ENTITY = "epm_periodmembertree";
	//基础期间成员
	public static final String KEY_DM_EPM_BPERIODMEMBER_ENTITY = "epm_bperiodmembertree";
	//版本成员
	public static final String KEY_DM_EPM_VERSIONMEMBER_ENTITY = "epm_versionmembertree";
	//货币成员
	public static final String KEY_DM_EPM_CURRENCYMEMBER_ENTITY = "epm_currencymembertree";
	//审计调整类型成员
	public static final String KEY_DM_EPM_AUDITTRIALMEMBER_ENTITY = "epm_audittrialmembertree";
	//变动类成员
	public static final String KEY_DM_EPM_CHANGETYPEMEMBER_ENTITY = "epm_changetypemembertree";
	//内部单位树
	public static final String KEY_DM_EPM_INTERCOMPANYMEMBER_ENTITY = "epm_icmembertree";
	//数据类型成员维护
	public static final String KEY_DM_EPM_DATATYPEMEMBER_ENTITY = "epm_datatypemembertree";
	//指标成员维护
	public static final String KEY_DM_EPM_METRICMEMBER_ENTITY = "epm_metricmembertree";
	//用户自定义维度
	public static final String KEY_DM_EPM_USERDEFINEDMEMBER_ENTITY = "epm_userdefinedmembertree";

	/** FIDM我的报表列表*/
	public static final String FORM_FIDM_MYREPORTLIST = "fidm_myreportlist";

	/**降准报表数据变更*/
	public static final String FORM_FIDM_FIELDCHANGELOG = "fidm_fieldchangelog";

	/**
	 * "fidm_flowcommitpage" is a standalone literal.
	 */
	public static final String FORM_FIDM_FLOWCOMMITPAGE = "fidm_flowcommitpage";

	/**降准报表数据变更历史单据*/
	public static final String FORM_FIDM_FIELDCHANGELOG_LIST = "fidm_fieldchangelog_list";

    /**数据账套*/
    public static final String FORM_CHAPTER_ENTITY = "fidm_chapter";
    /**数据账套界面*/
    public static final String FORM_CHAPTER_VIEW = "fidm_chapter_view";
    /**数据账套分组*/
    public static final String FORM_CHAPTER_CATALOG = "fidm_chaptergroup";

    /**过滤条件*/
    public static final String FORM_DSFILTER_ENTITY = "fidm_dsfilter";

    /**过滤条件分录*/
    public static final String FORM_DSFILTER_ENTRY = "fidm_dsfilter_entry";

    /** 变量sql公式/常量值界面 */
    public static final String FORM_DSVARIABLE = "fidm_dsvariable";

    /** 公共维度 */
    public static final String FORM_SECTIONDIM = "fidm_sectiondim";

    /** 模板维度*/
    public static final String FORM_TEMPLATEDIM = "fidm_templatedim";

    /**
     * Prefixed "bos_". It is a different string from the "bcm_datalock" family further down.
     */
    public static final String BOS_DATALOCK = "bos_datalock";


    /**
     * Same literal as FIDM_MODULEREPOSITORY, "fidm_modulerepository".
     */
    public static final String FORM_MODULE_ENTITY = "fidm_modulerepository";

    /**
     * Shares "fidm_module" with FORM_MODULE_ENTITY, ending in "catalog".
     */
    public static final String FORM_MODULE_CATALOG_ENTITY = "fidm_modulecatalog";

	/**
	 * Differs from FORM_ISDIMMAPVIEW's "bcm_isdimmapview" only in the prefix.
	 */
	public static final String FORM_FIDM_ISDIMMAPVIEW = "fidm_isdimmapview";

	/**
	 * Differs from FORM_ISSCHEME's "bcm_isscheme" only in the prefix.
	 */
	public static final String FORM_FIDM_ISSCHEME = "fidm_isscheme";

	/**
	 * Differs from FORM_SCHEMECATALOG's "bcm_schemecatalog" only in the prefix.
	 */
	public static final String FORM_FIDM_SCHEMECATALOG = "fidm_schemecatalog";

	/** 数采组件信息*/
	public final static String FORM_BCM_COMPONENT_INFO = "bcm_component_info";

	/**
	 * Inserts "bcm_" after "fidm_". The plain variant two lines down drops it.
	 */
	public static final String FORM_FIDM_BCM_PERMISSIONCLASSENTITY = "fidm_bcm_perm_entity";

	/**
	 * "fidm_perm_entity" is FORM_FIDM_BCM_PERMISSIONCLASSENTITY's value without the inner "bcm_".
	 */
	public static final String FORM_FIDM_PERMISSIONCLASSENTITY = "fidm_perm_entity";

    /**
     * Inserts "bcm_" after "fidm_". The variant two lines down drops it.
     */
    public static final String FORM_FIDM_BCM_PERMISSIONCLASS="fidm_bcm_permclass";

    /**
     * "fidm_permclass" is FORM_FIDM_BCM_PERMISSIONCLASS's value without the inner "bcm_".
     */
    public static final String FORM_FIDM_PERMISSIONCLASS = "fidm_permclass";

    /**
     * 财务云权限标识
     */
    public static final String FROM_BCM_AUTH_INFO = "fidm_bcm_auth_info";
    /**
     * "fidm_auth_info" is FROM_BCM_AUTH_INFO's value without the inner "bcm_".
     */
    public static final String FROM_FIDM_AUTH_INFO = "fidm_auth_info";

    /**
     * 用户组导入的用户
     */
    public static final String FIDM_UESERGROUP_USER = "fidm_usergroup_user";

	/**  分析工作区 */
    public static final String FORM_MYANALYSIS_ENTITY = "far_myanalysis";

	/**  数据分析目录 */
	public static final String FORM_MYANALYSISCATALOG_ENTITY = "far_myanalysiscatalog";

	/**  数据分析预览界面 */
	public static final String FAR_ANALYSIS_PREVIEW = "far_analysis_preview";

	/**  主题分析 */
    public static final String FORM_THEMEANALYSIS_ENTITY = "far_themeanalysis";

	/**  主题分析看板 */
	public static final String FORM_THEMEANALYSISBOARD_ENTITY = "far_themeanalysisboard";

	/**  分析设计界面 */
	public static final String FORM_FAR_ANALYSISDESIGN = "far_analysisdesign";

	/**数据隔离-报表类型维度设置界面*/
	public static final String FORM_RPTFILTERDIMSETTING = "bcm_rptfilterdimsetting";

	/**数据隔离-公共过滤条件界面*/
	public static final String FORM_RPTFILTERCOMMDIMSET = "bcm_rptfiltercommdimset";

	/**
	 * Contains "rpascheme", like FORM_ISRPASCHEME's "bcm_isrpascheme", then adds "rule".
	 */
	public static final String FROM_BCM_ISRPASCHEMERULE ="bcm_isrpaschemerule";

	/**
	 * Is a prefix of FROM_BCM_RPASCHEMETASKLIST's value two lines down.
	 */
	public static final String FROM_BCM_RPASCHEMETASK ="bcm_rpaschemetask";

	/**
	 * Adds "list" to "bcm_rpaschemetask" with no separator.
	 */
	public final static String FROM_BCM_RPASCHEMETASKLIST ="bcm_rpaschemetasklist";

	/**引导初始化页面 */
	public static final String BCM_GUIDEINITIALIZE =  "bcm_guideinitialize";

	/** 1.0引导页面 */
	public static final String BCM_GUIDE =  "bcm_guide";

	/** 我的分析列表 */
	public static final String FAR_ANALYSIS_BASEINFO = "far_analysis_baseinfo";

	/** 备份用 */
	public static final String FAR_MODULE_REPORTITY_BAK = "far_module_reportity_bak";

	/**集团层级管控设置*/
	public static final String FROM_BCM_CTRLORGSETTING = "bcm_ctrlorgsetting";

	/**集团扩展模型公式设置*/
	public static final String FORM_BCM_EXTENDSFORMULA="bcm_extendsformula";

	/**
	 * Prefixed "far_", with an underscore before "log".
	 */
	public static final String FORM_FAR_ANALYSISPUBLISH_LOG="far_analysispublish_log";

	/**
	 * "far_analysislog_list" is not a variant of the publish log above, because "publish" is
	 * missing.
	 */
	public static final String FORM_FAR_ANALYSISLOG_LIST="far_analysislog_list";

	/** 模型成员界面 */
	public static final String FORM_BCM_TEMPLATEMEMBER = "bcm_templatemember";

	/**模型数据迁移*/
	public static final String FORM_BCM_TRANSACTIONLOG = "bcm_transaction_log";

	/**数据集成-数据方案编辑界面*/
	public final static String FORM_DI_SCHEMEEDIT = "di_schemeedit";

	/**数据集成-数据方案移动界面*/
	public final static String FORM_DI_SCHEMEMOVE = "di_schememove";

	/**数据集成-数据模型导入界面*/
	public final static String FORM_DI_IMPORTMODELIST = "di_importmodelist";

	/**数据集成-数据管理执行状态报表*/
	public final static String FORM_DI_EXECUTDETAIL = "di_executdetailreport";

	/**数据集成-数据模型过滤条件*/
	public final static String FORM_DI_EXECUTEFILTER = "di_executefilter";

	/**数据集成-数据管理标识*/
	public final static String FORM_DI_TABLELABEL = "di_tablelabel";

	/**数据集成-多选择模型界面，按实体过滤模型 */
	public final static String FORM_DI_NGMODEL = "di_isngmodel";

	/**数据集成-启动方案设置维度映射*/
	public final static String FORM_DI_SETDIMMAPPING = "di_setdimmapping";

	/**数据集成-成员多选F7*/
	public final static String FORM_DI_MULTISELECT_F7 = "di_multiselect_f7";

	/**数据集成-推导规则*/
	public final static String FORM_DI_DERIVERULE = "di_deriverule";

	/**数据集成-自动归集方案目录编辑*/
	public final static String FORM_DI_SCHEMECATALOG_EDIT = "di_schemecatalog_edit";

	/**数据集成-推导规则-导入规则启动流程*/
	public final static String FORM_DI_DERIVERULEIMPORTSTART= "di_deriveruleimportstart";

	/**数据集成-方案组织归集日志*/
	public final static String FORM_DI_SCHEMECOLLECTLOG = "di_isschemecollectlog";

	/**数据集成-批状态表单*/
	public final static String FORM_DI_BATCHSTATUS = "di_batchstatus";

	/**数据集成-流程状态表单*/
	public final static String FORM_DI_FLOWEXESTATUS = "di_flowexestatus";

	/**
	 * A prefix-less lower-case word, "logsource", among prefixed identifiers.
	 */
	public final static String LOG_SOURCE = "logsource";

	/**数据集成-执行方案流程，置灰不允许跳转运行日志*/
	public final static String FORM_DI_SCHEMELOGLIST = "di_isschemeloglist";

	/**数据集成-映射流水界面*/
	public final static String FORM_DI_MAPPINGDETAIL = "di_mappingdetail";

	/**数据集成-成员映射界面*/
	public final static String FORM_DI_MEMBERMAPPING = "di_membermapping";

	/**数据集成-引用维度成员映射界面*/
	public final static String FORM_DI_MAPPINGTRACE = "di_mappingtrace";

	/**数据集成-维度映射配置表*/
	public final static String FORM_DI_TABLEROUTE = "di_tableroute";

	/**数据集成-数据模型申请指标*/
	public final static String FORM_DI_TABLEINDEXAPPLY = "di_tableindexapply";

	/** 取数结果表界面*/
	public final static String FORM_BCM_EXT_DATADUMP= "bcm_extdatadump";

	/** 取数结果提示表界面*/
	public final static String FORM_BCM_EXTDATA_DUMP_TIP= "bcm_extdata_dump_tip";

	/**
	 * Adds "list" to INV_SHARE_CASE's value on the line below, as a separate literal.
	 */
	public final static String INV_SHARE_CASE_LIST = "bcm_invsharecaselist";

	/**
	 * Is a prefix of INV_SHARE_CASE_LIST's value, so only equals tells them apart.
	 */
	public final static String INV_SHARE_CASE = "bcm_invsharecase";

	/**分析小助手*/
	public final static String FROM_BCM_ANAYSISHELPER = "bcm_analysishelper";

	/**分析小助手列表*/
	public final static String FROM_BCM_ANAYSISHELPER_LIST = "bcm_anaysishelper_list";

	/**分析小助手分组*/
	public final static String FROM_BCM_ANAYSISHELPER_CATALOG= "bcm_anaysiscatalog";

	/**投控复制列表*/
	public final static String FROM_BCM_INVLIMSHEETCOPYFROM= "bcm_invlimsheetcopyfrom";

	/** bcm 配置设置：该界面同时被单据调整的主页面用到 */
	public static final String BCM_CONFIGSETTING_MYTEM = "bcm_configsetting_mytem";

	/**扩展维度高级排名设置新的界面 */
	public static final String FORM_BCM_EXTAREA_RANKSETTING = "bcm_extarea_newrs";
	/**计算设置 */
	public static final String FORM_BCM_EXTAREA_CALSETTING = "bcm_extarea_calsetting";

	/**扩展维度选择取数的模型  */
	public static final String FORM_BCM_EXTDATAMODEL_SELECT = "bcm_extdatamodel_select";

	/** 扩展维度计算 */
	public static final String FORM_BCM_EXTAREA_CALDETAILS = "bcm_extarea_caldetails";

	/** 扩展维度 高级排名 Top设置 */
	public static final String FORM_BCM_EXTAREA_TOPSETTING= "bcm_extarea_topsetting";

	/** 扩展维度 高级排名 其它-合计 */
	public static final String FORM_BCM_EXTAREA_OTHERTOTAL= "bcm_extarea_othertotal";

	/** 报表数据集*/
	public static final String BCM_RPTDATASOURCESET = "bcm_rptdatasourceset";

	/**分析模板按报表设置 */
	public static final String BCM_ANALYREPORTRC_SET = "bcm_analyreportrc_set";

	/**分析模板过滤条件设置 */
	public static final String BCM_ANALYFILTERSET = "bcm_analyfilterset";

	/**表样度量选择界面 */
	public static final String BCM_MEASURESELECT = "bcm_measureselect";

	/**度量过滤条件设置 */
	public static final String BCM_FORMULACONDITION = "bcm_formulacondition";

	/**文本过滤条件设置 */
	public static final String BCM_RPTCONDITION_TEXT = "bcm_rptcondition_text";
	
	/**
	 * Not built from BCM_RPTCONDITION_TEXT. Its value drops "rpt" and places "_float" at the end,
	 * giving "bcm_condition_text_float".
	 */
	public static final String BCM_RPTCONDITION_TEXT_FLOAT = "bcm_condition_text_float";

	/**度量筛选条件选择 */
	public static final String BCM_RPTCONDITION_MEASURE = "bcm_rptcondition_measure";
	
	/**
	 * Adds "float" to BCM_MEASURE_CONTIDON's value with no separator.
	 */
	public static final String BCM_MEASURE_CONTIDON_FLOAT = "bcm_measure_contidonfloat";

	/**度量筛选条件选择2 */
	public static final String BCM_MEASURE_CONTIDON ="bcm_measure_contidon";

	/**基本维数据视图分录*/
	public static final String BCM_MEMBERF7_ANALY_IC ="bcm_memberf7_analy_ic";

	/**基本维数据视图分录*/
	public static final String BCM_MEMBERF7_ANALY_TEMP ="bcm_memberf7_analy_temp";

	/**表样关联分析区域设置*/
	public static final String BCM_ANALYTMP_AREASET = "bcm_analytmp_areaset";

	//联动调整关系映射
	public static final String BCM_LINK_ADJUST_MAPPING = "bcm_linkadjust_mapping";
	/**成员排列*/
	public static final String BCM_MEMBER_ORDER = "bcm_memberorder";

	/**维度成员变更任务定时调度*/
	public static final String BCM_DIM_CHANGE_SCHEDULE = "bcm_dimchangeschedule";

	/**表调整*/
	public static final String BCM_TABLEADJUSTMENT = "bcm_tableadjustment";

	/**表调整*/
	public static final String BCM_TABLEADJUSTMENT_EXTEN = "bcm_tableadjustment_exten";

	/**
	 * Prefixed "bos_". It does not share the "bcm_" start of the row-lock list identifiers below.
	 */
	public static final String BOS_LIST = "bos_list";

	/**基础资料行加锁**/
	public static final String BCM_ENTITY_MEMBER_LIST = "bcm_entitymember_list";

	/**科目行加锁**/
	public static final String BCM_ACCOUNT_MEMBER_LIST = "bcm_accountmember_list";

	/**业务组织级别行加锁**/
	public static final String BCM_UDEFINED_MEMBER_LIST = "bcm_udefinedmember_list";
	/**模型移除列表**/
	public static final String BCM_MODEL_REMOVAL_LIST = "bcm_modelremoval_list";

	/**发布数据的中间载体**/
	public static final String FAR_MODULEANDCARD ="far_moduleandcard";
	
	/**
	 * Prefixed "far_". It is a single word after the prefix.
	 */
	public static final String FAR_PUBLISHCARDCONTENT ="far_publishcardcontent";

	/**开放平台里面看板设置表单**/
	public static final String BOS_MAINPAGECARDCONFIG ="bos_mainpagecardconfig";

	/**开放平台里面上传图片表单**/
	public static final String FAR_ANALYSISUPPLOADIMAGE ="far_analysisupploadimage";

	/**预览后的数据保存表单**/
	public static final String FAR_ANALYSISPREVIEWRESULT ="far_analysispreviewresult";

	/**看板配置参数**/
	public static final String FAR_PREVIEW_CONFIG ="far_preview_config";

	/**财务模型列表**/
	public static final String FIDM_MODULEREPOSITORYLIST ="fidm_modulerepositorylist";

	/**我的分析列表看板id对应于report_cardapphome_bcm以及财务的report_cardapphome_ic**/
	public static final String FAR_MYANALYSISLIST ="far_myanalysislist";

	/**描述看板id与工作区id**/
	public static final String FAR_CARDAPPHOME_BCM ="far_cardapphome_bcm";
	/**描述看板id与工作区id**/
	public static final String FAR_MODULE_PREVIEW="far_module_preview";

	/** 扩展单据 默认值设置-基础资料维度*/
	public static final String BCM_EXTENDDATA_INV="bcm_extenddata_inv";

	/**
	 * Shares "far_default_dim_" with FAR_DEFAULT_DIM_EDIT, ending in "value".
	 */
	public static final String FAR_DEFAULT_DIM_VALUE="far_default_dim_value";

	/**
	 * Ends in "edit" after the shared "far_default_dim_" stem.
	 */
	public static final String FAR_DEFAULT_DIM_EDIT="far_default_dim_edit";

	/** 分析小助手 */
	public static final String FAR_ANALYSIS_LIST = "far_analysis_list";

	/**
	 * "bcm_versiondatacompare" is a standalone literal.
	 */
	public static final String BCM_VERSIONDATACOMPARE = "bcm_versiondatacompare";
	/** 查看内部单位表页版本*/
	public final static String BCM_REPORTVERSIONVIEW = "bcm_reportversionview";

	/** 内部单位表页版本*/
	public final static String BCM_REPORTVERSION = "bcm_reportversion";

	/**内部单位表页版本多选提交、多选审批*/
	public final static String BCM_REPORTVERSION_MULTI = "bcm_reportversion_multi";

	/** 查看内部单位表页版本*/
	public final static String BCM_WORKPAPERVERSIONVIEW = "bcm_workpaperversionview";

	/** 内部单位表页版本*/
	public final static String BCM_WORKPAPERVERSION = "bcm_workpaperversion";

	/**
	 * One of three "bcm_configsetting_cm" values that differ only in the trailing number: 047,
	 * 052, 030. The leading zeros are part of the text.
	 */
	public final static String BCM_CONFIGSETTING_CM047 ="bcm_configsetting_cm047";

	/**差异化快恢**/
	public final static String BCM_CONFIGSETTING_CM052 ="bcm_configsetting_cm052";

	/**合并抵销和合并报表快恢**/
	public final static String BCM_CONFIGSETTING_CM030 ="bcm_configsetting_cm030";

	/**
	 * "bcm_tdp_datacenter" is a standalone literal.
	 */
	public static final String BCM_TDP_DATACENTER ="bcm_tdp_datacenter";

	/**
	 * Uses "tmpl" as the short form, like "fidm_tmplcatalog", rather than "tpl".
	 */
	public static final String BCM_TMPLSCENARIO ="bcm_tmplscenario";
	/**数据清理后 检查方案是否存在**/
	public static final String BCM_OLAPCLEAR_CHECK = "bcm_olapclear_check";

	/**自定义属性成员值设置表单**/
	public static final String BCM_DIMCUSTOMPRO_VALUE = "bcm_dimcustompro_value";

	/**自定义属性成员值导入表单**/
	public static final String BCM_CUSTOMPRO_IMP = "bcm_custompro_imp";

	/**引用维度资料-被引用报表树**/
	public static final String BCM_MEM_REFER_REPORT ="bcm_memreferreport";

	/**引用维度资料-被引用报表树**/
	public static final String BCM_INVRELA_REFREPORT ="bcm_invrela_refreport";

	/**引用维度资料-被引用报表树**/
	public static final String BCM_DIMENSION_REPORT ="bcm_dimensionreport";
	
	/**全量导入，成员信息导入预览，默认值导入**/
	public static final String BCM_DEFAULT_VALUE_IMP ="bcm_defaultvalue_imp";
	/**
	 * BCM_DEFAULT_VALUE_IMP's value plus "_IMPT", typed as one literal. The upper-case suffix must
	 * match exactly under case-sensitive comparison.
	 */
	public static final String BCM_DEFAULT_VALUE_IMP_IMPT ="bcm_defaultvalue_imp_IMPT";
	/**新的，可编辑表单，参数选取**/
	public static final String BCM_COMMADJUST_TPL_IMPORT ="bcm_commadjust_tpl_import";

	/**
	 * Shares "bcm_olapdata_" with BCM_OLAP_DATA_LIST on the next line.
	 */
	public static final String BCM_OLAP_DATA_OPELOG ="bcm_olapdata_opelog";

	/**
	 * Ends in "list" after the shared "bcm_olapdata_" stem.
	 */
	public static final String BCM_OLAP_DATA_LIST ="bcm_olapdata_list";

	/**
	 * "bcm_membercacherecord" is a standalone literal.
	 */
	public static final String BCM_MEMBER_CACHE_RECORD ="bcm_membercacherecord";

	/**
	 * Prefixed "isc_", with underscores between each word.
	 */
	public static final String ISC_METADATA_SCHEMA ="isc_metadata_schema";

	/**枚举值模板表（新）枚举参数*/
	public final static String FORM_ENUMITEM_NEW="bcm_enumitem_new";

	/**枚举值模板表（新）枚举值*/
	public final static String FORM_ENUMVALUE_NEW="bcm_enumvalue_new";

	/**科目模板表 科目主数据*/
	public final static String BCM_ACCOUNT_MEMBER_IMP = "bcm_accountmemberimp";

	/**枚举值增量导入*/
	public final static String BCM_ENUM_IMPORT_IMPT_S = "bcm_enum_import_IMPT_S";

	/**新版枚举值增量导入*/
	public final static String BCM_ENUM_NEW_IMPORT_IMPT_S = "bcm_enum_new_import_IMPT_S";

	/**新版枚举值全量导入*/
	public final static String BCM_ENUM_NEW_IMPORT = "bcm_enum_new_import";

	/** 财务云 预置参数表*/
	public final static String EPBS_PRESET_PARAM = "epbs_preset_param";

	/** 多维数据集表，为了模型维护(模型创建界面)那里的模型进行使用的BOS模块的多维数据集实体*/
	public final static String EPBS_MODEL = "epbs_model";

	/**财务云无模型权限的按钮缓存*/
	public static final String BCM_MODEL_NO_PERM_BUTTON_CACHE_KEY = "noModelPermButtonKey";

	/**财务云根据无模型权限的按钮缓存,根据需要，删除相关按钮*/
	public static final String BCM_MODEL_NO_PERM_BUTTON_DEL_CACHE_KEY = "hideNoModelPermButton";

	/**财务云存放按钮拦截时需要的业务数据 KEY标识*/
	public static final String BCM_MODEL_NO_PERM_BUTTON_BIZ_CACHE_KEY = "bizVisibleMap";


	/*扩展模型提供方管理*/
	public static final String BCM_EXTENDS_MODEL ="bcm_extendsmanager";

	/*来源单据表汇总界面*/
	public static final String BCM_FORMULASREPORT_LIST ="bcm_formulasreport_list";

	/*锁定范围设置*/
	public static final String BCM_LOCKSCOPE ="bcm_lockscope";

	/*锁定组织范围*/
	public static final String BCM_LOCKSCOPEORG ="bcm_lockscopeorg";

	/*导出方案*/
	public static final String BCM_ADJUSTEXPORTPLAN ="bcm_adjustexportplan";

	/*导出设置*/
	public static final String BCM_ADJUSTEXPORTINFO ="bcm_adjustexportinfo";

	/*导出方案编辑*/
	public static final String BCM_ADJUSTEXPORTEDIT ="bcm_adjustexportedit";

	/*导出方案列表*/
	public static final String BCM_ADJUSTEXPORTPLANLIST ="bcm_adjustexportplanlist";

	/*导出设置-账期*/
	public static final String BCM_ADJUSTUSERCONFIG ="bcm_adjustuserconfig";

	/**数据锁定方案实体*/
	public static final String FORM_BCM_DATALOCK_PLAN_ENTITY = "bcm_datalockplanentity";
	/**数据锁定方案*/
	public static final String FORM_BCM_DATALOCK_PLAN = "bcm_datalockplan";
	/**数据锁定场景列表*/
	public static final String FORM_BCM_DATALOCK_SCENELIST = "bcm_datalockscenelist";
	/**数据锁定场景*/
	public static final String FORM_BCM_DATALOCK_SCENE = "bcm_datalockscene";
	/**数据锁定设置*/
	public static final String FORM_BCM_DATALOCK_SETTING = "bcm_datalocksetting";
	/**数据锁定设置实体*/
	public static final String FORM_BCM_DATALOCK_SETTING_ENTITY = "bcm_datalocksettingentity";
	/**表调整锁定设置*/
	public static final String FORM_BCM_DATALOCK_SETTING_ENTITY_NEW = "bcm_datalocksetting_new";
	/**数据锁定后每期的数据备份*/
	public static final String FORM_BCM_DATALOCK_BACKUP = "bcm_datalockbackup";
	/** 锁定组织-模板-数据方案 */
	public static final String FORM_BCM_DATALOCK_SETTING_IMPT = "bcm_datalocksettingimpt";

	/**
	 * "bcm_distributionstage" is a standalone literal.
	 */
	public static final String BCM_DISTRIBUTIONSTAGE ="bcm_distributionstage";

	/**数据查询分析-方案列表*/
	public static final String BCM_DATA_QUERY_ANALYTICS="bcm_dataqueryanalytics";

	/**MDRM-数据查询分析-分析方案场景*/
	public static final String BCM_ANALYTICS_SCHEME="bcm_analyticsscheme";

	/**MDRM-数据查询分析-分析方案找基础相同*/
	public static final String BCM_ANALYTICS_SCHEME_BASE="bcm_analyticsscheme_base";
	/**MDRM-数据查询分析-分析方案模板*/
	public static final String BCM_ANALYTICS_SCHEME_LIST="bcm_analyticsscheme_list";
	/** 表查询设置*/
	public static final String BCM_SINGLEFORMULA = "bcm_singleformula";

	/** 多跳公式*/
	public static final String BCM_MULTIFORMULA = "bcm_multiformula";

	/** 单据区域行列维度设置*/
	public static final String BCM_AREAROWCOL = "bcm_arearowcol";

	/**数据覆写记录*/
	public static final String BCM_DATACOVERRECORD ="bcm_datacoverrecord";

	/** 透视表维度成员树 **/
	public static final String BCM_FAR_PIVOT_INH="bcm_far_pivot_inh";

	/**
	 * Prefixed "far_". It is the tail of BCM_FAR_PIVOT_INH's value only up to "far_pivot".
	 */
	public static final String FAR_PIVOT="far_pivot";

	/**自定义成员参照界面 */
	public static final String BCM_RPTVERSIONMEMBSET = "bcm_rptversionmembset";

	/**内报系统递交版本记录界面 */
	public static final String BCM_COMMITRPTVERLOG = "bcm_commitrptverlog";


	/**
	 * "bcm_crossdiminfo" is a standalone literal.
	 */
	public static final String BCM_CROSSDIMINFO = "bcm_crossdiminfo";

	/**锁定查看 */
	public static final String BCM_LOCKACCESS = "bcm_lockaccess";

	/**报表导入 */
	public static final String BCM_DATAIMPORT_REPORT = "bcm_dataimport_report";

	/**高效导入数据日志基类 */
	public static final String BCM_OLAPIMPORTLOG_BASE = "bcm_olapimportlog_base";

	/**高效导入数据日志缓存 */
	public static final String BCM_OLAPIMPORTLOG = "bcm_olapimportlog";

	/**合并保护任务分配情况监控 */
	public static final String BCM_MERGE_CONTROL_MONITOR = "bcm_mergecontrolmonitor";
	/**差异化外报数据 */
	public static final String BCM_INDIVIDUATION = "bcm_individuation";
	/**csl根节点设置 */
	public static final String BCM_CSL_ROOT_NODE = "bcm_cslrootnode";
	/**csl报表关联表样维度取值方案设置 */
	public static final String BCM_DIM_CSLSCHEME_MANAGER = "bcm_dimcslschememanager";

	/**表调整模板维交叉校验设置 */
	public static final String BCM_TEMCROSSCHECK = "bcm_temcrosscheck";

	/**业务数据导出参数配置 */
	public static final String BCM_EXPORTPARAM = "bcm_exportparam";

	//BCM应用首页
	public static final String BCM_JUMPWORKBENCH = "bcm_jumpworkbench";
	
	/**递交版本日志记录 */
	public static final String BCM_COMMITRPTVERLOGLIST = "bcm_commitrptverloglist";

	/**报表快照后计算缺失时历史数据保留设置界面 */
	public static final String BCM_OLAP_IMPORT_REPORT = "bcm_olapimport_report";
	
	/**业务数据导出设置 */
	public static final String BCM_LANGUAGESELECT = "bcm_languageselect";
	
	/**模板文件 */
	public static final String BCM_TEMPLANGUAGE = "bcm_templanguage";
	
	/**模板文件批量导入 */
	public static final String BCM_TEMPLANGIMPORT = "bcm_templangimport";

	/**基础资料检核 */
	public static final String BCM_BDIMPORT_LOG = "bcm_bdimport_log";
	/**模型方案列表 */
	public static final String BCM_REGRSCHEMELIST ="bcm_regrschemelist";
	/**数据获取文件配置 */
	public static final String BCM_REGULATORY_REPORTING = "bcm_regulatory_reporting";
	/**模板界面 */
	public static final String BCM_TEMPLATESOURCE = "bcm_templatesource";
	/**模板界面 */
	public static final String BCM_TEMPLATETARGET = "bcm_templatetarget";
	/**是否 */
	public static final String BCM_YESNOCONFIRM = "bcm_yesnoconfirm";



	/** ERP取数参数 */
	public static final String ERP_BATCH_ID = "batchId";
	/**
	 * Unlike the identifiers above, the ERP_ keys use camelCase values. "srcModelId" must be
	 * matched with its exact capitals.
	 */
	public static final String ERP_SRC_MODEL_ID = "srcModelId";
	/**
	 * camelCase, differing from ERP_SRC_MODEL_ID's value only in "tar" versus "src".
	 */
	public static final String ERP_TAR_MODEL_ID = "tarModelId";
	/**
	 * The name ends in a mixed-case Id, while the value is "tenantId".
	 */
	public static final String ERP_TAR_TENANT_Id = "tenantId";
	/**
	 * camelCase value "strategyNumber".
	 */
	public static final String ERP_STRATEGY_NUMBER = "strategyNumber";


	/** ERP接收映射界面*/
	public static final String BCM_ERP_RECEIVE_MAPPING = "bcm_erp_receivemapping";

	/** 分页取数界面*/
	public static final String BCM_REPORT_PAGING = "bcm_report_paging";

	/**QING 文件标识*/
	public static final String BCM_DATAQUERY_QING="dataquery_qing";


	/** 保存发送消息体表 */
	public static final String BCM_SAVE_MESSAGE_BODY="bcm_savemessagebody";


	/** bcm调试设置 */
	public static final String FORM_BCM_DEBUG_SETTING = "bcm_debugsetting";

	/** 表样缓存查询表单 */
	public static final String FORM_BCM_CACHE_QUERY = "bcm_cache_query";

	/**物化视图*/
	public static final String FORM_BCM_VERSION_VIEW = "bcm_version_view";

	/**ETL任务*/
	public static final String BCM_ETLTASKRECORD="bcm_etltaskrecord";

	/**工作台报表列表*/
	public static final String BCM_REPORT_WORKBENCH="bcm_report_workbench";

	/**工作台表处理界面*/
	public static final String BCM_WORKBENCHRPTCOMPILE="bcm_workbenchrptcompile";

	/**工作台表处理界面*/
	public static final String BCM_WEAVEDETAIL="bcm_weavedetail";

	/**工作台检查项编制界面*/
	public static final String BCM_WORKBENCH_CHKREPORT="bcm_workbench_chkreport";
	
	/**工作台表处理界面*/
	public static final String BCM_PERIODCOMPARE="bcm_periodcompare";

	/**工作台检查项结果查询界面*/
	public static final String BCM_CHECKREPORT="bcm_checkreport";
	
	/**区块方案*/
	public static final String BCM_REPORT_WORKSCHEME="bcm_report_workscheme";
	/**区块方案列表*/
	public static final String BCM_REPORT_WORKSCHEMELIST="bcm_report_workschemelist";
	/**区块方案编辑*/
	public static final String BCM_REPORT_WORKSCHEMEEDIT="bcm_report_workschemeedit";
	/**区块任务模板*/
	public static final String BCM_REPORT_WORKTASKTEMP="bcm_report_worktasktemp";
	/**区块任务模板确认查询*/
	public static final String BCM_REPORT_WORKTEMPSCHEME="bcm_report_worktempscheme";
	
	/** 业务数据检查操作界面功能按钮设置 */
	public static final String BCM_REPORT_FUNCBUTTON = "bcm_report_funcbutton";
	/** 业务数据检查操作界面布局设置 */
	public static final String BCM_REPORT_FUNCBTNLAYOUT = "bcm_report_funcbtnlayout";
	/** 业务数据检查操作界面首页设置 */
	public static final String BCM_REPORT_HOMEPAGE = "bcm_report_homepage";
	
	/**
	 * Shares the "bcm_work" start with several workbench and workpaper values, but continues with
	 * "calendaritem".
	 */
	public static final String BCM_WORKCALENDARITEM = "bcm_workcalendaritem";

	/**
	 * Private and throwing, so no instance can be made. Even a reflective call that bypasses the
	 * private modifier ends in the IllegalStateException thrown below, wrapped by reflection.
	 */
	private FormConstant() {
		// Builds the exception text through ResManager.loadKDString with the key "FormConstant_0",
		// the "fi-bcm-common" resource group and an empty argument array. The escaped literal
		// passed first is the text supplied alongside that key.
		throw new IllegalStateException(ResManager.loadKDString("FormConstant\u7c7b\u4e3a\u5e38\u91cf\u7c7b\uff0c\u65e0\u6cd5\u7ee7\u627f\u548c\u5b9e\u4f8b\u5316\u3002",
				"FormConstant_0", "fi-bcm-common", new Object[0]));
	}
}
