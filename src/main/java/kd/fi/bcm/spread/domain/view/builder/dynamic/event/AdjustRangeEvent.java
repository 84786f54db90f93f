/*
 * Immutable description of a row or column shift, consumed by IAdjustRange implementations, with
 * two mutable flags on the side.
 */
package kd.fi.bcm.spread.domain.view.builder.dynamic.event;

/**
 * Rows or columns inserted into or deleted from a sheet. {@code axis} is the zero-based index of
 * the first inserted or deleted row (operation 0) or column (any other operation); a positive
 * {@code offSet} inserts that many, a negative one deletes that many.
 */
public class AdjustRangeEvent {

    private final int axis;
    private final int operation;
    private final int offSet;
    /**
     * check and rev have setters but no getters, so they cannot be read back from this class.
     */
    private boolean check;
    private boolean rev;

    /**
     * No check is made on the values; an offSet of 0 leaves every reference unchanged in
     * doAdjustRange.
     */
    public AdjustRangeEvent(int axis, int operation, int offSet) {
        this.axis = axis;
        this.operation = operation;
        this.offSet = offSet;
    }

    public int getAxis() {
        return axis;
    }

    public int getOperation() {
        return operation;
    }

    public int getOffSet() {
        return offSet;
    }

    /**
     * Flags recorded on the event; the range shift of {@link IAdjustRange} does not depend on them.
     */
    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setRev(boolean rev) {
        this.rev = rev;
    }
}
