/*
 * Fixed catalog of data source categories, each with a lowercase code, a localized display name
 * loaded on demand, a numeric id held as a string, and a type tag that is empty for every constant
 * except FAST_REPORT. When the class initializes, every id is parsed into a shared list of Long
 * values. Lookups by code, type or id scan the constants in declaration order, return the first
 * match and return null when nothing matches.
 */
package kd.fi.bcm.common.enums.datasource;

import java.util.ArrayList;
import java.util.List;

import kd.fi.bcm.common.enums.MultiLangEnumBridge;

/**
 * @Description 数据源分类
 */
public enum DatasourceCatalogEnum {

    ROOT("root", new MultiLangEnumBridge("数据源分类", "DatasourceCatalogEnum_1", "fi-bcm-common"), "1000000000000000000", ""),
    GL("gl", new MultiLangEnumBridge("总账", "DatasourceCatalogEnum_2", "fi-bcm-common"), "1000000000000000001", ""),
    FAST_REPORT("fastReport",  new MultiLangEnumBridge("极速报表", "DatasourceCatalogEnum_4", "fi-bcm-common"), "1000000000000000003", "FRPT"),
    CUSTOM("custom", new MultiLangEnumBridge("自定义", "DatasourceCatalogEnum_5", "fi-bcm-common"), "1000000000000000004", "");

    /**
     * Filled once by the static block. getIdList returns this same ArrayList, so a caller that
     * adds or removes entries changes what every later caller sees.
     */
    private  static  List<Long> idList = new ArrayList<>(16);

    static {
        // Enum constants are created before the other static initializers run, and idList is
        // declared above this block, so here all four constants exist and the list is already
        // allocated.
        initIdList();
    }

    private DatasourceCatalogEnum(String number, MultiLangEnumBridge bridge, String id, String type) {
        this.number = number;
        this.bridge = bridge;
        this.id = id;
        this.type = type;
    }

    private static void initIdList() {
        DatasourceCatalogEnum[] values = values();
        for (DatasourceCatalogEnum value : values) {
            // Long.valueOf parses the decimal id string, e.g. "1000000000000000003" becomes
            // 1000000000000000003L, giving four entries in declaration order.
            idList.add(Long.valueOf(value.getId()));
        }
    }

    private String number;
    private MultiLangEnumBridge bridge;
    private String id;
    private String type;

    public String getNumber() {
        return number;
    }

    public MultiLangEnumBridge getBridge() {
        return bridge;
    }

    public String getName() {
        return bridge.loadKDString();
    }

    public String getId() {
        return id;
    }

    /**
     * 返回所有id集合
     *
     * @return
     */
    public static List<Long> getIdList() {
        return idList;
    }

    public String getType() {
        return type;
    }

    /**
     * 根据标识获取枚举对象
     *
     * @param number
     * @return
     */
    public static DatasourceCatalogEnum getByNumber(String number) {
        DatasourceCatalogEnum[] values = values();
        for (DatasourceCatalogEnum value : values) {
            // Matching is case-sensitive, e.g. "fastReport" finds FAST_REPORT but "fastreport"
            // returns null.
            if (value.getNumber().equals(number)) {
                return value;
            }
        }
        return null;
    }

    /**
     * 根据类型获取枚举对象
     *
     * @param type
     * @return
     */
    public static DatasourceCatalogEnum getByType(String type) {
        DatasourceCatalogEnum[] values = values();
        for (DatasourceCatalogEnum value : values) {
            // ROOT, GL and CUSTOM all have an empty type, so getByType("") returns ROOT, the first
            // declared; a null type matches nothing and returns null.
            if (value.getType().equals(type)) {
                return value;
            }
        }
        return null;
    }

    /**
     * 根据id获取枚举对象
     *
     * @param id
     * @return
     */
    public static DatasourceCatalogEnum getById(String id) {
        DatasourceCatalogEnum[] values = values();
        for (DatasourceCatalogEnum value : values) {
            // Compares the string form of the id, so a caller holding a Long must convert it
            // first, e.g. String.valueOf(1000000000000000001L) finds GL.
            if (value.getId().equals(id)) {
                return value;
            }
        }
        return null;
    }

}
