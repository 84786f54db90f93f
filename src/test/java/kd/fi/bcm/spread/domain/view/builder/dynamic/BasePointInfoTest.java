/*
 * Checks how a floating base point sits in a PositionInfo: it is found by cell, projected onto a
 * data area, moved as rows are inserted or deleted, and collects used sequence numbers from a
 * sheet. The first test runs one PositionInfo through two row adjustments in turn, so each
 * assertion depends on the ranges the earlier step left.
 */
package kd.fi.bcm.spread.domain.view.builder.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

import kd.fi.bcm.common.util.RangeModel;
import kd.fi.bcm.spread.domain.Cell;
import kd.fi.bcm.spread.domain.view.FilterView;
import kd.fi.bcm.spread.domain.view.Sheet;
import kd.fi.bcm.spread.domain.view.SpreadManager;
import kd.fi.bcm.spread.domain.view.builder.PositionInfo;
import kd.fi.bcm.spread.domain.view.builder.dynamic.event.AdjustRangeEvent;
import kd.fi.bcm.spread.model.DimMember;
import kd.fi.bcm.spread.model.Dimension;

public class BasePointInfoTest {

    /** S9: a floating base point is found by cell, projects onto its data area and moves with the rows. */
    @Test
    public void basePointFoundByCellAndShifted() {
        PositionInfo pos = new PositionInfo("B2", "B2:F20");
        // Rows 5 to 8 are zero-based 4 to 7, so row 7 is inside and row 8 is not. Column 5 (F) is
        // outside B to C, so only the row decides.
        BasePointInfo bp = new BasePointInfo("B5:C8", BasePointInfo.DIRECT_V);
        pos.getBasePoints().add(bp);
        Cell in = new Cell();
        in.setRowAndCol(7, 5);
        Cell out = new Cell();
        out.setRowAndCol(8, 5);

        assertSame(bp, pos.getBasePoint(in));
        assertNull(pos.getBasePoint(out));
        // A vertical base point keeps its own rows and takes the area's columns B to F. A
        // horizontal one keeps its columns C to E and takes the area's rows 2 to 20.
        assertEquals(new RangeModel("B5:F8"), pos.getFloatdataArea(bp));
        assertEquals(new RangeModel("B5:F8"), bp.getDataArea(pos));
        BasePointInfo horiz = new BasePointInfo("C3:E4", BasePointInfo.DIRECT_H);
        assertEquals(new RangeModel("C2:E20"), horiz.getDataArea(pos));

        // Three rows added at index 2 stretch the area to row 23. They push the base point, which
        // lies wholly below, from rows 5-8 to 8-11, and its original range B5:C8 keys both
        // data-area maps.
        pos.adjustRange(new AdjustRangeEvent(2, 0, 3));
        assertEquals("B2:F23", pos.getAreaRange());
        assertEquals("B8:C11", bp.getDynaRange());
        assertEquals("B5:C8", bp.getOriginalDynaRange());
        assertEquals("{B5:C8=B8:F11}", pos.getFloatArea2DataArea().toString());
        assertEquals("{B5:C8=B5:F8}", pos.getOriginFloatArea2DataArea().toString());
        out.setRowAndCol(6, 5);
        assertTrue(pos.isFloatPosition() && PositionInfo.isInArea(pos.getFloatDataArea(), in));
        assertFalse(PositionInfo.isInArea(pos.getFloatDataArea(), out));
        // the area's float settings apply unless the base point is set apart
        pos.setShowFloatMember(true);
        assertTrue(bp.getShowFloatMember(pos) && bp.getShowFloatText(pos, true) && bp.getShowFloatNullOrZero(pos, true));
        // PART makes the base point use its own settings, which read false here, instead of the
        // area's.
        bp.setFloatConfigSetting(PositionInfo.FloatConfigSetting.PART);
        assertFalse(bp.getShowFloatMember(pos) || bp.getShowFloatNullOrZero(pos, true));
        assertSame(bp.getZeroSetting(), bp.getZeroSetting(pos));
        // Removing six rows at index 6 (sheet rows 7 to 12) covers all of B8:C11, so its range
        // collapses to B1:A1, and the area's end moves from row 23 to 17.
        pos.adjustRange(new AdjustRangeEvent(6, 0, -6));
        assertEquals("B1:A1", bp.getDynaRange());
        assertEquals("B2:F17", pos.getAreaRange());
    }

    /** The used sequence numbers are collected from the sheet, keyed by the floating members of each row. */
    @Test
    public void usedSequencesCollectedFromSheet() {
        Dimension entity = new Dimension("Entity", "Entity", "");
        Dimension account = new Dimension("Account", "Account", "");
        Dimension product = new Dimension("Product", "Product", "");
        // B5:D6 spans zero-based rows 4 and 5, the rows filled below, and column 1 (B) holds each
        // row's sequence and Entity members.
        BasePointInfo bp = new BasePointInfo("B5:D6", BasePointInfo.DIRECT_V);
        bp.addBasePointInnerLineInfo(new BasePointInnerLineInfo(entity, 0, true, false, false));
        bp.addBasePointInnerLineInfo(new BasePointInnerLineInfo(product, 1, true, false, true));
        bp.addBasePointInnerLineInfo(new BasePointInnerLineInfo(account, 2, false, true, false));
        SpreadManager sm = new SpreadManager("s", new FilterView());
        Sheet sheet = sm.getEffectiveSheet();
        for (int row = 4; row <= 5; row++) {
            Cell seqCell = sheet.getCell(row, 1);
            seqCell.setUserObject("seqobject", new DimMember("S", "S00" + row, null, account));
            seqCell.addDim2UserObject(new DimMember("E", "E01", null, entity));
            // hidden members are read from every cell of the row
            Cell hideCell = row == 4 ? seqCell : sheet.getCell(row, 3);
            hideCell.setUserObject("hidemembers", Collections.singletonList(new DimMember("P", "P0" + row, null, product)));
        }

        // C8 lies in B4:D8 but below the base point, so its A01 counts as a fixed-area member. A02
        // in C5 falls inside the base point and is left out.
        Cell fixed = sheet.getCell(7, 2);
        fixed.setMdDataDomain(true);
        fixed.addDim2UserObject(new DimMember("A", "A01", null, account));
        sheet.getCell(4, 2).setMdDataDomain(true);
        sheet.getCell(4, 2).addDim2UserObject(new DimMember("A", "A02", null, account));
        PositionInfo pos = new PositionInfo("B4", "B4:D8");
        pos.getBasePoints().add(bp);
        assertEquals("{Account=[Account:A01]}", pos.getFixAreaMembNums(sm).toString());
        bp.reCollectUsedSeq(sm);
        // Each key lists the row's floating members, Entity then Product, and holds that row's
        // sequence number.
        assertEquals(Arrays.asList("S004"), bp.getUsedSeq().get("[E01, P04]"));
        assertEquals(Arrays.asList("S005"), bp.getUsedSeq().get("[E01, P05]"));
        assertEquals(1, bp.getHideInfo().size());
        assertSame(product, bp.getInnerLineInfo("Product").getDimension());
    }
}
