/*
 * Collects the string keys and two numeric limits shared by template and report pages. The keys
 * cover page-cache and parameter names, serial-number settings, extension-field attributes,
 * entry-entity field names and filter parameters passed to the front end. Values are compared as
 * exact, case-sensitive text, and some constants share a value: AREA_FP and SEQ_AREA are both
 * area, and NUMBER and UNCHECKENTITY_NUMBER are both number. Constants with equal values address
 * the same key whenever they are read from one map.
 */
package kd.fi.bcm.spread.common;

/**
 * 描述：模板相关的公共变量，如果TemplateCommon中有，则暂不放这 <br/>
 *
 *
 */
public class TemplateConstant {
    /**
     * 金额精度上限50
     */
    public static final int MAX_NUMBER_COUNT = 50;
    /**
     * 金额精度上限50后，生成的新的精度编码长度需要定义后缀新精度
     */
    public static final int MAX_NUMBER_SUFFIX = 999;
    /**
     * 固化单元格,融合报表前缀，跟r、p，一样，都是tab切换单元数据标识ps：position
     */
    public static final String POSITIONINFO_FP = "ps";
    /**
     * 区域属性前缀
     */
    public static final String AREA_FP = "area";
    /**
     * 区域点击区域选中的第一个单元格
     */
    public final static String CLICKAREAFIRSTCELL = "clickAreaFirstCell";

    /**
     * 打开报表时需要在后台缓存下sheet里面的数据，为实时报表渲染做准备
     */
    public static final String EXTENDDATAMODEL_FP = "extenddatamodel";
    /**
     * 穿透grid的数据模型
     */
    public static final String ANALYDATAMODEL = "analydatamodel";

    /**
     * 页面缓存sheet->selected-> measure前缀,0-m,1-Y,2-III,3-YIII
     */
    public static final String MEASURE = "measure";
    /**
     * 页面缓存sheet-> measure前缀
     */
    public static final String SELECTEDMEASURE = "selectedmeasure";

    /**
     * 记录选择的单元格
     */
    public static final String SELECTEDCELL = "selectedCell";

    /** 金额精度前缀 **/
    public static final String TN_FP = "templatenumber";

    /**
     * 穿透维度前缀
     */
    public static final String FILTERDIMENSIONS_FP = "FilterDimensions";
    
    /**
     * sheet#filterMember#filtergrid#selectfromCell 前缀
     */
    public static final String SELECT_FP = "select";

    /**
     * 单元格是否带有分割线的属性
     */
    public static final String HASSPLIT_FP = "hasSplit";
    
    /**
     * exist表示是否存在流水号属性
     */
    public final static String EXIST_FP = "exist";
    /**
     * weave前缀标记融合报表的属性
     */
    public static final String WEAVE_FP = "weave";
    
	/**
	 * TmpIM临时插入行列传递到前端的mainspread.isChangeArea()里面用的区域
	 */
	public static final String AREARANGE_FP = "areaRange";
	
	/**
     * TmpIM临时插入行列传递到前端的mainspread.isChangeArea()里面用的区域开始坐标
     */
    public static final String STARTPOSITION_FP = "startPosition";
    /**
     * 前端tab的属性，标记来自companymodifyarea
     */
    public static final String IFCA_FP = "isFromChangeArea";

    // BEGIN 取数据源空模型时前端带过来的参数
    public final static String IDS_FP = "ids";
    /**
     * MODELID_FP, CELLDIFFERENCE_FP and ORGID_FP belong with IDS_FP to the empty-model request
     * parameters; ORGID_FP is the camel-case orgId, unlike the all-lower-case names beside it, and
     * lookups must match that case.
     */
    public final static String MODELID_FP = "modelid";
    public final static String CELLDIFFERENCE_FP = "celldifference";
    public final static String ORGID_FP = "orgId";
    // END

    // BEGIN 拓展字段属性
    /**
     * extcols/ext属性
     */
    public static final String EXT_COLS_FP = "cols";
    /**
     * extcols/ext属性
     */
    public static final String EXT_EXTFIELDMAP_FP = "extfieldmap";
    /**
     * extcols/ext属性
     */
    public static final String EXT_COLNUMBERTONAME_FP = "colnumbertoname";
    /**
     * extcols/ext属性
     */
    public static final String EXT_CUSTOMCOLNAME_FP = "customcolname";
    /**
     * 提交单元格是否为必录项 extcols/ext属性
     */
    public static final String EXT_MUSTINPUTFIELDS_FP = "mustinputfields";
	/**
	 * exttopsetting属性
	 */
	public static final String EXT_TOPSETTING_FP = "exttopsetting";
	// END

    public static final String EXTENDSGROUPNUMBER = "ExtendsGroupNumber";
    
    public static final String MYCOMPANYISRC = "mycompanyisrc";
    
    /**
     * ALTERNATEFLOAT is a different key from TEMPLATEALTERNATEFLOAT further down, so values stored
     * under one are not seen under the other.
     */
    public static final String ALTERNATEFLOAT = "alternatefloat";
    
    /*
     * 融合报表开关，标记此报表是融合报表
     */
    public static final String WEAVE_REPORT_FP = "isWeaveReport";
    
    /**
     * 区分是否只读报表参数，workpaper打开spreadwithbtn（穿透、打开报表）
     */
    public static final String FROM_WORKPAPER = "fromworkpaper";
    
    /**
     * 区分是否只读模板，例如打开报表时候如果模板被删除，则将整个报表都置为只读，穿透、单元格分析也会遭受到影响
     */
	public final static String TEMPLATEONLYREADER_FP = "templateonlyreader";
	
	/**
     * 一个标记，只读模板，进入只读模板后，报表处于只读（模板删除、没有报表修改配置权限）
     */
    public final static String READONLY_TEMPLATES = "readOnlytemplates";
    
    /** 打开单元格所属行维度成员所属 类别 是否只读 **/
    public final static String CATEGORYREADONLY = "categoryReadOnly";

    // BEGIN 公共常量
    public static String TREELIST = "treelist";
    /**
     * FOCUSNODEID through ROOT_ID, like TREELIST above, are static but not final, so any code can
     * assign them and every later reader sees the assigned value instead of the literal.
     */
    public static String FOCUSNODEID = "focusnodeid";
    public static String HEADNODEID = "headnodeid";
    public static String ID = "id";
    public static String NUMBER = "number";
    public static String NAME = "name";
    public static String PARENTID = "parentid";
    public static String PARENT = "parent";
    /**
     * ROOT_ID is the text 0, not a number, so it matches a parent id only when that id is compared
     * as the string 0.
     */
    public static String ROOT_ID = "0";
    // END

    /**
     * 模板是否修改
     */
    public static final String TEMPLATE_ISMODIFIED = "templateisModified";
    
    /**
     * 缓存标识，是否点击保存按钮 true未保存，false已保存
     */
    public static final String PAGECACHE_ISFROMSAVE = "isFromSave";
    /**
     * 关闭保存确认框 ，该值以组合key的形式会标识报表、页签、对应的模板，true表示求改过但未保存，false其他
     */
    public static final String CLOSE_SAVE_COMFIRM= "close_save_comfirm";
    
    /**
     *实时报表单元格顺序，{"0_2":{order:"",orderbyup:"",orderbydown:""},{"0_3":{order:"",orderbyup:"",orderbydown:""}}
     */
    public static final String ORDERBY = "orderby";
    
    /**
     * 实时报表对应行维度的精确排序, [{"DimNumber":["Entity"],"Sorts":[{ShowDimMemNumbers:"1001~1009",Order:""asc}]}]
     */
    public static final String SORTORDER = "sortorder";
    
    public static final String TOP = "top";
    
    public static final String MEMSHOWONE = "memshowone";
    
    /**浮动维度的数量*/
    public static final String FLOATDIMNUMS_FP = "floatdimnums";
    
    /**
     * 流水号-数据区域
     */
    public static final String SEQ_DATAAREA = "dataarea";
    
    /**
     * 流水号-自定义
     */
    public static final String SEQ_AREA = "area";
    
    /**
     * 流水号-固定值
     */
    public static final String SEQ_ISFIXEDVALUE = "isfixedvalue";
    
    /**
     * 流水号-流水开始点
     */
    public static final String SEQ_ISRECOUNT = "isrecount";
    
    /**
     * 流水号-初始值
     */
    public static final String SEQ_INITVALUE = "initvalue";
    
    /**
     * 流水号-参考点
     */
    public static final String SEQ_FROMAREA = "fromarea";
    /**
     * 流水号-固定值
     */
    public static final String SEQ_FIXEDVALUE = "fixvalue";
    
    /**
     * 流水号-前缀
     */
    public static final String SEQ_PREFIX = "prefix";
    /**
     * 流水号-后缀
     */
    public static final String SEQ_SUFFIX = "suffix";

    /**
     * 取数参数中的单值维度成员，放在参数中，透传到前端
     */
    public static final String TEMPLATE_DIS_PERMCLASS = "template_dis_permclass";
    /**
     * 切换视角维度参数，单选维度参数dim-singlemem-000 DisMem，单选维度参数dim-singlemem-000 DisMemId--需要查询用
     */
    public static final String DIM_MEM_DP_FILTERMEM = "dim_mem_dp_filtermem";
    /**
     * 切换视角维度参数,模板中单选维度dim-mem: dim-mem-000 dim-mem -- 显示用
     */
    public static final String DIM_MEM_PAGEMEMBENTRY = "dim-mem";
    /**
     * 切换视角维度参数 dim-mem-viewpoint
     */
    public static final String DIM_MEM_VIEWPOINT = "dim-mem-viewpoint";
    /**
     * 打开模板存的单值维度成员数据
     */
    public static final String TEMPLATE_DIM_MEM = "template_dim_mem";
    /**
     * 未录入数据检查，提示框内容的key
     */
    public final static String UNCHECKENTITY_ENTITY = "entity";
    /**
     * 前端传递的需要检查的字段
     */
    public final static String UNCHECKENTITY_RANGEVALUE = "rangevalue";
    /**
     * 前端传递的需要检查的摘要模板编码
     */
    public final static String UNCHECKENTITY_NUMBER = "number";
    /**
     * 模板oid
     */
    public final static String UNCHECKENTITY_OID = "oid";
    /**
     * UNCHECKENTITY_PID has the same value pid as ENTRYENTITY_TEMPLATECATALOG below, so both
     * constants address one key.
     */
    public final static String UNCHECKENTITY_PID = "pid";
    
    public static final String EXT_ENUMITEMID = "extenumitemid";
    
    public static final String EXT_ENUMVALUE = "extenumvalue";
    
    //加载时模板的备案浮动类型参数更新，固定配置更新，同时根据保存后的模板替换备案类型浮动类型写入缓存，这个参数在整个加载过程中为固定值，用来判断两次模板数据库中浮动类型不一致的时候的，弹框提示变化
    public static final String TEMPLATEALTERNATEFLOAT = "templatealternatefloat";  

    /**
     * ENTRYENTITY_TEMPLATE and ENTRYENTITY_VERSION use the bare words template and version, so any
     * other key with the same text addresses the same entry field.
     */
    public static final String ENTRYENTITY_TEMPLATE = "template";
    public static final String ENTRYENTITY_VERSION = "version";
    public static final String ENTRYENTITY_REPORTSTATUS = "reportstatus";
    public static final String ENTRYENTITY_TEMPLATECATALOG = "pid";
    public static final String ENTRYENTITY_DATACOLLECTSTATUS = "datacollectstatus";
    public static final String ENTRYENTITY_CHKRESULT = "chkresult";

    /**
     * Both values are all lower case, unlike camel-case keys in this class such as SELECTTABS_CB,
     * so they must be looked up in that exact form.
     */
    public static final String ENTRYENTITY_TABKEY = "tabkey";
    public static final String ENTRYENTITY_SHEETNAME = "sheetname";

    /**
     * 穿透取数时报表过滤参数
     */
    public static final String CELLFILTER_FP = "cellFilter";
    /**
     * 封装报表过滤参数，集合
     */
    public static final String REPORTFILTER_FP = "reportCellFilter";
    /**
     * 分析维度选择到参数
     */
    public static final String DIMENSIONCOMBINATION_FP = "dimensioncombination";
    /**
     * 封装附件类型参数，集合
     */
    public static final String ATTACHMENTTYPE_FP = "attachmenttype";
    
    /**
     * MARKCELLATTACHMENT is the camel-case markcellAttachment, so a lookup with all-lower-case
     * text will not match it.
     */
    public static final String MARKCELLATTACHMENT = "markcellAttachment";
    /**
     * 合并日常任务（中国，构建）是否合并组件中的合并项
     */
    public static final String ISCONTAINNOTMERGEMEMBER_CB = "isContainNotMergeMember";
    /**
     * 合并日常任务（中国，构建）是否归属组织
     */
    public static final String KEEP_ENTITY_CB = "keepentity";
    /**
     * 合并日常任务（中国，构建）当前选中的sheetTabs
     */
    public static final String SELECTTABS_CB = "selectTabs";
    
    /**
     * 编制任务报表对应的版本编码
     */
    public static final String VERSIONNUMBER_CB = "versionnumber";
    
    /**
     * 编制任务报表对应的版本名称
     */
    public static final String VERSIONNAME_CB = "versionname";
}
