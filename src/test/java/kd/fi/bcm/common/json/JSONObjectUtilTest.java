/*
 * Builds a two-sheet workbook with GrapeCity Documents for Excel, turns it into spreadsheet JSON
 * stamped with a chosen version, and checks how JSONObjectUtil reads it back. For version 17.0.1,
 * each sheet's shared formula is expanded into per-cell text within that sheet, and the sheet
 * order is kept. For 16.2.0, the cell keeps the shared-formula reference object as the library
 * wrote it.
 */
package kd.fi.bcm.common.json;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.grapecity.documents.excel.IWorksheet;
import com.grapecity.documents.excel.Workbook;

public class JSONObjectUtilTest {

    /** Two sheets, each with its own shared formula, as spreadsheet JSON of the given version. */
    private static String twoSheetJson(String version) {
        Workbook wb = new Workbook();
        IWorksheet s1 = wb.getWorksheets().get(0);
        s1.setName("S1");
        s1.getRange("A1:A3").setValue(new Object[][] {{1}, {2}, {3}});
        // One relative formula set on a range shifts per row, so B2 and B3 hold A2*2 and A3*2, the
        // texts the first test expects after expansion.
        s1.getRange("B1:B3").setFormula("=A1*2");
        IWorksheet s2 = wb.getWorksheets().add();
        s2.setName("S2");
        s2.getRange("A1:A3").setValue(new Object[][] {{1}, {2}, {3}});
        s2.getRange("C1:C3").setFormula("=A1+100");
        // OrderedField keeps the library's key order, so the sheets stay S1 then S2 when the JSON
        // is written back with the replaced version.
        JSONObject json = JSONObject.parseObject(wb.toJson(), Feature.OrderedField);
        json.put("version", version);
        return json.toJSONString();
    }

    /**
     * Row and column are zero-based keys of the sheet's dataTable, so row 1 and column 1 is cell
     * B2, and row 1 and column 2 is C2.
     */
    private static Object formula(JSONObject spread, String sheet, int row, int col) {
        return spread.getJSONObject("sheets").getJSONObject(sheet).getJSONObject("data").getJSONObject("dataTable")
                .getJSONObject(String.valueOf(row)).getJSONObject(String.valueOf(col)).get("formula");
    }

    @Test
    public void eachSheetGetsItsOwnSharedFormulas() {
        JSONObject spread = JSONObjectUtil.parseObjectOrder(twoSheetJson("17.0.1"));
        assertEquals(Arrays.asList("S1", "S2"), new ArrayList<>(spread.getJSONObject("sheets").keySet()));
        assertEquals("A2*2", formula(spread, "S1", 1, 1));
        assertEquals("A3*2", formula(spread, "S1", 2, 1));
        assertEquals("A2+100", formula(spread, "S2", 1, 2));
        assertEquals("A3+100", formula(spread, "S2", 2, 2));
    }

    @Test
    public void olderVersionsKeepTheSharedFormulaReference() {
        JSONObject spread = JSONObjectUtil.toJsonWithOriginalOrder(twoSheetJson("16.2.0"));
        // Only the second sheet's C2 is checked: under the older version its formula is still the
        // object {"si":0} rather than the text A2+100.
        assertEquals(JSONObject.parseObject("{\"si\":0}"), formula(spread, "S2", 1, 2));
    }
}
