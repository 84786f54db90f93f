/*
 * Holds the string keys of a formula mapping record. Entry-level fields are written as
 * "entryentity.<field>" paths, and FIELDS joins a subset of the keys into one comma-separated
 * selection list.
 */
package kd.fi.bcm.common.regularreport.consts;

public class ISFormulaMappingEntConst {

    public static final String ID = "id";

    public static final String SCHEME = "scheme";

    public static final String TEMPLATE = "template";

    public static final String ENTRYENTITY = "entryentity";

    public static final String CREATOR = "creator";

    public static final String CREATETIME = "createtime";

    public static final String MODIFIER = "modifier";

    public static final String MODIFYTIME = "modifytime";

    public static final String CHECK = "check";

    public static final String SEQ = "seq";

    public static final String JIUQI = "jiuqi";

    public static final String JQCHKTYPE = "jqchktype";

    /**
     * Built from the entry key, a dot and the child key, so the value is "entryentity.check". The
     * three paths below follow the same pattern.
     */
    public static final String ENTRYENTITYCHECK = "entryentity" + "." + CHECK;

    public static final String ENTRYENTITYSEQ = "entryentity" + "." + SEQ;

    public static final String ENTRYENTITYJIUQI = "entryentity" + "." + JIUQI;

    public static final String ENTRYENTITYJQCHKTYPE = "entryentity" + "." + JQCHKTYPE;

    /**
     * Joins nine keys in the order written. CREATOR, CREATETIME and the bare ENTRYENTITY key are
     * left out.
     */
    public static final String FIELDS = String.join(",", ID, SCHEME, TEMPLATE, MODIFIER, MODIFYTIME, ENTRYENTITYSEQ, ENTRYENTITYCHECK, ENTRYENTITYJIUQI, ENTRYENTITYJQCHKTYPE);
}
