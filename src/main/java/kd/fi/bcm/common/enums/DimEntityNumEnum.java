/*
 * Links each dimension number, such as "Account", to the entity number of its member tree and to a
 * localized label. All static lookups scan values() in declaration order. Lookups that return an
 * entity number fall back to "bcm_userdefinedmembertree" when nothing matches. Lookups that return
 * a number or label fall back to "". isMergeDim tests an entity number against a fixed group of
 * dimensions plus that user-defined tree.
 */
package kd.fi.bcm.common.enums;

import com.google.common.collect.Lists;

import java.util.List;

import kd.sdk.annotation.SdkDeprecated;

/**
 * 维度编码与成员树实体编码的映射。
 */
public enum DimEntityNumEnum {
    /**
     * Each constant takes a dimension number, a member-tree entity number and a label. getName()
     * reads the label through the bridge, so the text depends on the current language.
     */
    ENTITY("Entity", "bcm_entitymembertree", new MultiLangEnumBridge("组织", "DimEntityNumEnum_0", "fi-bcm-common")),
    ACCOUNT("Account", "bcm_accountmembertree", new MultiLangEnumBridge("科目", "DimEntityNumEnum_1", "fi-bcm-common")),
    YEAR("Year", "bcm_fymembertree", new MultiLangEnumBridge("财年", "DimEntityNumEnum_2", "fi-bcm-common")),
    PERIOD("Period", "bcm_periodmembertree", new MultiLangEnumBridge("期间", "DimEntityNumEnum_3", "fi-bcm-common")),
    SCENARIO("Scenario", "bcm_scenemembertree", new MultiLangEnumBridge("情景", "DimEntityNumEnum_4", "fi-bcm-common")),
    PROCESS("Process", "bcm_processmembertree", new MultiLangEnumBridge("过程", "DimEntityNumEnum_5", "fi-bcm-common")),
    CURRENCY("Currency", "bcm_currencymembertree", new MultiLangEnumBridge("币种", "DimEntityNumEnum_6", "fi-bcm-common")),
    AUDITTRIAL("AuditTrail", "bcm_audittrialmembertree", new MultiLangEnumBridge("审计线索", "DimEntityNumEnum_7", "fi-bcm-common")),
    CHANGETYPE("ChangeType", "bcm_changetypemembertree", new MultiLangEnumBridge("变动类型", "DimEntityNumEnum_8", "fi-bcm-common")),
    INTERCOMPANY("InternalCompany", "bcm_icmembertree" , new MultiLangEnumBridge("往来组织", "DimEntityNumEnum_9", "fi-bcm-common")),
    MULTIGAAP("MultiGAAP", "bcm_rulemembertree", new MultiLangEnumBridge("多准则", "DimEntityNumEnum_10", "fi-bcm-common")),
    DATASORT("DataSort", "bcm_datasortmembertree", new MultiLangEnumBridge("数据分类", "DimEntityNumEnum_11", "fi-bcm-common")),
    DATETYPE("DataType", "eb_datetypemembertree", new MultiLangEnumBridge("数据类别", "DimEntityNumEnum_12", "fi-bcm-common")),
    MYCOMPANY("MyCompany", "bcm_mycompanymembertree", new MultiLangEnumBridge("我方组织", "DimEntityNumEnum_13", "fi-bcm-common")),
    METRIC("Metric", "eb_metricmembertree", new MultiLangEnumBridge("度量值", "DimEntityNumEnum_14", "fi-bcm-common")),
    EXTENDS("Extends", "bcm_structofextend", new MultiLangEnumBridge("拓展维", "DimEntityNumEnum_15", "fi-bcm-common"));


    private String number;

    private String entityNum;

    private String name;

    private MultiLangEnumBridge bridge;

    private DimEntityNumEnum(String number, String entityNum,MultiLangEnumBridge bridge) {
        this.entityNum = entityNum;
        this.number = number;
        this.bridge = bridge;
    }

    /**
     * Matches case-insensitively on the dimension number. "account" gives "bcm_accountmembertree",
     * while an unlisted number such as "Custom1" gives "bcm_userdefinedmembertree". A null number
     * throws NullPointerException because equalsIgnoreCase is called on it.
     */
    public static String getEntieyNumByNumber(String number){
        DimEntityNumEnum[] types = DimEntityNumEnum.values();
        for(DimEntityNumEnum t:types){
            if(number.equalsIgnoreCase(t.getNumber())){
                return t.getEntityNum();
            }
        }
        return  "bcm_userdefinedmembertree";
    }

    /**
     * Matches case-insensitively like getEntieyNumByNumber, but an unmatched number returns ""
     * instead of the user-defined entity.
     */
    public static String getNameByNumber(String number){
        DimEntityNumEnum[] types = DimEntityNumEnum.values();
        for(DimEntityNumEnum t:types){
            if(number.equalsIgnoreCase(t.getNumber())){
                return t.getName();
            }
        }
        return "";
    }
    /**
     * Compares against the localized label, so the same input can match in one language and miss
     * in another. A null name throws NullPointerException, and a miss returns
     * "bcm_userdefinedmembertree".
     */
    public static String getEntityNumByName(String name) {
        DimEntityNumEnum[] types = DimEntityNumEnum.values();
        for (DimEntityNumEnum t : types) {
            if (name.equals(t.getName())) {
                return t.getEntityNum();
            }
        }
        return "bcm_userdefinedmembertree";
    }

    /**
     * Matching is exact and case-sensitive. "bcm_userdefinedmembertree" belongs to no constant, so
     * it gives "" here even though getEntieyNumByNumber can return it.
     */
    public static String getNumberByEntieyNum(String entityNum){
        DimEntityNumEnum[] types = DimEntityNumEnum.values();
        for(DimEntityNumEnum t:types){
            if(entityNum.equals(t.getEntityNum())){
                return t.getNumber();
            }
        }
        return "";
    }

    /**
     * Exact match on entity number; a miss returns "", and a null entityNum throws
     * NullPointerException.
     */
    public static String getNameByEntieyNum(String entityNum){
        DimEntityNumEnum[] types = DimEntityNumEnum.values();
        for(DimEntityNumEnum t:types){
            if(entityNum.equals(t.getEntityNum())){
                return t.getName();
            }
        }
        return "";
    }

    @SdkDeprecated
    public String getNumber() {
        return this.number;
    }

    public String getName(){
        return this.bridge.loadKDString();
    }

    @SdkDeprecated
    public String getEntityNum() {
        return entityNum;
    }

    /**
     * 忽略大小写匹配维度编码，返回大小写正确的编码
     * @param number 大小写不正确会无法获取对应的维度数值信息
     * @return 正确的维度，未匹配时原样返回
     */
    public static String getNumberByLowercaseNumber(final String number) {
        // For example, "period" gives "Period". "foo" has no match and comes back as "foo". A null
        // input throws NullPointerException.
        DimEntityNumEnum[] types = DimEntityNumEnum.values();
        for (DimEntityNumEnum t : types) {
            if(number.equalsIgnoreCase(t.getNumber())){
                return t.getNumber();
            }
        }
        return number;
    }

    public static boolean isMergeDim(String entityName) {
        // The list is rebuilt on each call from the entity numbers of ACCOUNT, CHANGETYPE,
        // DATASORT and MULTIGAAP. The result is true for those four or for the user-defined tree,
        // and false otherwise: "bcm_entitymembertree" gives false.
        List<String> dims = Lists.newArrayList(ACCOUNT.getEntityNum(), CHANGETYPE.getEntityNum(), DATASORT.getEntityNum(), MULTIGAAP.getEntityNum());
        return dims.contains(entityName) || "bcm_userdefinedmembertree".equals(entityName) ? true : false;
    }
}
