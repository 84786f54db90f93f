/*
 * Lists the comparison operators usable for a value range, each with a string index "1" to "5", a
 * display name from its bridge and an operator symbol such as ">=" kept in number. Lookups convert
 * between constants, indexes and display names; those keyed by name compare against the resolved
 * bridge text, so they only match the name exactly as getName returns it.
 */
package kd.fi.bcm.common.enums.integration;

import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import kd.fi.bcm.common.enums.MultiLangEnumBridge;

/**
 * @Description: Map值范围枚举
 * <p>
 * <li>支持: 等于、大于、大于等于、小于、小于等于
 * </p>
 */

public enum DIScopeEnum {

    /**
     * 等于
     */
    EQUALS("1", new MultiLangEnumBridge("等于", "MapScopeEnum_0", "fi-bcm-common"), "="),

    /**
     * 大于
     */
    MORE("2", new MultiLangEnumBridge("大于", "CheckMethodEnum_19", "fi-bcm-common"), ">"),

    /**
     * 大于等于
     */
    MORE_OR_EQUAL("3", new MultiLangEnumBridge("大于等于", "CheckMethodEnum_20", "fi-bcm-common"), ">="),

    /**
     * 小于
     */
    LESS("4", new MultiLangEnumBridge("小于", "CheckMethodEnum_21", "fi-bcm-common"), "<"),

    /**
     * 小于等于
     */
    LESS_OR_EQUAL("5", new MultiLangEnumBridge("小于等于", "CheckMethodEnum_22", "fi-bcm-common"), "<=");


    private String index;
    private String name;
    private String number;
    private MultiLangEnumBridge bridge;

    DIScopeEnum(String index, MultiLangEnumBridge bridge, String number) {
        this.bridge = bridge;
        this.number = number;
        this.index = index;
    }

    public String getName() {
        return bridge.loadKDString();
    }

    public String getNumber() {
        return number;
    }

    public String getIndex() { return index; }

    public int getIndexNum(){
        // Parses the string index; every constant uses a digit string, so this succeeds for each
        // declared value and yields 1 for EQUALS through 5 for LESS_OR_EQUAL.
        return Integer.parseInt(index);
    }


    public static DIScopeEnum getEnumByName(String name) {
        for (DIScopeEnum c : DIScopeEnum.values()) {
            if (c.getName().equals(name)) {
                return c;
            }
        }
        return null;
    }

    /**
     * Compares the parsed index, so getEnumByindex(3) returns MORE_OR_EQUAL and any number outside
     * 1 to 5 returns null.
     */
    public static DIScopeEnum getEnumByindex(int index) {
        for (DIScopeEnum c : DIScopeEnum.values()) {
            if (c.getIndexNum() == index) {
                return c;
            }
        }
        return null;
    }

    /**
     * Compares index strings exactly, so "4" yields the name of LESS while " 4" or a null index
     * yields null.
     */
    public static String getNameByIndex(String index) {
        for (DIScopeEnum c : DIScopeEnum.values()) {
            if (c.getIndex().equals(index)) {
                return c.getName();
            }
        }
        return null;
    }

    public static String getIndexByName(String Name) {
        for (DIScopeEnum c : DIScopeEnum.values()) {
            if (c.getName().equals(Name)) {
                return c.getIndex();
            }
        }
        return null;
    }

    /**
     * Collecting into a Set drops declaration order, and two constants whose resolved names were
     * equal would collapse into one entry.
     */
    public static Set<String> getAllName() {
        return Stream.of(DIScopeEnum.values()).map(DIScopeEnum::getName).collect(Collectors.toSet());
    }


}
