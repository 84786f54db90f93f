/*
 * Contract for models holding A1 references; implementations apply an AdjustRangeEvent in
 * adjustRange and can use the default doAdjustRange to move each end of a range by the event's
 * axis and offset.
 */
package kd.fi.bcm.spread.domain.view.builder.dynamic.event;

import kd.fi.bcm.common.util.ExcelUtils;

/**
 * A model that holds A1 references and moves them when rows or columns are inserted or deleted.
 */
public interface IAdjustRange {

    void adjustRange(AdjustRangeEvent event);

    /**
     * Moves one A1 reference for the event. Only the row (operation 0) or the column (otherwise)
     * changes; indexes before the axis stay.
     * <ul>
     * <li>Insert n: the rows go in right after the axis row. An index after the axis moves down
     * (right) by n; an end ({@code isEnd}) on the axis moves too, so a range holding the axis row
     * grows over the new rows, while a start on the axis stays. With two rows inserted at index 1,
     * A3 becomes A5 and A1:A2 becomes A1:A4.</li>
     * <li>Delete n from the axis (the axis row is the first deleted): an index after the deleted
     * block moves up (left) by n. An index inside the block moves to the first index kept after it
     * (the axis) when it is a start, or to the last index kept before it (axis - 1) when it is an
     * end.</li>
     * <li>A start inside the block whose range end ({@code rangeEnd}) is deleted too, or an end with
     * nothing kept before it, gives "#": the reference is gone.</li>
     * </ul>
     */
    default String doAdjustRange(AdjustRangeEvent event, String pos, boolean isEnd, String rangeEnd) {
        // Only the coordinate of the event's kind is shifted; the other one is carried through
        // unchanged to xy2Pos.
        boolean isRow = event.getOperation() == 0;
        int x = ExcelUtils.pos2X(pos);
        int y = ExcelUtils.pos2Y(pos);
        int index = isRow ? y : x;
        int axis = event.getAxis();
        int offSet = event.getOffSet();
        if (offSet == 0 || index < axis) {
            return pos;
        }
        if (offSet > 0) {
            if (index == axis && !isEnd) {
                return pos;
            }
            index += offSet;
        } else {
            // Last index in the deleted block: axis 1 with offSet -2 deletes indexes 1 and 2, so
            // lastDeleted is 2 and an index 3 moves to 1.
            int lastDeleted = axis - offSet - 1;
            if (index > lastDeleted) {
                index += offSet;
            } else if (isEnd) {
                // Deleting indexes 1 and 2 turns the end of A1:A3 into index 0, A1, while its
                // start before the axis stays; at axis 0 nothing is kept before the block, so the
                // end gives "#".
                index = axis - 1;
                if (index < 0) {
                    return "#";
                }
            } else {
                // Deleting indexes 1 and 2 makes the start of A2:A5 the axis, A2, because its end
                // at index 4 survives and becomes A3; for A2:A3 both ends go and the start gives
                // "#".
                int endIndex = isRow ? ExcelUtils.pos2Y(rangeEnd) : ExcelUtils.pos2X(rangeEnd);
                if (endIndex <= lastDeleted) {
                    return "#";
                }
                index = axis;
            }
        }
        return isRow ? ExcelUtils.xy2Pos(x, index) : ExcelUtils.xy2Pos(index, y);
    }
}
