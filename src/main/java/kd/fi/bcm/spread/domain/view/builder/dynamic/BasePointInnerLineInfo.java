/*
 * Describes one dimension line inside a floating base point: the dimension, its offset and three
 * flags are fixed at construction, while the member scope expressions are collected afterwards in
 * a list the object owns.
 */
package kd.fi.bcm.spread.domain.view.builder.dynamic;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kd.fi.bcm.spread.model.IDimension;

/**
 * One dimension line of a floating base point: the dimension, its offset from the base point's
 * start (a column for a vertical base point, a row for a horizontal one), whether it floats, is
 * the sequence line or is hidden, and the member scope expressions it floats over.
 */
public class BasePointInnerLineInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private IDimension dimension;
    private int offset;
    private boolean floated;
    private boolean seq;
    private boolean ishide;
    /**
     * Starts empty rather than null and has no setter, so callers always get a list to add to; the
     * capacity 4 is only an initial size.
     */
    private List<String> dynaMembScopes = new ArrayList<>(4);

    /**
     * The constructor takes no scopes; they are added through getDynaMembScopes.
     */
    public BasePointInnerLineInfo(IDimension dimension, int offset, boolean floated, boolean seq, boolean ishide) {
        this.dimension = dimension;
        this.offset = offset;
        this.floated = floated;
        this.seq = seq;
        this.ishide = ishide;
    }

    public IDimension getDimension() {
        return dimension;
    }

    public int getOffset() {
        return offset;
    }

    public boolean isFloated() {
        return floated;
    }

    public boolean isSeq() {
        return seq;
    }

    public boolean isIshide() {
        return ishide;
    }

    /**
     * The live list; callers add to it.
     */
    public List<String> getDynaMembScopes() {
        return dynaMembScopes;
    }
}
