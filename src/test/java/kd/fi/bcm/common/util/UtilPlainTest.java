/*
 * Tests helpers that depend only on their arguments or on one platform call: batching, cell
 * ranges, ordered set algebra, date arithmetic, combo items, serialization, id generation,
 * language maps, number parsing, member-range codes, argument checks, query-filter building,
 * exception text and A1 cell references. Each test builds its inputs, calls the helper and
 * compares the exact output, often with one worked case per rule. The tests share no data. The
 * request context is ended after every test, and the query test empties the in-memory store before
 * it saves rows.
 */
package kd.fi.bcm.common.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.EnumMap;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;

import kd.bos.context.RequestContext;
import kd.bos.context.RequestEnd;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.exception.KDBizException;
import kd.bos.form.field.ComboItem;
import kd.bos.lang.Lang;
import kd.bos.orm.MemStore;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;

/**
 * The utilities that work on their arguments alone or on one plain platform call.
 */
public class UtilPlainTest {

    /**
     * Runs after every test so that the language set by comboItemsInRequestLanguage and the user
     * id set by userIdOfTheRequest do not carry over into the next test's request.
     */
    @After
    public void endRequest() {
        RequestEnd.end();
    }

    @Test
    public void batchesSplitCopyOfTheData() { // U2
        List<List<Integer>> batches = new ArrayList<>();
        // Ten items in batches of four give sizes 4, 4 and 2, so the last batch holds only the
        // remainder. Each batch is copied before it is kept, so the assertion holds whether or not
        // the helper reuses one list between calls.
        BatchUtils.batchArrayConsume(new Integer[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10}, 4, b -> batches.add(new ArrayList<>(b)));
        assertEquals(Arrays.asList(Arrays.asList(1, 2, 3, 4), Arrays.asList(5, 6, 7, 8), Arrays.asList(9, 10)), batches);
        batches.clear();
        // Three items with a batch size of two give [1, 2] and then [3], the same remainder rule
        // applied to a collection.
        BatchUtils.batchCollectionConsume(Arrays.asList(1, 2, 3), 2, b -> batches.add(new ArrayList<>(b)));
        assertEquals(Arrays.asList(Arrays.asList(1, 2), Collections.singletonList(3)), batches);
    }

    @Test
    public void cellLockRangesBecomeCellMaps() { // U4
        // The arguments are start row 2, start column 1, end row 4 and end column 3. The map keeps
        // the start cell as r and c and stores inclusive counts: rc = 4 - 2 + 1 = 3 rows and cc =
        // 3 - 1 + 1 = 3 columns.
        List<Map<String, Object>> cells = CellColorRange.transToCellMaps(Arrays.asList(new CellColorRange(2, 1, 4, 3)));
        assertEquals(1, cells.size());
        Map<String, Object> cell = cells.get(0);
        assertEquals(Arrays.asList(2, 1, 3, 3), Arrays.asList(cell.get("r"), cell.get("c"), cell.get("rc"), cell.get("cc")));
        try {
            // A start row of 4 with an end row of 2 makes the constructor throw, so an invalid
            // range never reaches transToCellMaps.
            new CellColorRange(4, 1, 2, 3);
            fail("an end row before the start row is refused");
        } catch (RuntimeException expected) {
            assertEquals("行或列范围设置无效", expected.getMessage());
        }
    }

    @Test
    public void orderedSetAlgebra() { // U6
        List<Integer> a = Arrays.asList(1, 2, 3);
        List<Integer> b = Arrays.asList(3, 4, 2);
        // Union keeps a's order and then appends the elements of b that are new, giving 1, 2, 3,
        // 4. Intersection follows b's order, giving 3 then 2. The two differences are a minus b,
        // giving [1], and b minus a, giving [4].
        assertEquals(Arrays.asList(1, 2, 3, 4), new ArrayList<>(CollectionUtil.union(a, b)));
        assertEquals(Arrays.asList(3, 2), new ArrayList<>(CollectionUtil.intersection(a, b)));
        assertEquals(Collections.singletonList(1), new ArrayList<>(CollectionUtil.differenceA2B(a, b)));
        assertEquals(Collections.singletonList(4), new ArrayList<>(CollectionUtil.differenceB2A(a, b)));
        assertEquals(Arrays.asList(1L, 2L, 3L), new ArrayList<>(CollectionUtil.unionLong(Arrays.asList(1L, 2L), Arrays.asList(3L, 2L))));
        // intersectionLong is compared with a Set, so only membership is checked here, not order.
        assertEquals(Collections.singleton(2L), CollectionUtil.intersectionLong(Arrays.asList(1L, 2L), Arrays.asList(3L, 2L)));
        assertEquals(Arrays.asList("a", "b"), new ArrayList<>(CollectionUtil.unionObject(Arrays.asList("a"), Arrays.asList("b", "a"))));
        assertEquals(Collections.singleton("a"), CollectionUtil.intersectionObject(Arrays.asList("a"), Arrays.asList("b", "a")));
    }

    @Test
    public void dateArithmeticAndCostTime() { // U8
        Date march3 = new GregorianCalendar(2023, Calendar.MARCH, 3).getTime();
        // Counting back five days from day 3 crosses into a 28-day February and lands on day 26.
        // getNextDay counts forward the same way.
        assertEquals(new GregorianCalendar(2023, Calendar.FEBRUARY, 26).getTime(), DateUtils.getLastDay(march3, 5));
        assertEquals(new GregorianCalendar(2023, Calendar.MARCH, 5).getTime(), DateUtils.getNextDay(march3, 2));
        // 1234 ms is cut down to the whole second, 1000 ms. The remaining 234 ms are dropped, not
        // rounded.
        assertEquals(1000L, DateUtils.removeMilliseconds(new Date(1234)).getTime());
        // getPresetTime returns a fixed instant, which is checked by formatting it in the default
        // time zone.
        assertEquals("2018-09-08 18:08:08", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(DateUtils.getPresetTime()));
        Calendar first = Calendar.getInstance();
        first.setTime(DateUtils.getThisMonthFirstDay());
        assertEquals(1, first.get(Calendar.DATE));
        // Day 1 on the day after getThisMonthEndDay shows that the end day really is the last day
        // of the current month.
        first.setTime(DateUtils.getNextDay(DateUtils.getThisMonthEndDay(), 1));
        assertEquals(1, first.get(Calendar.DATE));
        // One month on from the 31st of a month lands on the 28th of the shorter month, so the day
        // is clamped, not carried into the month after.
        assertEquals(new GregorianCalendar(2023, Calendar.FEBRUARY, 28).getTime(),
                DateUtils.getNextMonth(new GregorianCalendar(2023, Calendar.JANUARY, 31).getTime(), 1));
        // The last day of one year and the first day of the next count as near months across the
        // year boundary. The assignment reuses march3 to hold that first day for the next line.
        assertTrue(DateUtils.isNearMonth(new GregorianCalendar(2022, Calendar.DECEMBER, 31).getTime(), march3 = new GregorianCalendar(2023, Calendar.JANUARY, 1).getTime()));
        // 3725000 ms is 3725 s, which is 1 h 2 min 5 s. The extra 999 ms make up less than a
        // second and do not appear in the text.
        assertEquals("1 小时2 分钟5 秒", DateUtils.dealCostTime(march3, new Date(march3.getTime() + 3725_000L + 999)));
    }

    @Test
    public void comboItemsInRequestLanguage() { // U11
        // The language is set before the items are built because each caption is stored under the
        // request language's key.
        RequestContext.get().setLang(Lang.en_US);
        List<ComboItem> items = new ArrayList<>();
        // DynamicEnum is the consumer for each {caption, value} pair: the second element becomes
        // the item value and the first becomes the caption.
        Arrays.asList(new String[]{"Month", "1"}, new String[]{"Quarter", "2"}).forEach(new DynamicEnum(items));
        assertEquals(Arrays.asList("1", "2"), items.stream().map(ComboItem::getValue).collect(Collectors.toList()));
        assertEquals("Quarter", items.get(1).getCaption().get("en_US"));
    }

    @Test
    public void approvalPojoTravelsSerialized() { // U12
        // The constructor arguments fill, in order, the fields read back as dimensionId,
        // dimensionName, dimension, dimid, dimName, dimNumber and scope. pid has no constructor
        // slot and is set separately.
        EBApproveTempPojo pojo = new EBApproveTempPojo("9", "Entity", "E", "12", "Head office", "HO", 3);
        pojo.setPid("11");
        // A round trip through bytes must bring back all eight fields, including the one set after
        // construction.
        EBApproveTempPojo back = (EBApproveTempPojo) ObjectSerialUtil.deSerializedBytes(ObjectSerialUtil.toByteSerialized(pojo));
        assertEquals(Arrays.asList("9", "Entity", "E", "12", "Head office", "HO", "11", 3),
                Arrays.asList(back.getDimensionId(), back.getDimensionName(), back.getDimension(), back.getDimid(),
                        back.getDimName(), back.getDimNumber(), back.getPid(), back.getScope()));
    }

    @Test
    public void globalIdsAreDistinct() { // U14
        long[] ids = GlobalIdUtil.genGlobalLongIds(3);
        Long single = GlobalIdUtil.genGlobalLongId();
        // Three batch ids and one single id must give four distinct values, so ids from the two
        // methods never repeat across calls.
        HashSet<Object> all = new HashSet<>(Arrays.asList(ids[0], ids[1], ids[2], single));
        assertEquals(4, all.size());
        assertEquals(2, new HashSet<>(Arrays.asList(GlobalIdUtil.genStringIds(2))).size());
        assertNotEquals(GlobalIdUtil.genStringId(), GlobalIdUtil.genStringId());
    }

    @Test
    public void multiLanguageTexts() { // U16
        Map<Lang, String> names = new EnumMap<>(Lang.class);
        names.put(Lang.zh_CN, "期间");
        names.put(Lang.en_US, "Period");
        names.put(Lang.RU, null);
        LocaleString ls = LangMapUtil.toLocaleString(names, Lang.en_US);
        assertEquals("期间", ls.get("zh_CN"));
        assertEquals("Period", ls.get("en_US"));
        assertFalse(ls.containsKey("RU"));
        // With a source text, a resource key and a project, the translation map keeps the source
        // text as its zh_CN value.
        Map<Lang, String> translated = LanguageTranslateUtil.getTranslate("期间", "Period_1", "fi-bcm-common");
        assertEquals("期间", translated.get(Lang.zh_CN));
        // getName returns a LocaleString that holds exactly the zh_CN, en_US and zh_TW keys, and
        // getValue with the same three arguments produces an equal one.
        LocaleString name = (LocaleString) LanguageTranslateUtil.getName("period", translated);
        assertEquals(new HashSet<>(Arrays.asList("zh_CN", "en_US", "zh_TW")), name.keySet());
        assertEquals(name, LanguageTranslateUtil.getValue("期间", "Period_1", "fi-bcm-common"));
        // Merging overwrites the single-character zh_CN value with the map's value and adds en_US,
        // so entries from the map win over existing ones.
        LocaleString merged = LangMapUtil.merge(LanguageTranslateUtil.mapToLocaleString(Collections.singletonMap("zh_CN", "期")), names);
        assertEquals(Arrays.asList("期间", "Period"), Arrays.asList(merged.get("zh_CN"), merged.get("en_US")));
    }

    @Test
    public void numberParsing() { // U18
        // Blank text becomes 0 instead of failing, while toLongNoThrow turns malformed text into
        // 0.
        assertEquals(Arrays.asList(1L, 0L, 20L), LongUtil.toLongList(Arrays.asList("1", " ", "20")));
        assertEquals(Long.valueOf(0L), LongUtil.toLongNoThrow("12a"));
        // toLong2 accepts a Long or a String, and blank text again gives 0.
        assertEquals(Arrays.asList(5L, 0L, 7L), Arrays.asList(LongUtil.toLong2(5L), LongUtil.toLong2(" "), LongUtil.toLong2("7")));
        // Zero is rejected and a negative value is accepted, so only non-zero values count as
        // valid.
        assertFalse(LongUtil.isvalidLong("0"));
        assertTrue(LongUtil.isvalidLong("-3"));
        assertTrue(NumberUtils.isNumber("1.5"));
        // A type suffix such as f makes the text not a number, unlike Java's own float literal
        // rules.
        assertFalse(NumberUtils.isNumber("1.5f"));
        assertTrue(NumberUtils.isNegativeNumber("-0.01"));
        try {
            LongUtil.toLong("12a");
            fail("malformed text is refused");
        } catch (NumberFormatException expected) {
            // expected
        }
    }

    @Test
    public void memberRangeCodes() { // U19
        assertEquals("E01的直接下级含自己", MemberRangeUtil.getMemberRangeStr("E01", 30));
        assertEquals("E01的所有_仅明细成员", MemberRangeUtil.getMemberRangeStr("E01", 90, Lang.en_US));
        for (int code : new int[]{10, 20, 30, 40, 50, 60, 70, 90, 110}) {
            // Every known code turns into its keyword and back to the same code. A code added to
            // one mapping but not the other fails this loop.
            assertEquals(code, MemberRangeUtil.covertRangeNumber(MemberRangeUtil.getMemberRangeNumber(code)));
        }
        try {
            // An unknown keyword throws KDBizException, and its message names the offending text.
            MemberRangeUtil.covertRangeNumber("parent");
            fail("an unknown keyword is refused");
        } catch (KDBizException expected) {
            assertTrue(expected.getMessage().contains("parent"));
        }
    }

    @Test
    public void argumentChecks() { // U21
        // A non-empty list passes without an exception. The three failing checks below all throw
        // IllegalArgumentException with the name placed inside one fixed message template.
        ParamCheck.checkNotEmpty(Collections.singletonList(1), "ids");
        for (Runnable bad : new Runnable[]{() -> ParamCheck.checkNotBlank("  ", "model number"),
                () -> ParamCheck.checkNotNull(null, "model number"), () -> ParamCheck.check(false, "model number")}) {
            try {
                bad.run();
                fail("a failed check is refused");
            } catch (IllegalArgumentException expected) {
                assertEquals("参数不正确，model number。", expected.getMessage());
            }
        }
    }

    @Test
    public void queryFiltersSelectStoredRows() { // U23
        // Counts below depend on this store holding only the rows saved here.
        MemStore.reset();
        DynamicObject model = BusinessDataServiceHelper.newDynamicObject("bcm_model");
        model.set("number", "M1");
        DynamicObject other = BusinessDataServiceHelper.newDynamicObject("bcm_model");
        other.set("number", "M2");
        SaveServiceHelper.save(new DynamicObject[]{model, other});
        List<DynamicObject> years = new ArrayList<>();
        for (DynamicObject m : new DynamicObject[]{model, other}) {
            for (String fy : new String[]{"FY2020", "FY2021", "FY2022"}) {
                DynamicObject year = BusinessDataServiceHelper.newDynamicObject("bcm_fymember");
                year.set("number", fy);
                year.set("model", m);
                years.add(year);
            }
        }
        SaveServiceHelper.save(years.toArray(new DynamicObject[0]));
        // The or call joins the first condition and add appends the model condition, giving two
        // filters. Of the six years only this model's FY2020 and FY2022 match, sorted by number.
        QFBuilder qf = new QFBuilder("number", "=", "FY2020").or("number", "=", "FY2022").add("model", "=", model.getLong("id"));
        assertEquals(2, qf.size());
        assertEquals(Arrays.asList("FY2020", "FY2022"), QueryServiceHelper.query("bcm_fymember", "number", qf.toArray(), "number")
                .stream().map(d -> d.getString("number")).collect(Collectors.toList()));
        // Starting from an empty builder, or_null joins the filter that and_null added. FY2020 or
        // FY2021 over both models gives 2 × 2 = 4 rows.
        qf = new QFBuilder().and_null(new QFilter("number", "=", "FY2020")).or_null(new QFilter("number", "=", "FY2021"));
        assertEquals(4, QueryServiceHelper.query("bcm_fymember", "number", qf.toArray()).size());
    }

    @Test
    public void exceptionTextPutsCauseFirst() { // U24
        BcmTransferException transfer = new BcmTransferException("period is closed");
        // With an empty stack trace the text of this exception type is just its message followed
        // by a newline.
        transfer.setStackTrace(new StackTraceElement[0]);
        assertEquals("period is closed\n", ThrowableHelper.toString(transfer));
        // The innermost cause is printed first, and the outer exception follows it later in the
        // text.
        String text = ThrowableHelper.toString(new RuntimeException("outer", new IllegalStateException("inner")));
        assertTrue(text, text.startsWith("java.lang.IllegalStateException: inner"));
        assertTrue(text, text.contains("java.lang.RuntimeException: outer"));
        // With a depth of 1 the first element is the exception's own class and message.
        assertEquals("java.lang.RuntimeException: outer", ThrowableHelper.generatekernelMessage(new RuntimeException("outer"), 1)[0]);
        assertEquals("java.lang.IllegalStateException: inner",
                ThrowableHelper.generateFirstThreadCauseMessageInfo(new RuntimeException("outer", new IllegalStateException("inner")), 1));
        text = ThrowableHelper.printError(new RuntimeException("outer", new IllegalStateException("inner")));
        assertTrue(text, text.startsWith("java.lang.IllegalStateException: inner") && text.contains("RuntimeException: outer"));
        // The current thread's trace includes this test method's own name.
        assertTrue(ThrowableHelper.getThreadTrace().contains("exceptionTextPutsCauseFirst"));
        assertTrue(ThrowableHelper.generateThreadStackTraceMessageInfo(3).contains("ThrowableHelper#generateThreadStackTraceMessage#"));
    }

    @Test
    public void userIdOfTheRequest() { // U25
        // The user id is stored as text and read back as a Long.
        RequestContext.get().setUserId("4711");
        assertEquals(Long.valueOf(4711L), UserUtils.getUserId());
    }

    @Test
    public void a1ReferencesAndRanges() { // U13
        // Columns and rows are zero-based: A = 0, so AB = 26 + 1 = 27, and row 12 becomes y = 11.
        // toString turns the point back into the same text.
        Point point = ExcelUtils.pos2Point("AB12");
        assertEquals(Arrays.asList(27, 11), Arrays.asList(point.x, point.y));
        assertEquals("AB12", point.toString());
        RangeModel area = new RangeModel("B2:D5");
        assertEquals(Arrays.asList("B2", "D5", "B2:D5"), Arrays.asList(area.getStartPoint().toString(), area.getEndPoint().toString(), area.toString()));
        // B2:D5 spans rows 2 to 5, which is 4 rows, and columns B to D, which is 3 columns, so it
        // holds 4 × 3 = 12 cells.
        assertEquals(Arrays.asList(4, 3, 12), Arrays.asList(area.getRowSize(), area.getColSize(), area.getCombination().size()));
        assertEquals(Arrays.asList("B", "C", "D"), new ArrayList<>(area.spiltToCol()));
        // The flag chooses which part of A1:D5 next to the start cell C3 is returned. Each result
        // is compared by RangeModel equality with the four values given.
        assertEquals(new RangeModel(2, 3, 0, 1), ExcelUtils.calcRange("A1", "D5", "C3", true));
        assertEquals(new RangeModel(0, 1, 2, 4), ExcelUtils.calcRange("A1", "D5", "C3", false));
        // The two ranges share cell B2. Column C lies wholly to the right of B, so the second pair
        // does not overlap.
        assertTrue(ExcelUtils.isOverlap("A1:B2", "B2:C3"));
        assertFalse(ExcelUtils.isOverlap("A1:B2", "C1:C3"));
        assertTrue(ExcelUtils.isBeforeRange("C2:D3", "A2:B3"));
        assertTrue(ExcelUtils.isWithInScope("A1:D5", "C3"));
        assertEquals("数据开始单元格不在区域范围内。", ExcelUtils.checkPosValidata("A1", "D5", "E3"));
        assertEquals("C7", ExcelUtils.offsetAxisByRow("C3", 4));
        // The column series crosses the Z to AA carry: Y, Z, AA.
        assertArrayEquals(new String[]{"Y", "Z", "AA"}, ExcelUtils.calColAxisSerial("Y1:AA2"));
        assertArrayEquals(new String[]{"2", "3", "4"}, ExcelUtils.calRowAxisSerial("A2:B4"));
        // C12 gives x = 2 and y = 11, the same zero-based values that xy2Pos turns back into C12
        // on the next line.
        assertArrayEquals(new int[]{2, 11}, ExcelUtils.pos2XY("C12"));
        assertEquals(Arrays.asList(11, "C12", "E3"), Arrays.asList(ExcelUtils.pos2Y("C12"), ExcelUtils.xy2Pos(2, 11), ExcelUtils.offsetAxisByCol("C3", 2)));
        assertTrue(ExcelUtils.isRowBeforeRange("A1:B2", "A3:B4") && !ExcelUtils.isColBeforeRange("C1:D2", "A1:B2"));
        assertTrue(new RangeModel("C3:D4").checkIsInArea(area) && area.isRowInArea(3) && !area.isColInArea(9));
        // Shifting B2:D5 up one row and left one column gives A1:C4. The row indices come out
        // zero-based as 1 to 4, while spiltToRow returns the row labels "2" to "5".
        assertEquals(Arrays.asList("A1:C4", "B2:D5", Arrays.asList(1, 2, 3, 4), Arrays.asList("2", "3", "4", "5")), Arrays.asList(
                area.getLeft_UpOne(1, 1), area.getAreaRangeStr(), area.getRangeRowOrCols(true), new ArrayList<>(area.spiltToRow())));
    }

    @Test
    public void columnLettersRoundTripAcrossCarries() { // U13: base-26 without a zero digit
        // Column letters are base 26 with no zero digit. Each column must survive the round trip,
        // match its lowercase form and print back through RangeModel.
        for (String col : new String[]{"A", "Z", "AA", "AZ", "BA", "ZZ", "AAA", "XFD"}) {
            int x = ExcelUtils.pos2X(col + "7");
            assertEquals(col, ExcelUtils.int2pos(x));
            assertEquals(x, ExcelUtils.pos2X(col.toLowerCase() + "7"));
            assertEquals(col + "7", new RangeModel(col + "7").toString());
        }
        // ZZ = 26 + 26 × 26 − 1 = 701, so AAA = 702. XFD = 24 × 676 + 6 × 26 + 4 + 1 − 1 = 16383
        // as a zero-based index.
        assertEquals(Arrays.asList(25, 26, 701, 702, 16383), Arrays.asList(ExcelUtils.pos2X("Z1"), ExcelUtils.pos2X("AA1"),
                ExcelUtils.pos2X("ZZ1"), ExcelUtils.pos2X("AAA1"), ExcelUtils.pos2X("XFD1")));
        // The rejected inputs are a missing row number, a digit before the letters, and letters
        // after the digits. Each throws IllegalArgumentException naming the input.
        for (String bad : new String[]{"A", "AB", "1A", "A1B"}) {
            try {
                ExcelUtils.pos2Point(bad);
                fail(bad + " is not a cell reference");
            } catch (IllegalArgumentException expected) {
                assertTrue(expected.getMessage().contains(bad));
            }
        }
    }
}
