/*
 * Tests PeriodUtils and some InvestUtils helpers. Name rules are checked on plain strings. The
 * other tests use monthlyModel or a hand-built model whose period members carry an effective and
 * an expiry month and day, a previous period and, for an adjustment period, the years it applies
 * to. Dates compare as midnight in the system default time zone, so expected values are built in
 * the same zone.
 */
package kd.fi.bcm.common.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Map;
import java.util.stream.Collectors;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;

import org.junit.After;
import org.junit.Test;

import kd.bos.dataentity.Tuple;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.fi.bcm.common.cache.IDNumberTreeNode;
import kd.fi.bcm.common.cache.MemberFixture;
import kd.fi.bcm.common.enums.ScenarioMemberEnum;

/**
 * Periods and fiscal years on models whose year and period members are put into the stand-in.
 */
public class PeriodUtilsTest {

    @After
    public void endRequest() {
        MemberFixture.endRequest();
    }

    /** A model with FY2022..FY2024 and the months M_M01..M_M12 of a calendar fiscal year. */
    private static MemberFixture monthlyModel() {
        // Three dimensions with one root each; under the Scenario root sits MRpt, which the
        // scenario-aware calls use.
        MemberFixture f = MemberFixture.model();
        f.dim("Year", "FY");
        f.dim("Period", "P");
        f.dim("Scenario", "S");
        f.member("Year", null, "Year");
        f.member("Period", null, "Period");
        f.member("Scenario", null, "Scenario");
        f.member("Scenario", "Scenario", "MRpt");
        for (String fy : new String[]{"FY2022", "FY2023", "FY2024"}) {
            f.member("Year", "Year", fy);
        }
        // February is given 29 days. In a non-leap year such as 2023 the date is cut to the real
        // month end, as getRealDay(2, 29, 2023) giving 28 shows below.
        int[] days = {31, 29, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
        for (int m = 1; m <= 12; m++) {
            // Each month starts on day 1, ends on its last day and points back to the month
            // before. M_M01 points to M_M12, which lets offsets cross years.
            f.member("Period", "Period", month(m), "effmonth", String.valueOf(m), "effday", "1", "expmonth", String.valueOf(m),
                    "expday", String.valueOf(days[m - 1]), "lastperiod", month(m == 1 ? 12 : m - 1));
        }
        return f;
    }

    private static String month(int m) {
        // Two-digit month: 3 gives M_M03.
        return String.format("M_M%02d", m);
    }

    private static Date day(int y, int m, int d) {
        // Midnight of the day in the default zone, the form the date results are compared against.
        return Date.from(LocalDate.of(y, m, d).atStartOfDay(ZoneId.systemDefault()).toInstant());
    }

    @Test
    public void periodsOffsetsAndDatesOfAModel() { // U22
        // name rules
        assertEquals(Arrays.asList(true, false, "Q_Q", PeriodUtils.NOT_STANDARD_PERIOD), Arrays.asList(PeriodUtils.isStandardPeriod("M_M03"),
                PeriodUtils.isStandardPeriod("X1"), PeriodUtils.getPeriodType("Q_Q2"), PeriodUtils.getPeriodType("X")));
        // M_HF2 gives 2, while a non-numeric tail such as M_Mxx comes back unchanged. YD_D0131
        // gives 131, and splitPeriod2AllInt keeps the leading zero. combiePeriod pads to two
        // digits, and getLastStandardMonth wraps M_M01 to M_M12.
        assertEquals(Arrays.asList(2, "M_Mxx", 131, "02", "M_M02", "Q_Q4", "M_M12", "M_M04"), Arrays.asList(PeriodUtils.trans2IntPeriod("M_HF2"),
                PeriodUtils.trans2IntPeriod("M_Mxx"), PeriodUtils.splitPeriod2Int("YD_D0131"), PeriodUtils.splitPeriod2AllInt("M_M02"),
                PeriodUtils.combiePeriod(2, "M_M"), PeriodUtils.combiePeriod(4, "Q_Q"), PeriodUtils.getLastStandardMonth("M_M01"), PeriodUtils.getLastStandardMonth("M_M05")));
        assertArrayEquals(new String[]{"M_M", "12"}, PeriodUtils.splitPeriod("M_M12"));
        // LastPeriodX counts as having a system prefix.
        assertTrue(PeriodUtils.hasSystemPrefix("LastPeriodX") && PeriodUtils.hasSystemPrefix("M_M01") && !PeriodUtils.hasSystemPrefix("X1"));
        assertTrue(PeriodUtils.isFirstPeriod("Q_Q1") && !PeriodUtils.isFirstPeriod("M_M02") && !PeriodUtils.isStandardMonthPeriod("M_M13"));
        MemberFixture f = monthlyModel();
        // The period before M_M01 of FY2024 lies in the year before: FY2023, M_M12.
        assertArrayEquals(new String[]{"FY2023", "M_M12"}, PeriodUtils.getLastPeriodIncludeYear(f.modelNum, "FY2024", "M_M01", true));
        assertEquals("M_M04", PeriodUtils.getLastPeriodElseThrowException(f.modelNum, "M_M05", false));
        // LastPeriod of M_M05 is M_M04, LastYear of FY2024 is FY2023, and the year after FY2023 is
        // FY2024.
        assertEquals(Arrays.asList(Optional.of("M_M04"), Optional.of("FY2023"), Optional.of("FY2024")), Arrays.asList(
                PeriodUtils.trans2SpecificPeriod(f.modelNum, "FY2024", "M_M05", "LastPeriod", true),
                PeriodUtils.trans2SpecificFy(f.modelNum, "FY2024", "LastYear"), PeriodUtils.getNextYear(f.modelNum, "FY2023")));
        // For the MRpt scenario, LastPeriod of FY2024 M_M01 likewise crosses into FY2023 M_M12.
        kd.fi.bcm.common.Pair<String, String> forReport = PeriodUtils.trans2SpecificPeriodForReport(f.modelNum, "MRpt", "M_M01", "FY2024", "LastPeriod");
        assertEquals(Arrays.asList("FY2023", "M_M12"), Arrays.asList(forReport.p1, forReport.p2));
        // 9 May 2023 falls in M_M05, which runs from 1 to 31 May, within FY2023.
        org.apache.commons.lang3.tuple.Pair<IDNumberTreeNode, IDNumberTreeNode> byDate = PeriodUtils.findPeriodMemberByLocalDate(f.modelId, ScenarioMemberEnum.MRPT, LocalDate.of(2023, 5, 9));
        assertEquals(Arrays.asList("FY2023", "M_M05"), Arrays.asList(byDate.getKey().getNumber(), byDate.getValue().getNumber()));
        // The offset counts from the current calendar year, so it is computed from today to land
        // on 2023 in any year.
        assertEquals(f.id("Year", "FY2023"), PeriodUtils.getYearByOffset(f.modelId, 2023 - LocalDate.now().getYear()));
        assertEquals("FY2023", PeriodUtils.getLastYearElseThrowException(f.modelNum, "FY2024"));
        // The earliest year has no predecessor and gives an empty string.
        assertEquals("", PeriodUtils.lastYear(f.modelNum, "FY2022"));
        // Only the later periods of the year, M_M11 and M_M12, come back; sorting keeps the check
        // independent of their order.
        assertEquals(Arrays.asList("M_M11", "M_M12"), PeriodUtils.getAfterPeriod(f.modelNum, "M_M10").stream().sorted().collect(Collectors.toList()));

        // With 0 years and -3 periods, the steps go back to M_M01, then FY2023 M_M12, then M_M11.
        Tuple<Long, Long> back = PeriodUtils.getPeriodByOffset(f.modelId, ScenarioMemberEnum.MRPT, f.id("Year", "FY2024"), f.id("Period", "M_M02"), 0, -3);
        assertEquals(new Tuple<>(f.id("Year", "FY2023"), f.id("Period", "M_M11")), back);
        // The scenario may be null here. From FY2023 M_M11, +1 is M_M12 and +2 is FY2024 M_M01,
        // continuing to +13 at FY2024 M_M12.
        Tuple<Long, Long> forward = PeriodUtils.getYearAndPeriodByOffset(null, f.modelId, f.id("Year", "FY2023"), f.id("Period", "M_M11"), 0, 13);
        assertEquals(new Tuple<>(f.id("Year", "FY2024"), f.id("Period", "M_M12")), forward);
        assertEquals("beyond the last fiscal year", new Tuple<>(0L, 0L),
                PeriodUtils.getYearAndPeriodByOffset(ScenarioMemberEnum.MRPT, f.modelId, f.id("Year", "FY2024"), f.id("Period", "M_M11"), 1, 0));

        // FY2024 is a leap year, so February ends on the 29th. FY2023's February ends on the 28th,
        // although the member says 29.
        assertArrayEquals(new Date[]{day(2024, 2, 1), day(2024, 2, 29)}, PeriodUtils.calcStartAndEndDate(f.modelId, "FY2024", f.id("Period", "M_M02")));
        assertArrayEquals(new Date[]{day(2023, 2, 1), day(2023, 2, 28)}, PeriodUtils.calcStartAndEndDate(f.modelId, f.id("Year", "FY2023"), f.id("Period", "M_M02")));
        // Given only the year, the range covers the whole fiscal year.
        assertArrayEquals(new Date[]{day(2024, 1, 1), day(2024, 12, 31)}, PeriodUtils.calcStartAndEndDate(f.modelId, "FY2024"));
        // isInPeriod is true when the first range lies within the second, here February within
        // 2024.
        assertTrue(PeriodUtils.isInPeriod(PeriodUtils.calcStartAndEndDate(f.modelId, "FY2024", "M_M02"), PeriodUtils.calcStartAndEndDate(f.modelId, "FY2024")));
        assertEquals(day(2023, 2, 28), PeriodUtils.getPeriodLastDate(f.id("Year", "FY2023"), f.id("Period", "M_M02")));
        // getPeriodLastDate accepts ids, or a model id as long or Long together with numbers.
        // getYear gives "2023" for FY2023.
        assertEquals(Arrays.asList(day(2024, 2, 29), day(2023, 2, 28), "2023", 28), Arrays.asList(PeriodUtils.getPeriodLastDate(f.modelId, "FY2024", "M_M02"),
                PeriodUtils.getPeriodLastDate(Long.valueOf(f.modelId), "FY2023", "M_M02"), PeriodUtils.getYear(f.id("Year", "FY2023")), PeriodUtils.getRealDay(2, 29, 2023)));
        // The year is passed as the plain string 2024. The scope runs from 1 February to one
        // second before 1 March, in milliseconds.
        org.apache.commons.lang3.tuple.Pair<Long, Long> scope = PeriodUtils.getDateMilliScope("2024", f.id("Period", "M_M02"));
        assertEquals(Arrays.asList(day(2024, 2, 1).getTime(), day(2024, 3, 1).getTime() - 1000), Arrays.asList(scope.getLeft(), scope.getRight()));
        DynamicObject scene = f.get("Scenario", "MRpt");
        // The scenario's sceneperiod entry lists periods by their ids in fbasedataid.
        scene.getDynamicObjectCollection("sceneperiod").addNew().set("fbasedataid", f.id("Period", "M_M03"));
        scene.getDynamicObjectCollection("sceneperiod").addNew().set("fbasedataid", f.id("Period", "M_M06"));
        MemberFixture.save(scene);
        // getPeriodByScene returns exactly those period ids.
        assertEquals(new HashSet<>(Arrays.asList(f.id("Period", "M_M03"), f.id("Period", "M_M06"))), PeriodUtils.getPeriodByScene(f.modelId, scene.getLong("id")));
        Date[] withTime = PeriodUtils.calcStartAndEndDateTime(f.modelId, "FY2024", f.id("Period", "M_M03"));
        // Date.from keeps only whole milliseconds, so the expected end is 23:59:59 on 31 March, in
        // step with the scope end above.
        assertEquals(Date.from(LocalDateTime.of(2024, 3, 31, 23, 59, 59, 999).atZone(ZoneId.systemDefault()).toInstant()), withTime[1]);
    }

    @Test
    public void fiscalYearStartingInOctoberSpansTwoCalendarYears() { // U22: start and end year of a period
        MemberFixture f = MemberFixture.model();
        // beginperiod 10 with beginyearofmonth 0 makes the fiscal year start in October, as the
        // dates below show.
        MemberFixture.save(BusinessDataServiceHelper.loadSingle(f.modelId, "bcm_model"), "beginperiod", 10, "beginyearofmonth", "0");
        f.dim("Year", "FY");
        f.dim("Period", "P");
        f.member("Year", null, "Year");
        f.member("Period", null, "Period");
        f.member("Year", "Year", "FY2024");
        // HF_HF1 runs from 1 October to 31 March, across a calendar year end.
        long h1 = f.member("Period", "Period", "HF_HF1", "effmonth", "10", "effday", "1", "expmonth", "3", "expday", "31");
        long h2 = f.member("Period", "Period", "HF_HF2", "effmonth", "4", "effday", "1", "expmonth", "9", "expday", "30");
        // FY2024 runs from October 2023 to September 2024
        assertArrayEquals(new Date[]{day(2023, 10, 1), day(2024, 3, 31)}, PeriodUtils.calcStartAndEndDate(f.modelId, "FY2024", h1));
        // The period number gives the same range as its id.
        assertArrayEquals(new Date[]{day(2023, 10, 1), day(2024, 3, 31)}, PeriodUtils.calcStartAndEndDate(f.modelId, "FY2024", "HF_HF1"));
        // HF_HF2 lies wholly within 2024.
        assertArrayEquals(new Date[]{day(2024, 4, 1), day(2024, 9, 30)}, PeriodUtils.calcStartAndEndDate(f.modelId, "FY2024", h2));
        // The date-time form starts at midnight on 1 October 2023.
        assertEquals(day(2023, 10, 1), PeriodUtils.calcStartAndEndDateTime(f.modelId, "FY2024", h1)[0]);
    }

    @Test
    public void adjustmentPeriodCountsOnlyInItsYears() { // U22: the 13th period and its use years
        MemberFixture f = monthlyModel();
        // An adjustment period on 31 December that relates to M_M12, follows it and applies only
        // in FY2023.
        f.member("Period", "Period", "M_M13", "effmonth", "12", "effday", "31", "expmonth", "12", "expday", "31",
                "isadjust", true, "relatednumber", "M_M12", "lastperiod", "M_M12", "useyear", "FY2023");
        // M_M01 now names M_M13 as its previous period.
        MemberFixture.save(f.get("Period", "M_M01"), "lastperiod", "M_M13");
        // In FY2024, the period before M_M01 is FY2023's M_M13, since M_M13 applies in FY2023.
        assertArrayEquals(new String[]{"FY2023", "M_M13"}, PeriodUtils.getLastPeriodIncludeYear(f.modelNum, "FY2024", "M_M01", true));
        // M_M13 does not apply in FY2022, so the previous period falls back to M_M12.
        assertArrayEquals(new String[]{"FY2022", "M_M12"}, PeriodUtils.getLastPeriodIncludeYear(f.modelNum, "FY2023", "M_M01", true));
        assertEquals("the first period's predecessor in the prefix order", "M_M13", PeriodUtils.getLastPeriod(f.modelNum, "M_M01", true).get());
        // M_M13 maps to 12, the number of its related period M_M12.
        assertEquals(12, PeriodUtils.trans2IntPeriod(f.modelNum, "M_M13"));
        assertTrue(PeriodUtils.isFirstPeriod(f.modelNum, "M_M01"));
        // M_M13 is not a first period, even though it is M_M01's predecessor.
        assertFalse(PeriodUtils.isFirstPeriod(f.modelNum, "M_M13"));
        // with the adjustment period a year has 13 periods
        Tuple<Long, Long> next = PeriodUtils.getYearAndPeriodByOffset(ScenarioMemberEnum.MRPT, f.modelId, f.id("Year", "FY2023"), f.id("Period", "M_M12"), 0, 1);
        // One step after M_M12 in FY2023 is M_M13.
        assertEquals(new Tuple<>(f.id("Year", "FY2023"), f.id("Period", "M_M13")), next);
        next = PeriodUtils.getYearAndPeriodByOffset(ScenarioMemberEnum.MRPT, f.modelId, f.id("Year", "FY2023"), f.id("Period", "M_M12"), 0, 2);
        // Two steps reach FY2024 M_M01.
        assertEquals(new Tuple<>(f.id("Year", "FY2024"), f.id("Period", "M_M01")), next);
    }

    @Test
    public void investmentStatusFollowsPeriodDates() { // U15
        MemberFixture f = monthlyModel();
        long scene = f.id("Scenario", "MRpt");
        // Each call writes a status row for the period. Calling again for M_M03 replaces its row
        // rather than adding a second one.
        InvestUtils.deleteInvChangeStatus(f.modelId, scene, f.id("Year", "FY2024"), f.id("Period", "M_M02"));
        InvestUtils.deleteInvChangeStatus(f.modelId, scene, f.id("Year", "FY2024"), f.id("Period", "M_M03"));
        InvestUtils.deleteInvChangeStatus(f.modelId, scene, f.id("Year", "FY2024"), f.id("Period", "M_M03"));
        QFilter ofModel = new QFilter("modelid", "=", f.modelId);
        // Ordered by start time, so row 1 is the M_M03 row.
        List<DynamicObject> rows = QueryServiceHelper.query("bcm_invchangestatus", "periodid,starttime,endtime,status", ofModel.toArray(), "starttime");
        assertEquals("a period's status row is replaced", 2, rows.size());
        // The row spans the period's dates, 1 to 31 March, with status true.
        assertEquals(Arrays.asList(day(2024, 3, 1), day(2024, 3, 31), true),
                Arrays.asList(rows.get(1).getDate("starttime"), rows.get(1).getDate("endtime"), rows.get(1).getBoolean("status")));

        DynamicObject change = BusinessDataServiceHelper.newDynamicObject("bcm_invsharerela");
        change.set("investdate", day(2024, 2, 15));
        DynamicObject later = BusinessDataServiceHelper.newDynamicObject("bcm_invsharerela");
        later.set("investdate", day(2024, 3, 20));
        // The changes are passed out of date order; the earliest, 15 February, decides which rows
        // are reset.
        InvestUtils.updateInvChangeStatus(f.modelId, new DynamicObject[]{later, change});
        Map<Long, Boolean> status = QueryServiceHelper.query("bcm_invchangestatus", "periodid,status", ofModel.toArray()).stream()
                .collect(Collectors.toMap(d -> d.getLong("periodid"), d -> d.getBoolean("status")));
        // M_M02 starts on 1 February, before that change, and stays true; M_M03 starts on 1 March,
        // after it, and becomes false.
        assertEquals("only rows starting on or after the earliest change are reset", Boolean.TRUE, status.get(f.id("Period", "M_M02")));
        assertEquals(Boolean.FALSE, status.get(f.id("Period", "M_M03")));
        assertTrue(InvestUtils.checkAmountOutOfRange(new java.math.BigDecimal("1234567890123.123456")));
        assertFalse(InvestUtils.checkAmountOutOfRange(new java.math.BigDecimal("1E+20")));
        // convertToInteger falls back to the default 7 for x, and isNullDouble is true for 0.0.
        // convertToBigDecimal of 2.50 must equal 2.5, and BigDecimal equality counts scale, so the
        // trailing zero is dropped. 123.45 has 3 integer digits.
        assertEquals(Arrays.asList(1.5, 7, 3, true, new java.math.BigDecimal("2.5"), "2.5", 3), Arrays.asList(InvestUtils.convertToDouble("1.5"),
                InvestUtils.convertToInteger("x", 7), InvestUtils.convertToInteger("3", 7), InvestUtils.isNullDouble(0.0),
                InvestUtils.convertToBigDecimal("2.50"), InvestUtils.stripTrailingZerosPlantString(new java.math.BigDecimal("2.500")),
                InvestUtils.getIntegerDigits(new java.math.BigDecimal("123.45"))));
        // Ten counts as a percent number and -1 does not.
        assertTrue(InvestUtils.isPercentNum(java.math.BigDecimal.TEN) && !InvestUtils.isPercentNum(new java.math.BigDecimal("-1")));
    }
}
