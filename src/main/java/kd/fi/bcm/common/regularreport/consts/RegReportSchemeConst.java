/*
 * Gathers the string keys shared by regular report scheme code: module identifiers, field names of
 * the scheme and its entries, control keys of panels, toolbars and buttons, cache keys, file
 * extensions and mapping type codes. The constants carry no behaviour. Each value must match,
 * character for character, the key of the form control or field it names. Several values such as
 * "scheme", "template" and "period" also appear under other names here or in the sibling constant
 * classes.
 */
package kd.fi.bcm.common.regularreport.consts;

/**
 * 定期报告方案常量
 */
public class RegReportSchemeConst {

    public static final String FI_BCM_FORMPLUGIN = "fi-bcm-formplugin";

    public static final String FI_BCM_OPPLUGIN = "fi-bcm-opplugin";

    public static final String ID = "id";

    /**
     * 当前选中tab key
     */
    public static final String CURRENTTABKEY = "currenttabkey";

    public static final String NUMBER = "number";

    public static final String NAME = "name";

    public static final String MODEL = "model";

    /**
     * Uses an underscore ("model_id"). RegReportingTaskConst.MODEL_ID uses the dotted "model.id",
     * so the two are not interchangeable.
     */
    public static final String MODEL_ID = "model_id";

    /**
     * 方案类型
     */
    public static final String SCHEMETYPE = "schemetype";

    /**
     * 导入类型
     */
    public static final String IMPORTTYPE = "importtype";

    /**
     * 是否生成批注文档
     */
    public static final String ISIMPORTANNOTATION = "isimportannotation";

    /**
     * 是否生成附件文档
     */
    public static final String ISIMPORTATTACHMENT = "isimportattachment";

    /**
     * 模板导入方式
     */
    public static final String FILETYPE = "filetype";

    public static final String CREATEINIFILE = "createinifile";

    public static final String MERGEINIFILE = "mergeinifile";

    public static final String CACHE_FILENAME = "cachefilename";

    public static final String CACHE_SHEETNAME = "cachesheetname";

    public static final String CACHE_INI = "cacheini";

    /**
     * 组织映射子实体
     */
    public static final String ORGMAPPINGENTITY = "orgmappingentity";

    public static final String ENTITYMEMBER = "entitymember";

    public static final String SRCMEMBNUMBER = "srcmembnumber";

    public static final String SRCMEMBNAME = "srcmembname";

    public static final String SRCREPORTTYPE = "srcreporttype";

    public static final String REPORTDATATYPE = "reportdatatype";

    public static final String DATASOURCE = "datasource";

    public static final String ORGMAPPINGENTITYID = "orgmappingentityid";

    /**
     * 检查方案
     */
    public static final String CHECKENTITY = "checkentity";

    public static final String CHECKTEMPLATE = "checktemplate";

    public static final String CHECKENTITYID = "checkentityid";

    public static final String CHECK = "check";

    public static final String JIUQI = "jiuqi";

    public static final String JQCHKTYPE = "jqchktype";

    /**
     * 点击单元格映射-名称
     */
    public static final String FILE_NAME_CLICK = "filenameclick";

    public static final String SHEET_NAME_CLICK = "reportnameclick";

    public static final String INI_CLICK = "iniclick";

    /**
     * 单元格映射-类型-文件名/工作表
     */
    public static final String TYPE_FILE = "1", TYPE_SHEET = "2";

    public static final String VALUE = "value";

    public static final String JOIN_STR = "&";

    /**
     * 附件面板
     */
    public static final String ATTACHMENTPANELAP = "attachmentpanelap";

    public static final String TABAP = "tabap";

    public static final String REGULARREPORT = "regularreport";

    public static final String TABSELECTED = "tabSelected";

    /**
     * FALSE and TRUE hold the text "false" and "true", not Boolean values. Test stored flags with
     * equals or Boolean.parseBoolean.
     */
    public static final String FALSE = "false";

    public static final String TRUE = "true";

    public static final String STATUS = "status";

    public static final String TITLEAPANEL = "titleapanel";

    public static final String CONENTPANEL = "conentpanel";

    /**
     * The value is "scheme", not "scheme_id". It equals the SCHEME key of the sibling constant
     * classes.
     */
    public static final String SCHEME_ID = "scheme";

    /**
     * The constant name and its value differ: the value "flexpanelap12" is a control key, and it
     * must match the key of that panel in the form.
     */
    public static final String CELLMAPPING = "flexpanelap12";

    public static final String ADVCONTOOLBARAP11 = "advcontoolbarap11";

    public static final String ADVCONTOOLBARAP1 = "advcontoolbarap1";

    public static final String PARSE = "parse";

    public static final String ADVCONTOOLBARAP = "advcontoolbarap";

    public static final String ADVCONTOOLBARAP2 = "advcontoolbarap2";

    /**
     * 导入组织映射
     */
    public static final String IMPORTORG = "importorg";

    /**
     * 导入公式映射
     */
    public static final String IMPORTFORMULA = "importformula";

    /**
     * excel单元格映射
     */
    public static final String CELLNUMBERMAPPING = "cellnumbermapping";

    public static final String AUTO_PERIOD = "autoperiod";

    public static final String PERIOD = "period";

    /**
     * Uses the same underscore style as MODEL_ID, giving "period_id".
     */
    public static final String PERIOD_ID = "period_id";

    public static final String SRCPERIOD = "srcperiod";

    public static final String PERIOD_ENTITY = "periodentity";

    public static final String SAVESCHEME = "savescheme";

    public static final String TEMPLATE = "template";

    public static final String MAPPING = "mapping";

    public static final String FILTERCONTAINERAP = "filtercontainerap";

    public static final String BILLLISTAP = "billlistap";

    public static final String BTN_ADDNEW = "btn_addnew";

    public static final String BTN_REFRESH = "btn_refresh";

    public static final String BTN_DELETE = "btn_delete";

    public static final String BTN_COPY = "btn_copy";

    public static final String EXCELMD5 = "excelmd5";

    /**
     * The dotted forms suit endsWith tests on a full file name, and the two forms without a dot
     * suit comparison with an extension already split off. The dotted forms do not overlap:
     * "a.xlsx".endsWith(".xls") is false.
     */
    public static final String FILE_TYPE_XML = ".xml";
    public static final String FILE_TYPE_XLSX = ".xlsx";
    public static final String FILE_TYPE_XLS = ".xls";
    public static final String FILE_TYPE_XLS_NO_POINT = "xls";
    public static final String FILE_TYPE_XLSX_NO_POINT = "xlsx";

    /**
     * 导入前提示是否要删除以往单元格映射可控
     */
    public static final String CLEARDATA = "clearData";
    /**
     * This key, CLEARDATA, EXCELSHEET, ReloadCellMapping and SHEET_ENTRY_SIZE are camelCase,
     * unlike most keys here. Matching is case-sensitive, so they must be used exactly as written.
     */
    public static final String IS_EXCEL_UPLOAD = "isExcelUpload";
    /**
     * SHEETENTRY, SHEETNAME, JQSHEETNAME, FLOAT_MAPPING and SHEETMAPPINGTYPE hold the same values
     * as the matching constants in IsRpaSchemeConst, so either set names the same field.
     */
    public static final String SHEETENTRY = "sheetentry";
    public static final String SHEETNAME = "sheetname";
    public static final String JQSHEETNAME = "jqsheetname";
    public static final String FLOAT_MAPPING = "floatmapping";
    public static final String SHEETMAPPINGTYPE = "sheetmappingtype";
    public static final String SHEET_MAPPING_ID = "sheetmappingid";
    public static final String EXCELSHEET = "excelSheet";
    /**
     * The value is "new_close", not "close".
     */
    public static final String CLOSE = "new_close";
    public static final String JQRANGE = "jqrange";
    public static final String JQDBFFILE = "jqdbffile";
    public static final String ReloadCellMapping = "reloadCellMapping";
    public static final String SHEET_ENTRY_SIZE = "sheetEntrySize";
    public static final String REFRESH = "refresh";
    /**
     * Holds the no-break space U+00A0. String.trim does not remove it, because trim only strips
     * characters up to U+0020.
     */
    public static final String NBSP = "\u00A0";
    public static final String SEQ = "seq";
    public static final String SUBMIT = "submit";
    public static final String UNSUBMIT = "unsubmit";
    public static final String JQ_TYPE = "jqtype";
    public static final String DESCRIPTION = "description";

    /**
     * MAPPING_TYPE_TEMPLATE and MAPPING_TYPE_PERIOD share the values "template" and "period" with
     * the TEMPLATE and PERIOD field keys above. The two kinds of constant can only be told apart
     * by context, not by value.
     */
    public static final String MAPPING_TYPE_ORG = "org";
    public static final String MAPPING_TYPE_TEMPLATE = "template";
    public static final String MAPPING_TYPE_PERIOD = "period";
    public static final String MAPPING_TYPE_FORMULA = "formula";
}
