/*
 * Describes the sources that basic data can be imported from. Each constant holds a bridge label,
 * a string index, the entity number to read from, and, where the source is grouped, a group entity
 * number with the group property "group". getDefinedSourceEnum looks a constant up by index, and
 * getEnumByEntityNum looks one up by entity number. isOrgFilter checks a source entity number
 * against a fixed set of four strings.
 */
package kd.fi.bcm.common.enums;

/**
 * @Description 自定义基础资料导入来源枚举
 */
public enum DefinedImpSourceEnum {


    material(new MultiLangEnumBridge("物料","DefinedImpSourceEnum_0","fi-bcm-common"),"0", "bd_material","bd_materialgroup","group"),

    bizpartner(new MultiLangEnumBridge("商务伙伴","DefinedImpSourceEnum_1","fi-bcm-common"),"1", "bd_bizpartner", "",""),

    customer(new MultiLangEnumBridge("客户","DefinedImpSourceEnum_2","fi-bcm-common"),"2", "bd_customer", "bd_customergroup","group"),

    supplier(new MultiLangEnumBridge("供应商","DefinedImpSourceEnum_3","fi-bcm-common"),"3", "bd_supplier", "bd_suppliergroup","group"),

    finorg(new MultiLangEnumBridge("金融机构","DefinedImpSourceEnum_4","fi-bcm-common"),"4", "bd_finorginfo", "", ""),

    bebank(new MultiLangEnumBridge("行名行号","DefinedImpSourceEnum_5","fi-bcm-common"),"5",    "bd_bebank", "", ""),

    settlementtype(new MultiLangEnumBridge("结算方式","DefinedImpSourceEnum_6","fi-bcm-common"),"6",   "bd_settlementtype", "", ""),

    country(new MultiLangEnumBridge("国家","DefinedImpSourceEnum_7","fi-bcm-common"),"7",   "bd_country", "", ""),

    admindivision(new MultiLangEnumBridge("行政区划","DefinedImpSourceEnum_8","fi-bcm-common"),"8",   "bd_admindivision", "", ""),

    currency(new MultiLangEnumBridge("币种","DefinedImpSourceEnum_9","fi-bcm-common"),"9",   "bd_currency", "", ""),

    exchangeRate(new MultiLangEnumBridge("汇率","DefinedImpSourceEnum_10","fi-bcm-common"),"10",   "bd_exratetable", "", ""),

    project(new MultiLangEnumBridge("项目","DefinedImpSourceEnum_11","fi-bcm-common"),"11",   "bd_project","bd_projectkind","group"),

    auxiliaryData(new MultiLangEnumBridge("辅助资料","DefinedImpSourceEnum_12","fi-bcm-common"),"12",   "bos_assistantdata_detail","bos_assistantdatagroup","group"),

    unitOfMeasure(new MultiLangEnumBridge("计量单位","DefinedImpSourceEnum_13","fi-bcm-common"),"13",   "bd_measureunits", "", ""),
    
    account(new MultiLangEnumBridge("科目","DefinedImpSourceEnum_14","fi-bcm-common"),"14", "bd_accountview", "", ""),
    
    entity(new MultiLangEnumBridge("组织","DefinedImpSourceEnum_15","fi-bcm-common"),"15", "bos_org", "", ""),

    /**
     * The catch-all constant, with index "100" and empty entity and group numbers.
     * getDefinedSourceEnum falls back to it.
     */
    extend(new MultiLangEnumBridge("自定义基础资料","DefinedImpSourceEnum_16","fi-bcm-common"),"100", "", "", "");

    private String name;
    private MultiLangEnumBridge bridge;
    private String index;
    private String entityNum;
    private String groupEntityNum;
    /**
     * Holds "group" for the five grouped sources: material, customer, supplier, project and
     * auxiliaryData. Every other constant holds an empty string, so callers should test for empty
     * rather than null.
     */
    private String groupPropertiesNum;

    DefinedImpSourceEnum(MultiLangEnumBridge bridge, String index, String entityNum, String groupEntityNum, String groupPropertiesNum) {
        this.bridge = bridge;
        this.index = index;
        this.entityNum = entityNum;
        this.groupEntityNum = groupEntityNum;
        this.groupPropertiesNum = groupPropertiesNum;
    }

    public String getName() {
        return bridge.loadKDString();
    }

    public String getIndex() {
        return index;
    }

    public String getGroupEntityNum() {
        return groupEntityNum;
    }

    public String getEntityNum() {
        return entityNum;
    }

    public String getGroupPropertiesNum() {
        return groupPropertiesNum;
    }

    /**
     * Matches the index as a string. "2" is listed last, but the order of switch cases does not
     * affect the result. Any index not listed falls to extend, and that includes "14", "15" and
     * "100". A null index throws NullPointerException from the String switch.
     */
    public static DefinedImpSourceEnum getDefinedSourceEnum(String index){
        switch (index) {
            case "0": return material;
            case "1": return bizpartner;
            case "3": return supplier;
            case "4": return finorg;
            case "5": return bebank;
            case "6": return settlementtype;
            case "7": return country;
            case "8": return admindivision;
            case "9": return currency;
            case "10":return exchangeRate;
            case "11":return project;
            case "12":return auxiliaryData;
            case "13":return unitOfMeasure;
            case "2" :return customer;
            default:
                return extend;
        }
    }

    /**
     * Exact, case-sensitive match against four literal entity numbers. For example, "bd_customer"
     * gives true and "bd_project" or null gives false.
     */
    public static boolean isOrgFilter(String source){
        if("bd_material".equals(source)||"bd_customer".equals(source)
                ||"bd_supplier".equals(source)||"bd_finorg_tree".equals(source)){
            return true;
        }else{
            return false;
        }
    }

    /**
     * Returns the first constant, in declaration order, whose entity number equals the argument,
     * or null if none matches. An empty string matches every constant with an empty entity number;
     * the first of these is extend, so "" returns extend. A null argument matches nothing and
     * returns null.
     */
    public static DefinedImpSourceEnum getEnumByEntityNum(String entityNum){
        for(DefinedImpSourceEnum t : DefinedImpSourceEnum.values()){
            if(t.getEntityNum().equals(entityNum)){
                return t;
            }
        }
        return null;
    }
}
