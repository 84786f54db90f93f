/*
 * A serializable bean filled through setters; both fields stay null until set.
 */
package kd.fi.bcm.common.erp.upload;

import java.io.Serializable;

/**
 * One dimension of a model: its number and the name of the model table field that holds it
 * (without the "f" and prefix that ErpUploadModelDimensionInfoBean adds).
 */
public class ErpUploadDimensionInfoBean implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized copies readable after recompiling, as long as the
     * fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    /**维度编码*/
    private String number;
    /**字段名*/
    private String fieldName;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }
}
