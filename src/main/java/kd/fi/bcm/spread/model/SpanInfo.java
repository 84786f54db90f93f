/*
 * Mutable pair of span counts with plain getters and setters.
 */
package kd.fi.bcm.spread.model;

import java.io.Serializable;

/**
 * Row and column span of a cell or of an expanded dimension domain.
 */
public class SpanInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Both counts are 0 until set; no range check is applied.
     */
    private int rowcount;
    private int colcount;

    public int getRowcount() {
        return rowcount;
    }

    public void setRowcount(int rowcount) {
        this.rowcount = rowcount;
    }

    public int getColcount() {
        return colcount;
    }

    public void setColcount(int colcount) {
        this.colcount = colcount;
    }

    @Override
    public String toString() {
        // Two rows and three columns print as "rowcount:2 colcount:3".
        return "rowcount:" + rowcount + " colcount:" + colcount;
    }
}
