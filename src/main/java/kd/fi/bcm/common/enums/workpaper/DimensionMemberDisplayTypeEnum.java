/*
 * Pairs each member display type with a number for getIndex and a key for getEnumByItemKey; the
 * two are independent, and lookup is by key only.
 */
package kd.fi.bcm.common.enums.workpaper;

/**
 * 维度成员显示方式：编码、名称、简称、编码+简称、编码+名称
 */
public enum DimensionMemberDisplayTypeEnum {
    //编码
    NUMBER(0, "number"),
    //名称
    NAME(1, "name"),
    //简称
    SIMPLE(2, "simple"),
    //编码+简称
    NUMBERANDSIMPLE(3, "numberandsimple"),
    //编码+名称
    NUMBERANDNAME(4, "numberandname");

    private final int index;
    private final String itemKey;

    DimensionMemberDisplayTypeEnum(int index, String itemKey) {
        this.index = index;
        this.itemKey = itemKey;
    }

    public int getIndex() {
        return index;
    }

    /**
     * The display type whose item key is the given one; null when none has it.
     */
    public static DimensionMemberDisplayTypeEnum getEnumByItemKey(String itemKey) {
        for (DimensionMemberDisplayTypeEnum type : values()) {
            // The comparison is exact and case-sensitive, with the constant as receiver:
            // "numberandname" gives NUMBERANDNAME (index 4), while "Number" or null gives null.
            if (type.itemKey.equals(itemKey)) {
                return type;
            }
        }
        return null;
    }
}
