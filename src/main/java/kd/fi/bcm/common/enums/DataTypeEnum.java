/*
 * Maps member data types to the text stored in datatype. The text can be read from the public
 * field index or from getOIndex, and getDataTypeEnumByIndex maps it back to a constant.
 */
package kd.fi.bcm.common.enums;

/**
 * Member data types; index is the value stored in the members' datatype field.
 */
public enum DataTypeEnum {
    DEFAULT("0"),
    CURRENCY("1"),
    UNCURRENCY("2"),
    TXT("3"),
    DATETP("4"),
    PROPORTION("5"),
    ENUMTP("6");

    public final String index;

    DataTypeEnum(String index) {
        this.index = index;
    }

    public String getOIndex() {
        return index;
    }

    /**
     * Exact match on the index; an unknown or null index gives null.
     */
    public static DataTypeEnum getDataTypeEnumByIndex(String index) {
        for (DataTypeEnum type : values()) {
            // The constant's non-null index is the receiver, so a null argument yields false
            // rather than an exception; there is no trimming, so "5" gives PROPORTION but " 5"
            // gives null.
            if (type.index.equals(index)) {
                return type;
            }
        }
        return null;
    }
}
