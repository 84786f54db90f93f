/*
 * Collects the field keys of a scheme record, its entity entry and its sheet entry. FIELDS joins a
 * subset of these keys into one comma-separated selection string. Entry paths are formed from the
 * entry key, a dot and the child field name.
 */
package kd.fi.bcm.common.regularreport.consts;

public class IsRpaSchemeConst {

    public static final String ID = "id";

    public static final String NUMBER = "number";

    public static final String NAME = "name";

    public static final String MODEL = "model";

    public static final String SCHEME = "scheme";

    public static final String ENTITY = "entity";

    public static final String ENTITYSCOPE = "entityscope";

    public static final String CURRENCY = "currency";

    public static final String ENTRYENTITY = "entryentity";

    /**
     * Evaluates to "entryentity.entity". ENTRYENTITYSCOPE below gives "entryentity.entityscope"
     * the same way.
     */
    public static final String ENTRYENTITYENTITY = "entryentity" + "." + ENTITY;

    public static final String ENTRYENTITYENTITYSCOPE = "entryentity" + "." + ENTITYSCOPE;

    public static final String DATASOURCE = "datasource";

    public static final String FILETYPE = "filetype";

    public static final String CREATEINIFILE = "createinifile";

    public static final String MERGEINIFILE = "mergeinifile";

    public static final String MAPPING_TYPE = "mappingtype";

    public static final String SHEET_ENTRY = "sheetentry";

    public static final String SHEET_NAME = "sheetname";

    public static final String SHEET_ID = "sheetid";

    public static final String JQ_SHEET_NAME = "jqsheetname";

    public static final String TEMPLATE = "template";

    /**
     * Written as a literal dotted path onto the template reference rather than built from
     * TEMPLATE. Its value still equals TEMPLATE + ".id".
     */
    public static final String TEMPLATE_ID = "template.id";

    public static final String TEMPLATE_TYPE = "templatetype";

    public static final String FLOAT_MAPPING = "floatmapping";

    public static final String SHEET_MAPPING_TYPE = "sheetmappingtype";

    /**
     * Gives
     * "id,number,name,model,filetype,createinifile,mergeinifile,entryentity,entryentity.entity,entryentity.entityscope".
     * The datasource, mapping, sheet-entry and template keys are not in it, so a query that needs
     * them must add them itself.
     */
    public static final String FIELDS = String.join(",", ID, NUMBER, NAME, MODEL, FILETYPE, CREATEINIFILE, MERGEINIFILE, ENTRYENTITY, ENTRYENTITYENTITY, ENTRYENTITYENTITYSCOPE);
}
