/*
 * Checks how analysis cell fields are built from a sheet's header cells, and how float areas and
 * source keys behave. analyInfo gives Scenario as the common field, Currency as the column field,
 * and Account and Entity as the row fields. In the first test the header cells get their fields
 * before any body cell is read. Its later steps change the shared RAnalyPosInfo and the column
 * header in place, so the order of the steps matters.
 */
package kd.fi.bcm.spread.domain.view.builder.analymodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

import kd.fi.bcm.spread.domain.enums.DataSourceTypeEnum;
import kd.fi.bcm.spread.domain.enums.EPMDataTypeEnum;
import kd.fi.bcm.spread.domain.enums.MetaDataTypeEnum;
import kd.fi.bcm.spread.domain.enums.VDataTypeEnum;
import kd.fi.bcm.spread.domain.view.Sheet;
import kd.fi.bcm.spread.domain.view.builder.PositionInfo;
import kd.fi.bcm.spread.domain.view.builder.dynamic.event.AdjustRangeEvent;

public class AnalyModelTest {

    /**
     * Each call builds a fresh info, so one test's changes never reach the other.
     */
    private static RAnalyPosInfo analyInfo() {
        RptAnalySourceModel source = new RptAnalySourceModel(DataSourceTypeEnum.MERGE_MODEL, VDataTypeEnum.CM, true, "M01");
        return new RAnalyPosInfo(source, new ArrayList<>(Arrays.asList("Scenario")),
            new ArrayList<>(Arrays.asList("Currency")), new ArrayList<>(Arrays.asList("Account", "Entity")));
    }

    /** S5: a cell's field joins the common fields of the corner with its row and column headers' fields. */
    @Test
    public void cellFieldCombinesHeaderFields() {
        // Read as zero-based row and column, getCell(1, 1) is B2, the corner. (1, 2) is the column
        // header C2, (2, 1) is the row header B3, and (2, 2) is the body cell C3, which gets no
        // field of its own.
        PositionInfo pos = new PositionInfo("B2", "B2:D4");
        pos.setAnalyPosInfo(analyInfo());
        Sheet sheet = new Sheet("s");
        CellField corner = new CellField();
        corner.getCommonFields().add(new CommonField("Scenario"));
        corner.getRowFields().add(new RowField("Account", true, null));
        corner.getColFields().add(new ColumnField("Period"));
        sheet.getCell(1, 1).setCellField(pos, corner);
        CellField colHead = new CellField();
        colHead.getColFields().add(new ColumnField("Currency", true, null));
        sheet.getCell(1, 2).setCellField(pos, colHead);
        CellField rowHead = new CellField();
        rowHead.getRowFields().add(new RowField("Entity", true,
            Arrays.asList(new RFilter("number", "like", "E"), new RFilter("level", "in", Arrays.asList("1", "2")))));
        sheet.getCell(2, 1).setCellField(pos, rowHead);

        // C3's field takes Entity from row header B3 and Currency from column header C2, in that
        // order, and takes Scenario from the corner.
        CellField inner = sheet.getCell(2, 2).getCellField(pos);
        assertEquals(Arrays.asList("Entity", "Currency"), inner.getShowFields());
        assertEquals("Scenario", inner.getCommonFields().get(0).getNumber());
        // The lookup by "entity" in lower case still finds Entity. Its like E and in [1, 2]
        // filters render together as one condition string.
        assertEquals("%E,1,2", inner.getField("entity").getFilterCondition());
        // The key is the field number followed by the property names of its filters, in order.
        assertEquals("Entitynumberlevel", inner.getField("Entity").getKey());
        // For header cell C2, the row part comes from the corner's Account and the column part
        // from C2 itself, so the corner's Period does not show.
        assertEquals(Arrays.asList("Account", "Currency"), sheet.getCell(1, 2).getCellField(pos).getShowFields());
        assertSame(corner, sheet.getCell(1, 1).getCellField(pos));
        // floating fields travel as float infos, in row-then-column order
        assertEquals(3, inner.getFieldSum());
        assertEquals("Scenario", inner.getAllFields().get(0).getNumber());
        assertTrue(new CellField().isBlank());
        AbstractField entity = inner.getField("Entity");
        // Once Entity is floating with offset 1, it becomes the first float info, and
        // buildCondition gives the same text as the filter condition above.
        entity.setFloat(true);
        entity.setOffset(1);
        FieldFloatInfo floatInfo = inner.transFieldFloatInfos().get(0);
        assertEquals(Arrays.asList("Entity", 1), Arrays.asList(floatInfo.getNumber(), floatInfo.getOffset()));
        assertEquals("%E,1,2", entity.buildCondition());
        // in a horizontal float area the float flags come from the area's first column header
        RAnalyPosInfo info = pos.getAnalyPosInfo();
        // This changes the RAnalyPosInfo that pos holds, so assertions that need a non-floating
        // info must come before it.
        info.setFloat(true);
        info.setDirect(AnalyFloatAreaInfo.DIRECT_H);
        AnalyFloatAreaInfo area = new AnalyFloatAreaInfo();
        // colHead sits in C2, the first column of C2:D4, so the flag set on it afterwards is seen
        // from D2, which has no field of its own.
        area.setAreaRange("C2:D4");
        info.getaFloatAreas().add(area);
        colHead.setColFloat(true);
        assertTrue(sheet.getCell(1, 3).getCellField(pos).isColFloat());
        // a blank filter clears the member and whichever list the field was built with
        RowField filtered = new RowField("Account", true, new ArrayList<>(Arrays.asList(new RFilter("number", "like", "A"))));
        ColumnField scoped = new ColumnField("Entity", new ArrayList<>(Arrays.asList(new FieldScopeInfo("Entity", null))));
        // One field was built with a filter list and the other with a scope list, and
        // setBlankFilter must empty both kinds.
        for (AbstractField field : Arrays.asList(filtered, scoped)) {
            field.setBlankFilter();
            assertNull(field.getMember());
            assertEquals(Arrays.asList(0, 0, ""), Arrays.asList(field.getFilters().size(), field.getFieldScopeInfos().size(), field.getFilterCondition()));
        }
    }

    /** S7: floating analysis areas are found by row, moved with inserted rows, and the source has a key. */
    @Test
    public void floatAreasAndSourceKey() {
        RAnalyPosInfo info = analyInfo();
        info.setFloat(true);
        AnalyFloatAreaInfo area = new AnalyFloatAreaInfo();
        area.setAreaRange("B3:D5");
        info.getaFloatAreas().add(area);

        // B3:D5 covers zero-based rows 2 to 4, so row 4 is found even at column 0, outside B to D.
        // Row 5 lies below the area.
        assertSame(area, info.getAnalyFloatAreaInfo(4, 0));
        assertNull(info.getAnalyFloatAreaInfo(5, 1));
        // Two rows added at index 3 fall inside the area, so its end moves from D5 to D7 and row 6
        // is now inside.
        area.adjustRange(new AdjustRangeEvent(3, 0, 2));
        assertEquals("B3:D7", area.getAreaRange());
        assertSame(area, info.getAnalyFloatAreaInfo(6, 1));
        assertEquals("Entity", info.getOriNum("ENTITY"));
        assertEquals(Arrays.asList("account", "entity"), info.getRowsIgnoreCase());
        assertEquals(Arrays.asList("scenario", "currency"), Arrays.asList(info.getCommonsIgnoreCase().get(0), info.getColsIgnoreCase().get(0)));

        // Key parts are joined with "!". Passing X1 switches the type to CM_ETX, which is written
        // CM_EXT in the key, and appends X1.
        assertEquals("M01!CM", info.getSourceModel().getKey());
        RptAnalySourceModel ext = new RptAnalySourceModel(DataSourceTypeEnum.MERGE_MODEL, VDataTypeEnum.CM, true, "M01", "X1");
        assertEquals(VDataTypeEnum.CM_ETX, ext.getvDataTypeEnum());
        assertEquals("M01!CM_EXT!X1", ext.getKey());
        assertEquals("EB1!EB!D1", new RptAnalySourceModel(DataSourceTypeEnum.EB_MODEL, VDataTypeEnum.EB, "EB1", "D1").getKey());
        assertEquals(Collections.emptyList(), new CellField().getFloatFields());
        assertEquals("!EPDM!Query!S1", new RptAnalySourceModel(DataSourceTypeEnum.EPM_DATAMANAGE, VDataTypeEnum.EPM,
            EPMDataTypeEnum.SQL, "S1").getKey());
        assertEquals("!ISC!TABLE!1", new RptAnalySourceModel(DataSourceTypeEnum.ISC_METADATA, VDataTypeEnum.ISC,
            MetaDataTypeEnum.TABLE, "1").getKey());
    }
}
