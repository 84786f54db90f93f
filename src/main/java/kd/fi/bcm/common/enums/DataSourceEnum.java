/*
 * Holds the stored text for each data source; getOIndex returns it as a string ("1" for
 * REPORTENTRY), not as a number.
 */
package kd.fi.bcm.common.enums;

/**
 * Data source of an audit-trail member: the value stored in the member's "datasource" field.
 */
public enum DataSourceEnum {

    REPORTENTRY("1");

    private final String index;

    DataSourceEnum(String index) {
        this.index = index;
    }

    public String getOIndex() {
        return index;
    }
}
