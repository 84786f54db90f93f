/*
 * Immutable condition triple of key, operator and value, set once in the constructor and read
 * through getters.
 */
package kd.fi.bcm.spread.domain.view.builder.analymodel;

import java.io.Serializable;

/**
 * One condition of an analysis field: the key it applies to, the operator ("like", "in", "&gt;",
 * ...) and the value, which may be a list for "in".
 */
public class RFilter implements Serializable {

    private static final long serialVersionUID = 1L;

    private String key;
    private String op;
    private Object value;

    public RFilter(String key, String op, Object value) {
        this.key = key;
        this.op = op;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getOp() {
        return op;
    }

    public Object getValue() {
        return value;
    }

    @Override
    public String toString() {
        // Joins the parts with spaces; a list value prints through its own toString, so key "a",
        // op "in" and a list of 1 and 2 give "a in [1, 2]".
        return key + " " + op + " " + value;
    }
}
