/*
 * Exercises PositionInfo, a rectangular area given by a start cell and an A1 range. adjustRange
 * moves or resizes it for an AdjustRangeEvent made of an index, a flag (0 for rows, 1 for columns)
 * and a signed count. Inserts inside the area grow it, inserts before it shift it, and deletes
 * shrink it only by the part that overlaps; the original range is kept for comparison. When an
 * analysis info is attached, its row and column headers are inserted or removed at the matching
 * offset.
 */
package kd.fi.bcm.spread.domain.view.builder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

import kd.fi.bcm.spread.domain.enums.DataSourceTypeEnum;
import kd.fi.bcm.spread.domain.enums.VDataTypeEnum;
import kd.fi.bcm.spread.domain.view.builder.analymodel.RAnalyPosInfo;
import kd.fi.bcm.spread.domain.view.builder.analymodel.RptAnalySourceModel;
import kd.fi.bcm.spread.domain.view.builder.dynamic.event.AdjustRangeEvent;

public class PositionInfoTest {

    /** S8: a data area's size, and its range shifted by inserted and deleted rows and columns. */
    @Test
    public void areaShiftsWithInsertedAndDeletedRowsAndColumns() {
        PositionInfo pos = new PositionInfo("B2", "B2:E6");
        // B2:E6 spans rows 2–6 and columns B–E: 5 rows by 4 columns.
        assertEquals(5, pos.getRowSize());
        assertEquals(4, pos.getColSize());
        PositionInfo right = new PositionInfo("G3", "G3:H4");
        PositionInfo below = new PositionInfo("C8", "C8:D9");
        // G3:H4 starts right of column E and C8:D9 starts below row 6, so each relation holds in
        // one direction only.
        assertTrue(pos.isRightAtCurrPosition(right) && pos.isBottomAtCurrPosition(below) && below.isBiggerTo(pos));
        assertFalse(pos.isRightAtCurrPosition(below) || pos.isBottomAtCurrPosition(right) || pos.isBiggerTo(right));

        // Zero-based row 3 lies inside the area's rows 1–5, so inserting one row there moves the
        // end from row 6 to row 7.
        pos.adjustRange(new AdjustRangeEvent(3, 0, 1));
        assertEquals("B2:E7", pos.getAreaRange());
        // Inserting 2 columns at index 0, left of column B, shifts the whole area right by two,
        // from B–E to D–G.
        pos.adjustRange(new AdjustRangeEvent(0, 1, 2));
        assertEquals("D2:G7", pos.getAreaRange());
        assertEquals("D2", pos.getStartPosition());
        // The start X is the zero-based column index, so D is 3.
        assertEquals(3, pos.getOrInitIndexRange().getStartX());
        // Deleting 2 rows from index 1, the area's first row, keeps the start and brings the end
        // back from row 7 to row 5.
        pos.adjustRange(new AdjustRangeEvent(1, 0, -2));
        assertEquals("D2:G5", pos.getAreaRange());
        // Deleting column D, the first column, keeps D as the start while the remaining columns
        // close up to D–F.
        pos.adjustRange(new AdjustRangeEvent(3, 1, -1));
        assertEquals("D2:F5", pos.getAreaRange());
        // Deleting 3 columns from index 5 covers F, G and H, but only F is still inside D–F, so
        // the area loses one column.
        pos.adjustRange(new AdjustRangeEvent(5, 1, -3));
        assertEquals("D2:E5", pos.getAreaRange());
        // The original range is untouched by adjustments, and equalsByOriginal compares areas by
        // it.
        assertEquals("B2:E6", pos.getOriginalAreaRange());
        assertTrue(pos.equalsByOriginal(new PositionInfo("B2", "B2:E6")));
        assertEquals(Arrays.asList(1, 3), Arrays.asList(pos.getFirstRow(), pos.getFirstCol()));

        // Deleting rows that cover the whole area leaves the range B1:A1, which a later row insert
        // does not change.
        pos.adjustRange(new AdjustRangeEvent(0, 0, -10));
        assertEquals("B1:A1", pos.getAreaRange());
        pos.adjustRange(new AdjustRangeEvent(0, 0, 3));
        assertEquals("B1:A1", pos.getAreaRange());
    }

    /** Rows inserted or deleted inside an analysis area insert or remove its row headers at that offset. */
    @Test
    public void analysisHeadersFollowRowEdits() {
        PositionInfo pos = new PositionInfo("B2", "B2:D5");
        RAnalyPosInfo info = new RAnalyPosInfo(new RptAnalySourceModel(DataSourceTypeEnum.RPT_MODEL, VDataTypeEnum.RPT, true, "R1"));
        pos.setAnalyPosInfo(info);
        for (int i = 0; i < 4; i++) {
            info.getRowHeader().get(i, true).put("tag", "r" + i);
        }
        // The area starts at zero-based row 1, so index 2 is offset 1. A new empty header goes in
        // there, and r1 to r3 move down one.
        pos.adjustRange(new AdjustRangeEvent(2, 0, 1));
        assertEquals("B2:D6", pos.getAreaRange());
        assertEquals("r0", info.getRowHeader().get(0, false).get("tag"));
        // The header at the inserted offset exists but carries no tag.
        assertNull(info.getRowHeader().get(1, false).get("tag"));
        assertEquals("r1", info.getRowHeader().get(2, false).get("tag"));

        // Deleting 2 rows at index 2 removes offset 1 (the empty header) and r1, leaving r0 then
        // r2.
        pos.adjustRange(new AdjustRangeEvent(2, 0, -2));
        assertEquals("B2:D4", pos.getAreaRange());
        assertEquals("r0", info.getRowHeader().get(0, false).get("tag"));
        assertEquals("r2", info.getRowHeader().get(1, false).get("tag"));
        info.getColHeader().get(0, true).put("tag", "c0");
        // A column insert left of the area shifts it right by five, from B–D to G–I. Column header
        // 0 keeps its tag because its offset inside the area does not change.
        pos.adjustRange(new AdjustRangeEvent(0, 1, 5));
        assertEquals("G2:I4", pos.getAreaRange());
        assertEquals("c0", info.getColHeader().get(0, false).get("tag"));
    }
}
