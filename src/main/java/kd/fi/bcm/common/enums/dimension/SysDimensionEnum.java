/*
 * Built-in dimensions of the model, each tying a lowercase sign, a capitalized number and a short
 * code to the tree entity, database table, tree form, ordering value and member entity used for
 * that dimension. Static lookups scan the constants in declaration order and return the first
 * match, so constants that share a field resolve to the earliest one. MultiBook, BusinessPartner
 * and Project share the user-defined tree and member entities, which matters to the lookups by
 * tree name. Lookups return null when nothing matches, except getMemberTreemodelByNumber, which
 * falls back to Project's tree entity.
 */
package kd.fi.bcm.common.enums.dimension;

import java.util.Locale;

import kd.sdk.annotation.SdkDeprecated;

/**
 * Description: 系统维度枚举
 */
public enum SysDimensionEnum {

    Entity("entity","Entity", "E","bcm_entitymembertree","T_BCM_StructOfEnt","bcm_entitymembertree",1,"bcm_entitymember")
    ,Account("account","Account", "A","bcm_accountmembertree","T_BCM_StructOfAccount","bcm_accountmembertree",2,"bcm_accountmember")
    ,Scenario("scenario","Scenario", "S","bcm_scenemembertree","T_BCM_StructOfScene","bcm_scenemembertree",3,"bcm_scenemember")
    ,Year("year","Year", "FY","bcm_fymembertree","T_BCM_StructOfFY","bcm_fymembertree",4,"bcm_fymember")
    ,Period("period","Period", "P","bcm_periodmembertree","T_BCM_StructOfPeriod","bcm_periodmembertree",5,"bcm_periodmember")
    ,Version("version","Version", "V","bcm_eb_versionmembertree","T_BCM_StructOfVersion","bcm_eb_versionmembertree",6,"bcm_eb_versionmember")
    ,Process("process","Process", "BP","bcm_processmembertree","T_BCM_StructOfProcess","bcm_processmembertree",7,"bcm_processmember")
    ,Currency("currency","Currency", "C","bcm_currencymembertree","T_BCM_StructOfCurrency","bcm_currencymembertree",8,"bcm_currencymember")
    ,AuditTrail("audittrail","AuditTrail", "AT","bcm_audittrialmembertree","T_BCM_StructOfAuditTrial","bcm_audittrialmembertree",9,"bcm_audittrialmember")
    ,ChangeType("changetype","ChangeType", "CT","bcm_changetypemembertree", "t_bcm_structofchangetype","bcm_changetypemembertree",10,"bcm_changetypemember")
    ,MyCompany("mycompany","MyCompany", "MC","bcm_mycompanymembertree", "t_bcm_structofmycompany","bcm_mycompanymembertree",11,"bcm_mycompanymember")
    ,InternalCompany("internalcompany","InternalCompany", "IC","bcm_icmembertree", "t_bcm_structoficentity","bcm_icmembertree",12,"bcm_intercompanymember")
    ,MultiGAAP("multigaap","MultiGAAP", "MG","bcm_rulemembertree", "t_bcm_structofrule","bcm_rulemembertree",13,"bcm_rulemember")
    ,MultiBook("multibook","MultiBook", "MB","bcm_userdefinedmembertree", "t_bcm_structofdefined","bcm_userdefinedmembertree",14,"bcm_userdefinedmember")
    ,BusinessPartner("businesspartner","BusinessPartner", "BP","bcm_userdefinedmembertree", "t_bcm_structofdefined","bcm_userdefinedmembertree",15,"bcm_userdefinedmember")
    ,Project("project","Project", "PRO","bcm_userdefinedmembertree", "t_bcm_structofdefined","bcm_userdefinedmembertree",16,"bcm_userdefinedmember")
    ,DataSort("datasort","DataSort", "DS","bcm_datasortmembertree","t_bcm_structofdatasort","bcm_datasortmembertree",17,"bcm_datasortmember")
    ,DataType("datatype","DataType","DT","eb_datetypemembertree","t_bcm_structofdatetype","eb_datetypemembertree",18,"eb_datetypemember")
    ,Metric("metric","Metric","M","eb_metricmembertree","t_bcm_structofmetric","eb_metricmembertree",19,"eb_metricmember");

    /**
     * Holds the lowercase form of number for every constant; getEnumBySign matches against it.
     */
    private String sign;
    private String number;
    /**
     * Not unique: Process and BusinessPartner both use "BP".
     */
    private String shortnumber;
    private String memberTreemodel;
    private String memberTreetable;
    /**
     * Holds the same string as memberTreemodel in every constant, so comparing against either
     * field gives the same result.
     */
    private String memberTreefrom;
    /**
     * Runs from 1 to 19 in declaration order, one value per constant.
     */
    private int desq;
    private String memberMemberModel;

    SysDimensionEnum(String sign, String number, String shortnumber, String memberTreemodel, String memberTreetable,String memberTreefrom,int desq,String memberMemberModel) {
        this.sign=sign;
        this.number = number;
        this.shortnumber = shortnumber;
        this.memberTreemodel = memberTreemodel;
        this.memberTreetable = memberTreetable;
        this.memberTreefrom = memberTreefrom;
        this.desq = desq;
        this.memberMemberModel = memberMemberModel;
    }

    public String getSign() {
        return sign;
    }

    public String getNumber() {
        return number;
    }

    public String getShortnumber() {
        return shortnumber;
    }

    public String getMemberTreemodel() {
        return memberTreemodel;
    }

    public String getMemberTreetable() {
        return memberTreetable;
    }

    public String getMemberTreefrom() {
        return memberTreefrom;
    }

    public String getMemberMemberModel() {
        return memberMemberModel;
    }

    public int getDesq() {
        return desq;
    }


    /**
     * 根据编码获取维度枚举
     *
     * @param number (注：维度编码是大、小写敏感的)
     * @return
     */
    @SdkDeprecated
    public static SysDimensionEnum getEnumByNumber(String number) {
        for (SysDimensionEnum se : SysDimensionEnum.values()) {
            // Case-sensitive, e.g. "Entity" matches but "entity" does not; a null number throws
            // NullPointerException.
            if (number.equals(se.getNumber())) {
                return se;
            }
        }
        return null;
    }

    /**
     * 根据编码获取维度枚举
     *
     * @param number (注：维度编码是大、小写不敏感的)
     * @return
     */
    @SdkDeprecated
    public static SysDimensionEnum getEnumByLowerCaseNumber(String number) {
        // Locale.ENGLISH keeps lowercasing independent of the default locale; under a Turkish
        // locale "INTERNALCOMPANY" would lowercase to a dotless "ınternalcompany" and match
        // nothing.
        number=number.toLowerCase(Locale.ENGLISH);
        for (SysDimensionEnum se : SysDimensionEnum.values()) {
            if (number.equals(se.getNumber().toLowerCase(Locale.ENGLISH))){
                return se;
            }
        }
        return null;
    }

    /**
     * 根据编码获取维度枚举
     *
     * @param number (注：维度编码是大、小写不敏感的)
     * @return
     */
    @SdkDeprecated
    public static SysDimensionEnum getEnumByNumberIgnoreCase(String number){
        // Gives the same constant as getEnumByLowerCaseNumber for the same name, e.g. "MULTIGAAP"
        // and "multigaap" both return MultiGAAP; null input throws NullPointerException.
        number=number.toLowerCase(Locale.ENGLISH);
        for (SysDimensionEnum se : SysDimensionEnum.values()) {
            if (number.equalsIgnoreCase(se.getNumber())){
                return se;
            }
        }
        return null;
    }

    /**
     * 根据 维度tree标识 获取维度枚举
     *
     * @param number
     * @return
     */
    @SdkDeprecated
    public static SysDimensionEnum getEnumByTreeNumber(String number) {
        for (SysDimensionEnum se : SysDimensionEnum.values()) {
            // MultiBook, BusinessPartner and Project share "bcm_userdefinedmembertree", so that
            // value resolves to MultiBook, the first of the three.
            if (number.equals(se.getMemberTreefrom())) {
                return se;
            }
        }
        return null;
    }


    /**
     * 根据编码获取维度树实体标识
     *
     * @param number
     * @return
     */
    @SdkDeprecated
    public static String getMemberTreemodelByNumber(String number) {
        for (SysDimensionEnum se : SysDimensionEnum.values()) {
            if (number.equals(se.getNumber())) {
                return se.getMemberTreemodel();
            }
        }
        // No match returns Project's tree entity, "bcm_userdefinedmembertree", instead of null;
        // since the comparison is case-sensitive, "entity" also ends up here instead of giving
        // Entity's tree.
        return Project.getMemberTreemodel();
    }

    /**
     * 根据 维度tree标识 获取 维度编码
     *
     * @param memberTreefrom
     * @return
     */
    @SdkDeprecated
    public static String getDimNumberByMemberTreefrom(String memberTreefrom) {
        for (SysDimensionEnum se : SysDimensionEnum.values()) {
            if (memberTreefrom.equals(se.getMemberTreefrom())) {
                // Returns the capitalized number, e.g. "bcm_fymembertree" gives "Year" and the
                // shared user-defined tree gives "MultiBook".
                return se.getNumber();
            }
        }
        return null;
    }

    /**
     * 根据 维度树实体标识 获取维度
     *
     * @param memberTreemodel
     * @return
     */
    @SdkDeprecated
    public static SysDimensionEnum getEnumByMemberTreemodel(String memberTreemodel) {
        for (SysDimensionEnum se : SysDimensionEnum.values()) {
            // Compares against memberTreefrom, which equals memberTreemodel for every constant, so
            // a tree entity name such as "bcm_scenemembertree" finds Scenario.
            if (memberTreemodel.equals(se.getMemberTreefrom())) {
                return se;
            }
        }
        return null;
    }

    /**
     * 根据标识 获取维度
     *
     * @param sign
     * @return
     */
    @SdkDeprecated
    public static SysDimensionEnum getEnumBySign(String sign) {
        for (SysDimensionEnum se : SysDimensionEnum.values()) {
            // The sign is the lowercase number, e.g. "changetype" gives ChangeType; matching is
            // case-sensitive and null throws NullPointerException.
            if (sign.equals(se.getSign())) {
                return se;
            }
        }
        return null;
    }
}
