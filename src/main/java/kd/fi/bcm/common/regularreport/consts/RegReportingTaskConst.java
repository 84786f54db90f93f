/*
 * Holds the field keys of a reporting task record: its model, scheme, scenario, template, template
 * type, report entry, reported data types and a document rule key. The template reference is keyed
 * "basedatafield" rather than "template". Model and template each have a dotted ".id" form for
 * reading the id of the referenced record.
 */
package kd.fi.bcm.common.regularreport.consts;

public class RegReportingTaskConst {

    public static final String ID = "id";

    /**
     * 模型
     */
    public static final String MODEL = "model";

    /**
     * 模型.Id
     */
    public static final String  MODEL_ID = "model.id";

    public static final String NUMBER = "number";

    public static final String NAME = "name";

    public static final String ENABLE = "enable";

    /**
     * 场景
     */
    public static final String SCENARIO = "scenario";

    /**
     * 方案
     */
    public static final String SCHEME = "scheme";

    /**
     * 模板
     */
    public static final String TEMPLATE = "basedatafield";

        /**
         * 模板.Id
         */
        public static final String TEMPLATE_ID = "basedatafield.id";

    /**
     * 模板类型
     */
    public static final String TEMPLATE_TYPE = "templatetype";

    /**
     * 周期表
     */
    public static final String CYCLE_TABLE = "cycletable";

    /**
     * 导入模板
     */
    public static final String IMPORT_TPL = "importtpl";

    /**
     * 报表明细面板
     */
    public static final String REPORT_ENTRY = "reportentry";

    /**
     * Ends in an underscore, so appended text stays separated: "COPY_" + "T01" gives "COPY_T01".
     */
    public static final String COPY_ = "COPY_";


    /**
     * 上报数据类型
     */
    public static final String REPORT_DATA_TYPE = "reportdatatype";

    public static final String REPORT_DOC_RULE = "reportdocrule";



}
