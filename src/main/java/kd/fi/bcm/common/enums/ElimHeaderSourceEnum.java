/*
 * Gives the text kept in a header's entrysource for each linkage source, "sourcelinkage" or
 * "sharelinkage", read through getValue.
 */
package kd.fi.bcm.common.enums;

/**
 * 抵销分录单据头来源（存于单据头 entrysource）
 */
public enum ElimHeaderSourceEnum {
    //来源联动
    SOURCE_LINKAGE("sourcelinkage"),
    //共享联动
    SHARE_LINKAGE("sharelinkage");

    private final String value;

    ElimHeaderSourceEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
