/*
 * Names the columns of a single-entity mapping record, which pairs a source member (name, number
 * and report type) with a target member. The record also refers to a scheme and a dimension
 * mapping by id. FIELDS joins the subset usually selected into one comma-separated string.
 */
package kd.fi.bcm.common.regularreport.consts;

/**
 * 单户映射
 */
public class IsSingleMapConst {

    public static final String ID = "id";

    /**
     * 成员
     */
    public static final String SCOPE = "scope";

    /**
     * 原报送对象成员名称
     */
    public static final String SRCMEMBNAME = "srcmembname";

    /**
     * 原报送对象成员编码
     */
    public static final String SRCMEMBNUMBER = "srcmembnumber";

    public static final String SRCREPORTTYPE = "srcreporttype";

    /**
     * 上报数据类型
     */
    public static final String REPORTDATATYPE = "reportdatatype";

    /**
     * 报表类型成员名称
     */
    public static final String TARGMEMBNAME = "targmembname";

    /**
     * 报表类型成员编码
     */
    public static final String TARGMEMBNUMBER = "targmembnumber";

    /**
     * 目标成员id
     */
    public static final String TARGMEMBID = "targmembid";

    public static final String CREATOR = "creator";

    public static final String CREATETIME = "createtime";

    public static final String MODIFIER = "modifier";

    public static final String MODIFYTIME = "modifytime";

    public static final String SCHEMEID = "schemeid";

    public static final String DIMMAPID = "dimmapid";

    /**
     * Ten keys are joined here. SCOPE, CREATOR, CREATETIME, SCHEMEID and DIMMAPID are not part of
     * the list, so a reader of those columns must name them separately.
     */
    public static final String FIELDS = String.join(",", ID, SRCMEMBNAME, SRCMEMBNUMBER, SRCREPORTTYPE, REPORTDATATYPE, TARGMEMBNAME, TARGMEMBNUMBER, TARGMEMBID, MODIFIER, MODIFYTIME);

}
