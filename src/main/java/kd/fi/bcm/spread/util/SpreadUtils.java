/*
 * Loads spreadsheet JSON into a new GrapeCity Documents workbook.
 */
package kd.fi.bcm.spread.util;

import com.grapecity.documents.excel.Workbook;

/**
 * 电子表格工具
 */
public class SpreadUtils {

    /**
     * Opens a workbook from the spreadsheet JSON, so its cells, formulas and shared formulas can be
     * read through the workbook.
     */
    public static Workbook getWorkbook(String spreadJson) {
        // Each call builds a fresh workbook, so callers never share one.
        Workbook workbook = new Workbook();
        workbook.fromJson(spreadJson);
        return workbook;
    }
}
