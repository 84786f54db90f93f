/*
 * Exercises SpreadManager, which links a sheet of cells to its filter view and to an area manager
 * holding position infos, each a data or extended area with its row and column domains and base
 * points. buildSheet assembles one sheet: a data area B3:E10 with entity rows and account columns,
 * a vertical base point B6:C7 inside it, and an extended area B14:D16 keyed EXT01 and listing
 * Product. It also adds a labelled data cell with members and value 100, plus header cells above
 * the extended area. The tests look areas up by zero-based row and column, insert rows and
 * columns, and read the manager back from JSON and from gzip-compressed Java serialization.
 */
package kd.fi.bcm.spread.domain.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import kd.bos.context.RequestEnd;
import kd.fi.bcm.common.enums.RangeEnum;
import kd.fi.bcm.spread.domain.Cell;
import kd.fi.bcm.spread.domain.ColumnDimDomain;
import kd.fi.bcm.spread.domain.RowDimDomain;
import kd.fi.bcm.spread.domain.enums.DataSourceTypeEnum;
import kd.fi.bcm.spread.domain.enums.VDataTypeEnum;
import kd.fi.bcm.spread.domain.view.builder.PositionInfo;
import kd.fi.bcm.spread.domain.view.builder.analymodel.AnalyFloatAreaInfo;
import kd.fi.bcm.spread.domain.view.builder.analymodel.CellField;
import kd.fi.bcm.spread.domain.view.builder.analymodel.ColumnField;
import kd.fi.bcm.spread.domain.view.builder.analymodel.FieldScopeInfo;
import kd.fi.bcm.spread.domain.view.builder.analymodel.RAnalyPosInfo;
import kd.fi.bcm.spread.domain.view.builder.analymodel.RFilter;
import kd.fi.bcm.spread.domain.view.builder.analymodel.RowField;
import kd.fi.bcm.spread.domain.view.builder.analymodel.RptAnalySourceModel;
import kd.fi.bcm.spread.domain.view.builder.dynamic.BasePointInfo;
import kd.fi.bcm.spread.domain.view.builder.dynamic.BasePointInnerLineInfo;
import kd.fi.bcm.spread.domain.view.builder.extend.ExtendInfo;
import kd.fi.bcm.spread.model.DimMember;
import kd.fi.bcm.spread.model.Dimension;
import kd.fi.bcm.spread.model.IDimMember;
import kd.fi.bcm.spread.model.dao.Tuple;

public class SpreadManagerTest {

    /**
     * These instances gain members in buildSheet, so assertSame can compare the very dimension
     * objects handed to the domains.
     */
    private final Dimension entity = new Dimension("Entity", "Entity", "");
    private final Dimension account = new Dimension("Account", "Account", "");
    private SpreadManager sm;
    private PositionInfo pos;
    private PositionInfo ext;
    private BasePointInfo bp;

    private static Dimension dim(String number, String member) {
        Dimension d = new Dimension(number, number, "");
        d.addMember(new DimMember(member, member, null, d));
        return d;
    }

    /**
     * A sheet with a data area (rows by entity, columns by account), a vertical base point in it,
     * an extended area below, and cells with members and values.
     */
    @Before
    public void buildSheet() {
        FilterView filter = new FilterView();
        filter.getPageDomain().addDimension(dim("Year", "FY2024"));
        filter.getViewPointDomain().addDimension(dim("Scenario", "Actual"));
        sm = new SpreadManager("Sheet1", filter);
        // B3 is zero-based row 2, column 1, and E10 is row 9, column 4, so the area covers rows
        // 2–9 and columns 1–4.
        pos = new PositionInfo("B3", "B3:E10");
        sm.getAreaManager().getPostionInfoSet().add(pos);
        // The area manager's domain pair for this position holds the row domain in k and the
        // column domain in v.
        Tuple<RowDimDomain, ColumnDimDomain> domains = sm.getAreaManager().getRowAndColDomainByPosition(pos);
        entity.addMember(new DimMember("Company A", "E01", null, entity));
        account.addMember(new DimMember("Cash", "1001", null, account));
        domains.k.addDimension(entity);
        domains.v.addDimension(account);
        // B6:C7 is zero-based rows 5–6 and columns 1–2, inside the data area.
        bp = new BasePointInfo("B6:C7", BasePointInfo.DIRECT_V);
        bp.addBasePointInnerLineInfo(new BasePointInnerLineInfo(entity, 0, true, false, false));
        bp.addBasePointInnerLineInfo(new BasePointInnerLineInfo(account, 1, false, false, false));
        // The show-once setting is true on this order entry, and the tests later see show-once
        // reported for the data cell in column 2.
        Map<String, Object> order = new HashMap<>();
        order.put("orderby", 1);
        order.put("memshowone", true);
        bp.getTopSettingOrder().add(order);
        pos.getBasePoints().add(bp);

        // B14:D16 is zero-based rows 13–15 and columns 1–3, below the data area.
        ext = new PositionInfo("B14", "B14:D16");
        ext.setExtendInfos(new ExtendInfo("EXT01", Arrays.asList("Product")));
        sm.getAreaManager().getPostionInfoSet().add(ext);

        Sheet sheet = sm.getEffectiveSheet();
        // Row 5, column 0 is A6, left of the data area; it holds the row label that a row insert
        // copies.
        sheet.getCell(5, 0).setValue("Cash");
        // Row 5, column 2 is C6, inside both the data area and the base point.
        Cell data = sheet.getCell(5, 2);
        data.addDim2UserObject(new DimMember("Company A", "E01", null, entity));
        data.addDim2UserObject(new DimMember("Cash", "1001", null, account));
        data.setMdDataDomain(true);
        data.setValue(100);
        data.setCellId(3);
        // The value is stored as a Long, so getEXTROWPKID reads it back as 9.
        data.setUserObject("extrowpkid", 9L);
        // Zero-based row 12 is sheet row 13, directly above the extended area; its ext_col entries
        // become that area's column headers.
        sheet.getCell(12, 1).setUserObject("ext_col", "Entity");
        sheet.getCell(12, 2).setUserObject("ext_col", "Product");
    }

    @After
    public void endRequest() {
        RequestEnd.end();
    }

    /** S10: the data area, base point, inner lines and show-once setting are found by cell. */
    @Test
    public void lookupsByCell() {
        Cell data = sm.getEffectiveSheet().getCell(5, 2);
        assertSame(pos, sm.getCommonPositionInfo());
        assertSame(pos, sm.getInAreaPositionByRow(data.getRow(), data.getCol()));
        assertSame(bp, sm.getInAreaBasePointInfoByXY(data.getRow(), data.getCol()));
        assertSame(pos, sm.getInAreaPositionInfoByXY(6, 1));
        // Column 3 is inside the data area but outside the base point's columns 1–2, so no base
        // point is found.
        assertNull(sm.getInAreaBasePointInfoByXY(5, 3));
        assertSame(bp, sm.getBasePointInfo(6, 2));
        // At row 5, column 2 only the Account inner line applies, although the base point holds
        // two lines.
        assertEquals(1, sm.getBasePointInnerLineInfos(5, 2).length);
        assertSame(account, sm.getBasePointInnerLineInfos(5, 2)[0].getDimension());
        assertTrue(sm.isShowOnce(data));
        // Column 1 of the same row is not show-once, and for row 6 the show-once index list holds
        // only column 2.
        assertFalse(sm.isShowOnce(sm.getEffectiveSheet().getCell(5, 1)));
        assertEquals(Arrays.asList(2), sm.getAreaShowOnceRCIndex(6));
        assertTrue(sm.hasFloat());
        assertTrue(sm.hasModified(true));
        // Page and view-point dimensions map to the number of their single member.
        assertEquals("FY2024", sm.getCachedSpreadModelAllFilterDimNumbers().get("Year"));
        assertEquals("Actual", sm.getCachedSpreadModelAllFilterDimNumbers().get("Scenario"));
        sm.getFilter().getPageDomain().addDimension(dim("Period", "M01"));
        // The Period page dimension added after the first read appears once
        // resetAllCachedMemberList has cleared the cached lists.
        sm.resetAllCachedMemberList();
        assertEquals("M01", sm.getCachedSpreadModelAllFilterDimNumbers().get("Period"));

        // the base point stretched down to the area's end, found by row or by column
        SpreadManager.RangeModelWrap wrap = sm.getInAreaRangeModelWrapByXY(6, 1);
        assertSame(pos, wrap.getPositionInfo());
        assertEquals("B6:C10", wrap.getBasePointDirectionRange().toString());
        // Row 9, column 2 lies in the stretched range B6:C10, so the column-wise lookup gives an
        // equal wrap. Column 3 is outside columns B–C and gives null.
        assertEquals(wrap, sm.getInDirectionBasePointInfoAndPositionInfobyXY(false, 9, 2));
        assertNull(sm.getInDirectionBasePointInfoAndPositionInfobyXY(false, 9, 3));
        assertSame(bp, sm.getInAreaBasePosInfo(6));
        // No display pattern was set on the area, and the float member pattern reads NAME.
        assertEquals(PositionInfo.FloatMemDisplayPattern.NAME, sm.getInAreaFloatMemDisplayPatternByXY(5, 2));
        assertEquals(Arrays.asList(2, 2), Arrays.asList(sm.isHorizon(), sm.isFloatType()));
        // Row 5 lies in B3:E10, row 11 (sheet row 12) lies between the two areas, and row 14 lies
        // in B14:D16, so the results are pos, null and ext.
        Map<Integer, PositionInfo> byRow = sm.getInAreaPosition(new HashSet<>(Arrays.asList(5, 11, 14)));
        assertEquals(Arrays.asList(pos, null, ext), Arrays.asList(byRow.get(5), byRow.get(11), byRow.get(14)));
        assertSame(ext, sm.getInAreaExtPositionByXY(14, 2));
        assertNull(sm.getInAreaExtPositionByXY(5, 2));
        assertTrue(sm.hasExtArea() && sm.hasMDDataArea());
        // The first area without extend infos is the data area.
        assertSame(pos, sm.getFirstUnExtendInfo());
        RAnalyPosInfo analy = new RAnalyPosInfo(new RptAnalySourceModel(DataSourceTypeEnum.MERGE_MODEL, VDataTypeEnum.CM, true, "M01"));
        analy.setFloat(true);
        AnalyFloatAreaInfo area = new AnalyFloatAreaInfo();
        // B4:E5 covers zero-based rows 3–4, so row 4 finds this float area and row 5 finds none.
        area.setAreaRange("B4:E5");
        analy.getaFloatAreas().add(area);
        pos.setAnalyPosInfo(analy);
        assertSame(area, sm.getAnalyFloatAreaInfo_ByAllPos(4, 1));
        assertNull(sm.getAnalyFloatAreaInfo_ByAllPos(5, 1));
    }

    /** S10: the extended area's headers come from the row above it. */
    @Test
    public void extendedAreaHeaders() {
        assertTrue(sm.isExtReport());
        assertSame(ext, sm.getFirstExtendInfo());
        // The headers are the ext_col entries of row 12 keyed by column: column 1 Entity and
        // column 2 Product.
        assertEquals("{1=Entity, 2=Product}", sm.getExtHeadInfo(ext).toString());
        // Only Product, the dimension named in the ExtendInfo, is floating. The variant that
        // includes the organization also adds Entity, and getExtOrgFloatDimInfo holds Entity
        // alone.
        assertEquals("{2=Product}", sm.getExtFloatDimInfo(ext).toString());
        assertEquals("{2=Product, 1=Entity}", sm.getExtFloatDimInfoIncludeOrg(ext).toString());
        // Column 1 is the header column holding Entity.
        assertEquals(Integer.valueOf(1), sm.getExtEntityHeadCol(ext));
        assertEquals("EXT01", sm.getExtModelNumber(14, 2));
        assertEquals("Product", sm.getExtHeadCol(14, 2));
        // Row 4 lies in no extended area, so the header lookup gives empty text rather than null.
        assertEquals("", sm.getExtHeadCol(4, 2));
        // The inverse map goes from header name to column index.
        assertEquals("{Entity=1, Product=2}", sm.getExtHeadInfoColNum2Indexs(ext).toString());
        assertEquals("{1=Entity}", sm.getExtOrgFloatDimInfo(ext).toString());
        // getExtHeadCol2 reads the header of column 1 for a cell in the extended area, and empty
        // text outside it.
        assertEquals("Entity", sm.getExtHeadCol2(14, 1));
        assertEquals("", sm.getExtHeadCol2(4, 1));
    }

    /** S10: inserting a row and a column copies the one before it and widens the areas. */
    @Test
    public void insertRowAndColumnCopyAndShiftAreas() {
        // Inserting rows at index 5 adds row 6 as a copy of row 5. The data area grows from row 10
        // to 11, and the base point holding row 5 grows from C7 to C8. The extended area below
        // moves down one row to B15:D17.
        sm.insertRowOrColCombine(Arrays.asList(5), true, "copy");
        Sheet sheet = sm.getEffectiveSheet();
        assertEquals("B3:E11", pos.getAreaRange());
        assertEquals("B6:C8", bp.getDynaRange());
        assertEquals("B15:D17", ext.getAreaRange());
        // Copied text gets the given suffix after two spaces.
        assertEquals("Cash  copy", sheet.getCell(6, 0).getValue());
        assertEquals("E01", sheet.getCell(6, 2).getMemb4UserObject("Entity").getNumber());
        // The copied data cell keeps the Entity member and is marked with a cp entry of "1".
        assertEquals("1", sheet.getCell(6, 2).getUserObject("cp"));
        // The extended header row moved from 12 to 13 together with its ext_col entries.
        assertEquals("Entity", sheet.getCell(13, 1).getEXTColNumber());

        // With rows false, index 2 adds column 3 as a copy of column 2. Every area containing
        // column 2 widens by one column: E to F, C to D, and D to E.
        sm.insertRowOrColCombine(Arrays.asList(2), false, "copy");
        assertEquals("B3:F11", pos.getAreaRange());
        assertEquals("B6:D8", bp.getDynaRange());
        assertEquals("B15:E17", ext.getAreaRange());
        // The original column 2 keeps its value, while the new column 3 carries the copied members
        // and reports its own column index 3.
        assertEquals(new BigDecimal("100"), sheet.getCell(5, 2).getValue());
        assertEquals("1001", sheet.getCell(5, 3).getMemb4UserObject("Account").getNumber());
        assertEquals(3, sheet.getCell(5, 3).getCol());

        // The change flag is cleared outside the listed rows: row 5's data cell loses it and row
        // 6's copied label keeps it. The column call that follows then clears column 0.
        sm.retainChangeCell_Row(Arrays.asList(6));
        assertFalse(sheet.getCell(5, 2).isChangeVal());
        assertTrue(sheet.getCell(6, 0).isChangeVal());
        sm.retainChangeCell_Col(Arrays.asList(1));
        assertFalse(sheet.getCell(6, 0).isChangeVal());
    }

    /** S10: the sheet manager written to JSON reads back with its cells, members and areas. */
    @Test
    public void jsonRoundTrip() throws Exception {
        RAnalyPosInfo analy = new RAnalyPosInfo(
            new RptAnalySourceModel(DataSourceTypeEnum.MERGE_MODEL, VDataTypeEnum.CM, true, "M01", "X1"));
        CellField corner = new CellField();
        // The Entity row field filters number in E01 and E02, and the Account column field is
        // scoped to member 1001 with range 20.
        corner.getRowFields().add(new RowField("Entity", true,
            Arrays.asList(new RFilter("number", "in", Arrays.asList("E01", "E02")))));
        corner.getColFields().add(new ColumnField("Account",
            Arrays.asList(new FieldScopeInfo(new DimMember("Cash", "1001", null, account), 20, false))));
        // get with true supplies header 0 when it is absent; the read-back side later fetches it
        // with false.
        analy.getRowHeader().get(0, true).setCellField(corner);
        pos.setAnalyPosInfo(analy);
        ObjectMapper om = new ObjectMapper();
        // The round trip uses a default Jackson ObjectMapper, so everything below has to survive
        // plain JSON writing and reading.
        SpreadManager back = om.readValue(om.writeValueAsString(sm), SpreadManager.class);

        Cell data = back.getEffectiveSheet().getCell(5, 2);
        assertEquals(new BigDecimal("100"), data.getValue());
        assertTrue(data.isMdDataDomain());
        // The change flag, the cell id and the Long row key all survive JSON.
        assertTrue(data.isChangeVal());
        assertEquals(Integer.valueOf(3), data.getCellId());
        assertEquals(Long.valueOf(9), data.getEXTROWPKID());
        // The member reads back as a full IDimMember with name and dimension, not just its number.
        IDimMember member = data.getMemb4UserObject("Entity");
        assertEquals("Company A", member.getName());
        assertEquals("Entity", member.getDimension().getNumber());
        assertArrayEquals(new String[] {"E01", "1001"}, data.toSaveFormat());
        assertEquals("Cash", back.getEffectiveSheet().getCell(5, 0).getValue());

        PositionInfo backPos = back.getCommonPositionInfo();
        assertEquals("B3:E10", backPos.getAreaRange());
        Tuple<RowDimDomain, ColumnDimDomain> domains = back.getAreaManager().getRowAndColDomainByPosition(backPos);
        assertEquals("E01", domains.k.getAllMembers().get(0).getNumber());
        assertEquals("Account", domains.v.getDimension(0).getNumber());
        BasePointInfo backBp = back.getInAreaBasePointInfoByXY(5, 2);
        assertEquals("B6:C7", backBp.getDynaRange());
        assertEquals("Account", backBp.getBasePointInnerLineInfo().get(1).getDimension().getNumber());
        assertTrue(back.isShowOnce(data));
        RAnalyPosInfo backAnaly = backPos.getAnalyPosInfo();
        // The source model was built with CM but reads back as CM_ETX.
        assertEquals(VDataTypeEnum.CM_ETX, backAnaly.getSourceModel().getvDataTypeEnum());
        CellField backCorner = backAnaly.getRowHeader().get(0, false).getCellField();
        // The Entity row field is the only shown field.
        assertEquals(Arrays.asList("Entity"), backCorner.getShowFields());
        // The values of the in filter read back joined by a comma.
        assertEquals("E01,E02", backCorner.getField("Entity").getFilterCondition());
        FieldScopeInfo scope = backCorner.getColFields().get(0).getFieldScopeInfos().get(0);
        assertEquals("1001", scope.getMember().getNumber());
        // The int 20 reads back as RangeEnum.VALUE_20.
        assertEquals(RangeEnum.VALUE_20, scope.getRange());
        assertEquals("EXT01", back.getExtModelNumber(14, 2));
        assertEquals("Actual", back.getCachedSpreadModelAllFilterDimNumbers().get("Scenario"));
        // Comparing the two JSON trees checks that writing the copy gives the same document as
        // writing the original, field by field and regardless of key order.
        assertEquals(om.readTree(om.writeValueAsString(sm)), om.readTree(om.writeValueAsString(back)));
    }

    /** The gzip-compressed serialized form reads back with every cell at its position. */
    @Test
    public void gzipSerializedFormKeepsCellPositions() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closing the ObjectOutputStream in try-with-resources also finishes the gzip stream, so
        // the bytes are complete before they are read.
        try (ObjectOutputStream out = new ObjectOutputStream(new GZIPOutputStream(bytes))) {
            out.writeObject(sm);
        }
        SpreadManager back;
        try (ObjectInputStream in = new ObjectInputStream(new GZIPInputStream(new ByteArrayInputStream(bytes.toByteArray())))) {
            back = (SpreadManager) in.readObject();
        }
        Cell data = back.getEffectiveSheet().getCell(5, 2);
        assertEquals(5, data.getRow());
        // Row 5, column 2 keeps its A1 name C6.
        assertEquals("C6", data.getExcelAxis());
        assertEquals(new BigDecimal("100"), data.getValue());
        assertEquals("{1=Entity, 2=Product}", back.getExtHeadInfo(back.getFirstExtendInfo()).toString());
        // The area's base point list and the lookup by cell return the same instance in the copy,
        // so shared references survive Java serialization.
        assertSame(back.getCommonPositionInfo().getBasePoints().get(0), back.getInAreaBasePointInfoByXY(6, 1));
    }
}
