/*
 * Extends the data set column with two extra strings, a data source organization number and type,
 * each with a plain getter and setter.
 */
package kd.fi.bcm.common.datasource;

public class DatasouceColumnExt extends DatasouceColumn{

    private String dsOrgNumber;

    private String dsOrgType;

    public String getDsOrgNumber() {
        return dsOrgNumber;
    }

    public void setDsOrgNumber(String dsOrgNumber) {
        this.dsOrgNumber = dsOrgNumber;
    }

    public String getDsOrgType() {
        return dsOrgType;
    }

    public void setDsOrgType(String dsOrgType) {
        this.dsOrgType = dsOrgType;
    }
}
