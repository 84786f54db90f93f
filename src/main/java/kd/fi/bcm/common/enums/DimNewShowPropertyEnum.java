/*
 * Maps a member-tree entity number, called the sign, to the ordered property names shown for that
 * dimension's members. A special "all" entry collects the property names used across dimensions.
 * Callers look up an entry with getEnumBySign, which matches the sign exactly and throws when
 * nothing matches. They then read its name array. The signs match the entity numbers in
 * DimEntityNumEnum, except that "bcm_userdefinedmembertree", "bcm_eb_versionmembertree" and "all"
 * have no counterpart there. DimEntityNumEnum's "eb_metricmembertree" has no entry here.
 */
package kd.fi.bcm.common.enums;

/**
 * 维度对应的显示字段枚举类
 */
public enum DimNewShowPropertyEnum {
    /**
     * Every property name in the other entries appears in this list too, except EXTENDS's
     * "parent.name". Array order is the order callers receive the names in.
     */
    ALL("all",
            new String[] {"number", "name", "effdate", "expdate", "aggoprt", "storagetype", "currency", "ctrlorg",
                    "isinnerorg", "isouterorg","accounttype",  "drcrdirect", "datatype", "enablehisrec",
                    "dchangetype", "dproperty", "changeway", "memberid", "modifier", "modifytime", "bizchangetype",
                    "bizeffdate", "showdproperty", "vtype", "versiontype", "dimensionrang", "description", "drcrdirect1", "simplename", "simplename1","longnumber","shownumber","creditcode","orgcode","isindependentorg","exchange","entryrate","isparticipmerge","islosscarry","iscaltype","assostoremem",
                    "belongscheme","datatype","isversioned", "lastperiod","datasource","isbizrule","use","changeway","ismerge", "datafrom","isexchange","isseq","isoriginalcur"
                    }), // 全量
    ENTITY("bcm_entitymembertree",
            new String[] {"number", "name", "aggoprt",
                    "storagetype", "currency", "ctrlorg", "isinnerorg","isouterorg",
                    "bizchangetype", "bizeffdate", "modifier", "modifytime",
                    "showdproperty","belongscheme", "description", "simplename1","longnumber","shownumber",
                    "creditcode","orgcode","isindependentorg"
                    }), // 组织
    ACCOUNT("bcm_accountmembertree",
            new String[] {"number", "name", "aggoprt",
                    "storagetype", "accounttype", "drcrdirect", "datatype",
                    "modifier", "modifytime", "showdproperty","belongscheme", "description",
                    "simplename","exchange","entryrate","isparticipmerge","islosscarry","iscaltype","assostoremem"}), // 科目
    PERIOD("bcm_periodmembertree",
            new String[] {"number", "name", "effdate", "expdate",
                    "aggoprt", "storagetype", "modifier", "modifytime",
                    "showdproperty", "description", "simplename","lastperiod"}), // 期间
    SCENARIO("bcm_scenemembertree",
            new String[] {"number", "name", "aggoprt", "storagetype",
                    "dchangetype", "modifier", "modifytime", "showdproperty",  "description","datatype","isversioned"
                    }), // 情景
    YEAR("bcm_fymembertree",
            new String[] {"number", "name", "aggoprt", "storagetype",
                    "modifier", "modifytime", "showdproperty", "description"}), // 年
    PROCESS("bcm_processmembertree",
            new String[] {"number", "name", "aggoprt", "storagetype",
                    "modifier", "modifytime", "showdproperty", "description","datasource","isbizrule","assostoremem"}), // 过程
    CURRENCY("bcm_currencymembertree",
            new String[] {"number", "name", "aggoprt", "storagetype",
                    "modifier", "modifytime", "showdproperty", "description"}), // 币种
    AUDITTRIAL("bcm_audittrialmembertree",
            new String[] {"number", "name", "aggoprt", "storagetype",
                    "modifier", "modifytime", "showdproperty", "description","datasource","use","assostoremem"}), // 审计线索
    CHANGETYPE("bcm_changetypemembertree",
            new String[] {"number", "name", "aggoprt", "storagetype",
                    "modifier", "modifytime", "showdproperty", "belongscheme","description", "datatype","changeway","ismerge", "datafrom","isexchange","assostoremem"}), // 变动类型
    INTERCOMPANY("bcm_icmembertree",
            new String[] { "number", "name", "aggoprt",
                    "storagetype", "description", "modifier", "modifytime",
                    "showdproperty"}), // 往来组织
    MULTIGAAP("bcm_rulemembertree",
            new String[] {"number", "name", "aggoprt", "storagetype",
                    "modifier", "modifytime", "showdproperty", "description","ismerge","assostoremem"}), // 多准则
    /**
     * This sign is what DimEntityNumEnum.getEntieyNumByNumber returns for any unlisted dimension
     * number. Custom dimensions resolved that way therefore get this list.
     */
    USERDEFINED("bcm_userdefinedmembertree",
            new String[] {"number", "name", "aggoprt", "storagetype",
                    "modifier", "modifytime", "showdproperty", "belongscheme", "description","simplename","datatype" ,"isseq", "isoriginalcur","assostoremem","ismerge"}), // 用户自定义维度
    /**
     * No DimEntityNumEnum constant uses this sign, so only callers that already hold it can reach
     * this entry.
     */
    VERSION("bcm_eb_versionmembertree",
            new String[] {"number", "name", "aggoprt", "storagetype",
                    "modifier", "modifytime", "showdproperty", "vtype"}), // 版本
    DATASORT("bcm_datasortmembertree",
            new String[] {"number", "name", "aggoprt", "storagetype",
                    "modifier", "modifytime", "showdproperty", "datatype","ismerge"}), // 数据分类
    /**
     * Unlike the other member trees, this list has no "aggoprt", "storagetype" or "showdproperty".
     */
    DATATYPE("eb_datetypemembertree",
            new String[] {"number", "name", "modifier", "modifytime","versiontype",  "dimensionrang", "description"}),
    MYCOMPANY("bcm_mycompanymembertree",
            new String[] { "number", "name", "aggoprt",
                    "storagetype", "modifier", "modifytime",
                    "showdproperty", "description"}), // 我方组织
    /**
     * The only entry with a dotted property name, and the only entry without "description" apart
     * from VERSION and DATASORT.
     */
    EXTENDS("bcm_structofextend",
            new String[] {"number", "name", "parent.name",
                    "storagetype", "datatype", "modifier", "modifytime",
                    "showdproperty"})// 拓展维度
    ;

    /**
     * Entity number matched by getEnumBySign. It must be unique, because lookup stops at the first
     * match.
     */
    private String sign;
    private String[] showlist;

    private DimNewShowPropertyEnum(String sign, String[] showlist) {
        this.sign = sign;
        this.showlist = showlist;
    }

    public String getSign() {
        return sign;
    }

    /**
     * Returns the enum's own array, not a copy, so writing into it changes the list for every
     * later caller.
     */
    public String[] getShowlist() {
        return showlist;
    }

    /**
     * Equality is exact and case-sensitive. "bcm_accountmembertree" gives ACCOUNT, while
     * "BCM_ACCOUNTMEMBERTREE" or a null sign falls through to the exception.
     */
    public static DimNewShowPropertyEnum getEnumBySign(String sign, String appId) {
        // appId 不参与匹配
        for (DimNewShowPropertyEnum d : DimNewShowPropertyEnum.values()) {
            if (d.getSign().equals(sign)) {
                return d;
            }
        }
        // Reached for any sign with no entry, for example "eb_metricmembertree".
        throw new RuntimeException(String.format("not found DimTypesEnum by number:%s", sign));
    }
}
