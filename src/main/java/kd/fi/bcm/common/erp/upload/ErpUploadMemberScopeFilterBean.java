/*
 * A serializable bean filled through setters; both fields start null.
 */
package kd.fi.bcm.common.erp.upload;

import java.io.Serializable;

/**
 * One member-scope filter of an upload scheme entry: a member and the range taken from it (a
 * RangeEnum value, for example 10 the member itself, 40 its descendants).
 */
public class ErpUploadMemberScopeFilterBean implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized copies readable after recompiling, as long as the
     * fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    /**成员编码*/
    private String number;
    /**范围*/
    private Integer scope;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    /**
     * Boxed, so an unset scope is null, and unboxing it to int throws NullPointerException.
     */
    public Integer getScope() {
        return scope;
    }

    public void setScope(Integer scope) {
        this.scope = scope;
    }
}
