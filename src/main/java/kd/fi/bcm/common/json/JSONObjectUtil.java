/*
 * Parses spreadsheet JSON into a fastjson object that keeps its keys in source order. For
 * documents whose major version is 17 or more, it then fills each data cell's "formula" from a
 * workbook built from the same JSON, so cells covered by shared formulas get their own formula
 * text. The workbook comes from a spread utility class found by reflection at run time. When that
 * class cannot be used, or anything fails during the fill-in, the parsed object is still returned
 * as it stands.
 */
package kd.fi.bcm.common.json;

import com.alibaba.fastjson.parser.Feature;
import com.grapecity.documents.excel.IRange;
import com.grapecity.documents.excel.IWorksheet;
import com.grapecity.documents.excel.Workbook;

import java.lang.reflect.Method;

import kd.fi.bcm.common.log.BcmLogFactory;
import kd.fi.bcm.common.log.WatchLogger;
import kd.sdk.annotation.SdkDeprecated;

@SdkDeprecated
public class JSONObjectUtil {

    protected static WatchLogger logger = BcmLogFactory.getWatchLogInstance(JSONObjectUtil.class);


    /**
     * @param json 保持 json源字符串 属性的顺序
     * @return
     */
    @SdkDeprecated
    public static com.alibaba.fastjson.JSONObject parseObjectOrder(String json) {
        return toJsonWithOriginalOrder(json);
    }

    /**
     * 按原顺序解析，并用工作簿中的公式回填共享公式单元格的 formula
     */
    @SdkDeprecated
    public static com.alibaba.fastjson.JSONObject toJsonWithOriginalOrder(String spreadJson) {
        com.alibaba.fastjson.JSONObject spreadObj = com.alibaba.fastjson.JSONObject.parseObject(spreadJson, Feature.OrderedField);
        try {
            // getVersion keeps only the major part, so "17.0.3" gives 17, while a missing or
            // non-numeric version gives -1, which skips the fill-in.
            if (spreadJson != null && spreadObj.containsKey("sheets") && getVersion(spreadObj.getString("version")) >= 17) {
                for (Object sheetObject : spreadObj.getJSONObject("sheets").values()) {
                    com.alibaba.fastjson.JSONObject sheet = (com.alibaba.fastjson.JSONObject) sheetObject;
                    com.alibaba.fastjson.JSONObject sharedFormulas = sheet.getJSONObject("sharedFormulas");
                    if (sharedFormulas == null || sharedFormulas.isEmpty()) {
                        continue;
                    }
                    // The workbook is rebuilt from the full JSON for each sheet that has shared
                    // formulas; a null result ends the method at once, leaving later sheets
                    // untouched.
                    Workbook workbook = getWorkbook(spreadJson);
                    if (workbook == null) {
                        return spreadObj;
                    }
                    IWorksheet worksheet = workbook.getWorksheets().get(sheet.getString("name"));
                    sheet.getJSONObject("data").getJSONObject("dataTable").forEach((row, v1) -> {
                        ((com.alibaba.fastjson.JSONObject) v1).forEach((col, v2) -> {
                            // Row and column keys of dataTable are parsed as integers; a
                            // non-numeric key throws, and the exception is caught below.
                            IRange cellRange = worksheet.getRange(Integer.parseInt(row), Integer.parseInt(col));
                            if (cellRange.getHasFormula()) {
                                String formula = cellRange.getFormula();
                                // A leading "=" is stripped, so "=SUM(A1:A2)" is stored as
                                // "SUM(A1:A2)"; other text, including null, is stored unchanged.
                                if (formula != null && formula.startsWith("=")) {
                                    ((com.alibaba.fastjson.JSONObject) v2).put("formula", formula.replaceFirst("=", ""));
                                } else {
                                    ((com.alibaba.fastjson.JSONObject) v2).put("formula", formula);
                                }
                            }
                        });
                    });
                }
                return spreadObj;
            } else {
                return spreadObj;
            }
        } catch (Exception e) {
            logger.error(e);
            return spreadObj;
        }
    }

    public static Workbook getWorkbook(String json) {
        try {
            // Looks up the static getWorkbook(String) of the spread utility class by name; any
            // lookup, invocation or cast failure is logged and gives null.
            Class<?> spreadUtilsClass = Class.forName("kd.fi.bcm.spread.util.SpreadUtils");
            Method getWorkbookMethod = spreadUtilsClass.getMethod("getWorkbook", String.class);
            Workbook workbook = (Workbook) getWorkbookMethod.invoke(null, json);
            return workbook;
        } catch (Exception e) {
            logger.error(e);
            return null;
        }
    }

    private static int getVersion(String version) {
        try {
            String[] versions = version.split("\\.");
            return Integer.parseInt(versions[0]);
        } catch (Throwable t) {
            return -1;
        }
    }

}
