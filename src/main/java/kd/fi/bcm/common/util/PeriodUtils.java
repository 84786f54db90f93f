/*
 * Converts and navigates the period and fiscal-year member numbers of a consolidation model. It
 * recognises period prefixes, turns numbers such as M_M05 into ints and back, finds the previous
 * or an offset period and year, and computes the calendar start and end dates of a period within a
 * fiscal year. Member lookups go through MemberReader tree nodes, and date fields come from
 * bcm_periodmembertree and bcm_model records. Results are memoised in ThreadCache (per thread) or
 * GlobalCacheServiceHelper under string keys built from model, year and period. The year-aware
 * getLastPeriod handles monthly adjustment periods and falls back to the prefix-based
 * getLastPeriod, and the offset and "LastPeriod" helpers build on both.
 */
package kd.fi.bcm.common.util;

import com.google.common.base.Joiner;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.sql.Timestamp;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.cache.ThreadCache;
import kd.bos.dataentity.Tuple;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.KDBizException;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.util.StringUtils;
import kd.fi.bcm.common.Pair;
import kd.fi.bcm.common.SysMembConstant;
import kd.fi.bcm.common.cache.GlobalCacheServiceHelper;
import kd.fi.bcm.common.cache.IDNumberTreeNode;
import kd.fi.bcm.common.cache.MemberReader;
import kd.fi.bcm.common.enums.DimTypesEnum;
import kd.fi.bcm.common.enums.FyEnum;
import kd.fi.bcm.common.enums.ScenarioMemberEnum;
import kd.sdk.annotation.SdkDeprecated;

import org.apache.commons.lang3.tuple.Triple;

public class PeriodUtils {
	/**
	 * Prefix families checked by hasSystemPrefix; the match is on the leading family only, so any
	 * number starting with one of these counts.
	 */
	private static final String[] array = new String[] { "M_", "Q_", "YD_", "YW_", "HF_" };
	/**
	 * 期间前缀，共八种
	 */
	public static final String P_M_01_PREFIX = "M_M";
	public static final String P_YD_M_PREFIX = "YD_M";
	public static final String P_YD_D_PREFIX = "YD_D";
	public static final String P_M_Q1_PREFIX = "M_Q";
	public static final String P_M_HF1_PREFIX = "M_HF";
	public static final String P_Q_HF1_PREFIX = "Q_HF";
	public static final String P_Q_Q1_PREFIX = "Q_Q";
	public static final String P_HF_HF1_PREFIX = "HF_HF";
	/**
	 * Returned by getPeriodType when none of the Standard_Period prefixes starts the given number.
	 */
	public static final String NOT_STANDARD_PERIOD = "not_standard_period";
	/**
	 * 标准期间前缀
	 */
	public static final Set<String> Standard_Period = Collections
			.unmodifiableSet(Sets.newHashSet(P_M_01_PREFIX, P_M_Q1_PREFIX, P_M_HF1_PREFIX, P_Q_HF1_PREFIX,
					P_Q_Q1_PREFIX, P_HF_HF1_PREFIX, P_YD_M_PREFIX, P_YD_D_PREFIX));
	/**
	 * Fiscal-year numbers are this prefix followed by digits, e.g. FY2020; getLastYear,
	 * getOffsetYear and getNextYear strip it and do arithmetic on the rest.
	 */
	public static final String FY_PREFIX = "FY";

	/*
	 * 标准月期间
	 */
	public static final List<String> STANDARD_MONTH_PERIOD = Collections.unmodifiableList(Lists.newArrayList("M_M01",
			"M_M02", "M_M03", "M_M04", "M_M05", "M_M06", "M_M07", "M_M08", "M_M09", "M_M10", "M_M11", "M_M12"));

	/**
	 * Same twelve numbers as STANDARD_MONTH_PERIOD; the set serves membership checks in
	 * isStandardMonthPeriod, while the list keeps month order for index lookups in
	 * getLastStandardMonth.
	 */
	public static final Set<String> STANDARD_MONTH_PERIOD_SET = Collections.unmodifiableSet(Sets.newHashSet("M_M01",
			"M_M02", "M_M03", "M_M04", "M_M05", "M_M06", "M_M07", "M_M08", "M_M09", "M_M10", "M_M11", "M_M12"));
	/**
	 * 特殊月期间
	 */
	public static final List<String> SPECIAL_MONTH_PERIOD = Collections
			.unmodifiableList(Lists.newArrayList("M_M13", "M_M14", "M_M15", "M_M16"));
	/**
	 * 一年中每月的天数，非闰年
	 */
	private final static int[] dayofMonth;

	static {
		// Only sized here; the values are copied from SysMembConstant.dayofMonth inside the
		// getLastPeriod cache loader each time it runs, so this is shared static state written at
		// run time.
		dayofMonth = new int[SysMembConstant.dayofMonth.size()];
	}

	/**
	 * Default pattern for formatDate(Date), giving e.g. 2021-03-05.
	 */
	public static final DateTimeFormatter df = DateTimeFormatter.ofPattern("yyyy-MM-dd");
	public static final String IS_EXIST_JAN_LAST_PERIOD = "isExistJanLastPeirod";
	public static final String SPECIFIC_FY = "specificFy";
	public static final String SPECIFIC_PERIOD = "specificPeriod";
	public static final String IS_REMOVE_YEAR = "isRemoveYear";
	/**
	 * Indices match the String[] layout returned by getLastPeriodIncludeYear and
	 * getLastPeriodByCarry: year at 0, period at 1.
	 */
	public static final int yearIndex = 0;
	public static final int periodIndex = 1;

	public static String formatDate(Date date) {
		return formatDate(date, df);
	}

	public static String formatDate(Date date, DateTimeFormatter df) {
		// Conversion uses the JVM default zone, so the same Date can format to different calendar
		// days on servers set to different zones.
		LocalDateTime datetime = LocalDateTime.ofInstant(date.toInstant(), ZoneId.systemDefault());
		return datetime.format(df);
	}

	/**
	 * 判断是否标准期间前缀
	 * @param period
	 * @return
	 */
	public static boolean isStandardPeriod(String period) {
		// Null or empty input is reported as non-standard instead of failing in startsWith.
		if (StringUtils.isEmpty(period)) {
			return false;
		}
		// Only the prefix is tested, so a number such as M_M13 or a custom suffix after M_M still
		// counts as standard.
		return Standard_Period.stream().anyMatch(p -> period.startsWith(p));
	}

	public static String getPeriodType(String period) {
		// No prefix in Standard_Period is itself a prefix of another (M_M, M_Q and M_HF differ
		// after two characters, and so on), so at most one entry matches and the hash-set
		// iteration order does not matter.
		for (String pf : Standard_Period) {
			if (period.startsWith(pf)) {
				return pf;
			}
		}
		return PeriodUtils.NOT_STANDARD_PERIOD;
	}

	/**
	 * 期间值转换成整型 如：PeriodUtils.trans2IntPeriod(string periodNum)
	 *
	 * @param period
	 * @return
	 */
	public static Object trans2IntPeriod(String period) {
		// Rejecting unknown prefixes first guarantees the loop below finds exactly one matching
		// prefix.
		if (!isStandardPeriod(period)){
			throw new KDBizException(String.format("%s is not standard period prefix,can't trans to int value!", period));
		}
		int periodInt = 0;
		for (String pf : Standard_Period) {
			if (period.startsWith(pf)) {
				String periodStr = period.substring(pf.length());
				// A numeric remainder yields an Integer, e.g. M_M05 gives 5 and Q_HF2 gives 2; a
				// non-numeric remainder marks a custom period and the whole number is returned as
				// a String, which is why the return type is Object.
				if(org.apache.commons.lang.math.NumberUtils.isNumber(periodStr)){
					periodInt = Integer.parseInt(period.substring(pf.length()));
				}
				else{//自定义期间
					return period;
				}
			}
		}
		return periodInt;
	}

	/**
	 * 期间值转换成整型 如：PeriodUtils.trans2IntPeriod("M_M01")=1
	 *
	 * @param period
	 * @return
	 */
	public static int trans2IntPeriod(String modelNum, String period) {
		if (!isStandardPeriod(period))
			throw new KDBizException(String.format("%s is not standard period prefix,can't trans to int value!", period));
		int periodInt = 0;
		for (String pf : Standard_Period) {
			if (period.startsWith(pf)) {
				// A member whose relatednumber is M_M12 yields 12 instead of parsing its own
				// suffix; when the node is absent or relatednumber is empty, the given number is
				// parsed as is.
				Optional<IDNumberTreeNode> node = getNodeByNumber(modelNum, period);
				if (node.isPresent()) {
				String relatedNumber = (String) node.get().getProperty("relatednumber");
				period = StringUtils.isNotEmpty(relatedNumber) ? relatedNumber : period;
				}
				// Throws NumberFormatException when the suffix after the prefix is not an integer.
				periodInt = Integer.parseInt(period.substring(pf.length()));
			}
		}
		return periodInt;
	}

	/**
	 * @param modelNum
	 * @param currentRuntimePeriod 当前期间
	 * @param periodNum            期间值
	 * @Return 具体化期间值
	 * @Description:
	 */
	public static Optional<String> trans2SpecificPeriod(String modelNum, String currentRuntimePeriod, String periodNum,
			boolean isIncludeAdjPeriod) {
		// Only the keywords LastPeriod and CurrentPeriod are resolved; any other value is passed
		// through unchanged. LastPeriod may come back empty when no earlier period exists.
		if ("LastPeriod".equals(periodNum)) {
			return getLastPeriod(modelNum, currentRuntimePeriod, isIncludeAdjPeriod);
		} else if ("CurrentPeriod".equals(periodNum)) {
			return Optional.of(currentRuntimePeriod);
		} else {
			return Optional.of(periodNum);
		}
	}

	/**
	 * @param modelNum
	 * @param yearNum
	 * @param currentRuntimePeriod 当前期间
	 * @param periodNum            期间值
	 * @Return 具体化期间值
	 * @Description:
	 */
	public static Optional<String> trans2SpecificPeriod(String modelNum, String yearNum, String currentRuntimePeriod,
			String periodNum, boolean isIncludeAdjPeriod) {
		// Year-aware variant: passing the year lets the adjustment-period logic of the
		// four-argument getLastPeriod choose among members valid for that year.
		if ("LastPeriod".equals(periodNum)) {
			return getLastPeriod(modelNum, yearNum, currentRuntimePeriod, isIncludeAdjPeriod);
		} else if ("CurrentPeriod".equals(periodNum)) {
			return Optional.of(currentRuntimePeriod);
		} else {
			return Optional.of(periodNum);
		}
	}

	/**
	 * 具体化配比表取数期间，
	 * 参数为空或年度为LastYear、CurrentYear、AllYear、Year时直接返回传入的年度和期间
	 * 如果期间是LastPeriod，首期按结转映射取上期，否则取上一期间及其年度
	 *
	 * @Param: [modelNum, currentRuntimeScene, currentRuntimePeriod, currentRuntimeYear, periodNum]
	 * @return: kd.fi.bcm.common.Pair
	 */
	public static Pair<String, String> trans2SpecificPeriodForReport(String modelNum, String currentRuntimeScene, String currentRuntimePeriod, String currentRuntimeYear,
			String periodNum) {
		// If any input is empty, the keywords are not resolved and the year and period come back
		// unchanged.
		if (org.apache.commons.lang3.StringUtils.isAnyEmpty(modelNum, currentRuntimeScene, currentRuntimeYear, currentRuntimePeriod, periodNum)) {
			return Pair.onePair(currentRuntimeYear, periodNum);
		}
		// Year keywords that stay symbolic; when the runtime year is one of them, the period is
		// returned without resolution.
		List<String> yearList = Arrays.asList("LastYear", "CurrentYear", "AllYear", "Year");
		//取数条件中有具体化的年度，直接返回
		if (yearList.contains(currentRuntimeYear)) {
			return Pair.onePair(currentRuntimeYear, periodNum);
		} else if ("LastPeriod".equals(periodNum)) {
			// The thread-cache key uses model, scene, year and current period; within this branch
			// periodNum is always LastPeriod, so repeated lookups in the same thread reuse the
			// computed pair.
			return (Pair<String, String>) ThreadCache.get(modelNum + "_" + currentRuntimeScene + "_" + currentRuntimeYear + "_"
					+ currentRuntimePeriod, () -> {
						String[] result;
						// For a first period, the carry-map settings of the scenario decide the
						// previous period; otherwise the previous period in the same year is taken
						// with adjustment periods included.
						if (isFirstPeriod(modelNum, currentRuntimePeriod)) {
							result = getLastPeriodByCarry(modelNum, currentRuntimeScene, currentRuntimePeriod, currentRuntimeYear);
						} else {
							result = getLastPeriodIncludeYear(modelNum, currentRuntimeYear, currentRuntimePeriod, true);
						}
						// result[0] can be null when the previous fiscal year does not exist or
						// when no carry rule covers the period.
						return Pair.onePair(result[0], result[1]);
					});
		} else if ("CurrentPeriod".equals(periodNum)) {
			return Pair.onePair(currentRuntimeYear, currentRuntimePeriod);
		} else {
			return Pair.onePair(currentRuntimeYear, periodNum);
		}
	}

	/**
	 * 通过结转映射表获取上期数据
	 * 没有结转映射时，取上一期间及其年度
	 * 本年本期没有设置结转规则时，返回[null, 本期]
	 * 本年本期设置了结转规则时，返回[上一年度, 映射的上期]
	 *
	 * @Param: [modelNum, currentRuntimeScene, currentRuntimePeriod, currentRuntimeYear]
	 * @return: String [year,period]
	 */
	private static String[] getLastPeriodByCarry(String modelNum, String currentRuntimeScene, String currentRuntimePeriod, String currentRuntimeYear) {
		// Ids are needed because bcm_carrymap and its entries reference model, scenario, year and
		// period by id.
		Long modelId = MemberReader.findModelIdByNum(modelNum);
		Long sceneId = MemberReader.findScenaMemberByNum(modelNum, currentRuntimeScene).getId();
		Long yearId = MemberReader.findFyMemberByNum(modelNum, currentRuntimeYear).getId();
		Long periodId = MemberReader.findPeriodMemberByNum(modelNum, currentRuntimePeriod).getId();
		QFilter modelQFilter = new QFilter("model", "=", modelId);
		// One carry map is looked up per model, scenario and year.
		DynamicObject carryMap = BusinessDataServiceHelper.loadSingleFromCache("bcm_carrymap",
				new QFilter[]{modelQFilter, new QFilter("scenario", "=", sceneId), new QFilter("year", "=", yearId)});
		if (carryMap != null) {
			DynamicObjectCollection carrymapentry = carryMap.getDynamicObjectCollection("entryentity");
			// The rule row must match both the current year and the current period; any matching
			// row is used.
			DynamicObject setting = carrymapentry.stream().filter(d -> d.getLong("curyear.id") == yearId && d.getLong("curperiod.id") == periodId).findAny().orElse(null);
			if (setting != null) {
				String lastPeriod = setting.getString("lastperiod.number");
				// A carry rule maps to a period of the previous fiscal year; the year is null when
				// that year is not a member of the model.
				Optional<String> year = getLastYear(modelNum, currentRuntimeYear);
				return new String[]{year.orElse(null), lastPeriod};
			} else {
				// A carry map exists but has no rule for this period, so the year is null and the
				// current period is kept.
				return new String[]{null, currentRuntimePeriod};
			}
		}
		// Without a carry map, the normal previous period and year are used.
		return getLastPeriodIncludeYear(modelNum, currentRuntimeYear, currentRuntimePeriod, true);
	}

	/**
	 * @param modelNum
	 * @param fyNum     财年值
	 * @Return
	 * @Description: 具体化财年
	 */
	public static Optional<String> trans2SpecificFy(String modelNum, String currentRuntimeFy, String fyNum) {
		// Only LastYear and CurrentYear are resolved; LastYear is empty when the previous fiscal
		// year does not exist.
		if ("LastYear".equals(fyNum)) {
			return getLastYear(modelNum, currentRuntimeFy);
		} else if ("CurrentYear".equals(fyNum)) {
			return Optional.of(currentRuntimeFy);
		} else {
			return Optional.of(fyNum);
		}
	}

	/**
	 * 获取上一期间
	 * 1.首期且包含调整期间时，取同前缀编码最大的期间，否则取该前缀的最大期间
	 * 2.年度日期期间按月、日递减
	 * 3.其他期间序号递减
	 */
	public static Optional<String> getLastPeriod(String modelNum, String periodNum, boolean isIncludeAdjPeriod) {
		// The global cache key joins model, period and flag without separators; the loader result,
		// including an empty Optional, is what later calls receive.
		Optional<String> retPeriod = GlobalCacheServiceHelper.getOrLoadNode("getLastPeriod:" + modelNum + periodNum + isIncludeAdjPeriod, () -> {
			String lastPeriod;
			// Refills the shared dayofMonth table from SysMembConstant before the day arithmetic
			// below uses it.
			for (int i = 0; i < SysMembConstant.dayofMonth.size(); i++) dayofMonth[i] = SysMembConstant.dayofMonth.get(i);//非闰年
			try {
				// YD_ numbers are year-date periods that step by month (YD_M) or by month-day
				// (YD_D).
				boolean isYD_Day = periodNum.startsWith("YD_");
				// E.g. M_M05 splits into [M_M, 05] and YD_D0315 into [YD_D, 0315].
				String[] splitArr = splitPeriod(periodNum);
				if (isFirstPeriod(modelNum, periodNum)) {
					// First period with adjustment periods included: the query returns the model's
					// period with the same prefix that has the greatest number in descending text
					// order, e.g. M_M13 when such a member exists after M_M12.
					if (!isYD_Day && isIncludeAdjPeriod) {
						QFBuilder qf = new QFBuilder();
						qf.add("number", "like", splitArr[0] + "%");
						qf.add("model.number", "=", modelNum);
						DynamicObjectCollection coll = QueryServiceHelper.query("bcm_periodmembertree", "number", qf.toArray(), "number desc", 1);
						if (coll.size() > 0) {
							lastPeriod = coll.get(0).getString("number");
						} else
							lastPeriod = null;
					} else
						lastPeriod = transLastPeriod(splitArr[0]);//首期的上一期间取该前缀的最大期间
				} else {
					if (isYD_Day) {
						if (P_YD_M_PREFIX.equals(splitArr[0])) {
							// E.g. YD_M05 gives suffix 04, so the result is YD_M04.
							lastPeriod = String.format("%02d", Integer.parseInt(splitArr[1]) - 1);
						} else if (P_YD_D_PREFIX.equals(splitArr[0])) {
							// The suffix is MMDD; e.g. YD_D0315 becomes month 3, day 14. When the
							// day reaches 0, the month is decremented and the day is taken from
							// dayofMonth at that month value.
							int mouth = Integer.parseInt(splitArr[1].substring(0, 2));
							int day = Integer.parseInt(splitArr[1].substring(2));
							day--;
							if (day == 0) {
								mouth = mouth - 1;
								day = dayofMonth[mouth];
							}
							lastPeriod = String.format("%02d%02d", mouth, day);
						} else {
							lastPeriod = null;
						}
						// Returns straight away with the prefix re-attached, bypassing
						// combiePeriod, whose padding applies only to M_M.
						return Optional.ofNullable(splitArr[0] + lastPeriod);
					}
					int intPeriod = Integer.parseInt(splitArr[1]);
					// Numbers past the regular range step back to the second-to-last regular
					// period: M_M13 to M_M16 give M_M11, Q_Q5 gives Q_Q3 and HF_HF3 gives HF_HF1;
					// other numbers simply decrement, e.g. M_M05 gives M_M04.
					if (intPeriod > 12 && P_M_01_PREFIX.equals(splitArr[0])) {
						intPeriod = 11;
					} else if (intPeriod > 4 && P_Q_Q1_PREFIX.equals(splitArr[0])) {
						intPeriod = 3;
					} else if (intPeriod > 2 && P_HF_HF1_PREFIX.equals(splitArr[0])) {
						intPeriod = 1;
					} else {
						intPeriod--;
					}
					lastPeriod = combiePeriod(intPeriod, splitArr[0]);
				}
				return Optional.ofNullable(lastPeriod);
			} catch (NumberFormatException e) {
				lastPeriod = null;
				return Optional.ofNullable(lastPeriod);
			}
		});
		return retPeriod;
	}

	/**
	 * Converts the empty case into a business exception saying the period is already the earliest
	 * one of the model.
	 */
	public static String getLastPeriodElseThrowException(String modelNum, String periodNum, boolean isIncludeAdjPeriod) {
		String lastPeriod = getLastPeriod(modelNum, periodNum, isIncludeAdjPeriod).orElse(null);
		if (lastPeriod != null) {
			return lastPeriod;
		} else {
			throw new KDBizException(ResManager.loadKDString("当前期间已是该体系最早的期间。", "PeriodUtils_0", "fi-bcm-common", new Object[0]));
		}
	}

	/**
	 * The current year must exist as a member or an exception is thrown; the previous year is then
	 * derived numerically and returned only if it is also a member, e.g. FY2020 gives FY2019 or
	 * empty.
	 */
	public static Optional<String> getLastYear(String modelNum, String fyNum) {
		//检索成员信息不存在，抛出异常明确错误原因
		IDNumberTreeNode fyMember = MemberReader.findFyMemberByNum(modelNum, fyNum);
		if (fyMember == IDNumberTreeNode.NotFoundTreeNode) {
			throw new KDBizException(String.format(ResManager.loadKDString("体系财年成员 %s 不存在。", "PeriodUtils_4", "fi-bcm-common", new Object[0]), fyNum));
		}
		// Throws NumberFormatException when the number is not FY followed by digits.
		int year = Integer.parseInt(fyNum.substring(FY_PREFIX.length()));
		year--;
		String lastFY = FY_PREFIX + year;
		IDNumberTreeNode lastYear = MemberReader.findFyMemberByNum(modelNum, lastFY);
		if (IDNumberTreeNode.NotFoundTreeNode.equals(lastYear)) {
			return Optional.ofNullable(null);
		} else {
			return Optional.ofNullable(lastFY);
		}
	}

	/**
	 * Offset may be positive or negative, e.g. FY2020 with offset 2 gives FY2022 if that member
	 * exists; the same existence check on the current year applies.
	 */
	public static Optional<String> getOffsetYear(String modelNum, String fyNum, int offset) {
		IDNumberTreeNode fyMember = MemberReader.findFyMemberByNum(modelNum, fyNum);
		if (fyMember == IDNumberTreeNode.NotFoundTreeNode) {
			throw new KDBizException(String.format(ResManager.loadKDString("体系财年成员 %s 不存在。", "PeriodUtils_4", "fi-bcm-common", new Object[0]), fyNum));
		}
		int year = Integer.parseInt(fyNum.substring(FY_PREFIX.length()));
		year += offset;
		String lastFY = FY_PREFIX + year;
		IDNumberTreeNode lastYear = MemberReader.findFyMemberByNum(modelNum, lastFY);
		if (IDNumberTreeNode.NotFoundTreeNode.equals(lastYear)) {
			return Optional.ofNullable(null);
		} else {
			return Optional.ofNullable(lastFY);
		}
	}

	/**
	 * Moves a monthly period forward by periodOffset, rolling into later fiscal years and treating
	 * a year as 13 slots when some member relates to M_M12.
	 */
	public static Pair<Optional<String>, Optional<String>> getOffsetPeriod4M_M(String modelNum, String periodNum,
			String yearNum, int periodOffset) {
		IDNumberTreeNode periodNode = MemberReader.findPeriodMemberByNum(modelNum, periodNum);
		// An adjustment member is replaced by its related standard period so that the month
		// arithmetic below has a number to parse.
		if ((Boolean) periodNode.getProperty("isadjust")) {
			periodNum = (String) periodNode.getProperty("relatednumber");
		}
		int period = 0;
		try {
			// A number without a numeric M_M suffix gives an empty year and an empty period.
			period = Integer.parseInt(periodNum.substring("M_M".length()));
		} catch (Exception e) {
			return Pair.onePair(Optional.ofNullable(null), Optional.ofNullable(null));
		}
		Collection<IDNumberTreeNode> periods = MemberReader.getAllNodeByDimNum(DimTypesEnum.PERIOD.getNumber(),
				modelNum);
		// A member whose relatednumber is M_M12 means an adjustment slot follows December, giving
		// 13 slots per year.
		boolean hasAdjPeriod = periods.stream().anyMatch(p -> "M_M12".equals(p.getProperty("relatednumber")));
		// Example without adjustment: period 11, offset 3 gives 14 % 12 = 2 and year step 13 / 12
		// = 1, i.e. M_M02 of the next year. With adjustment: 14 % 13 = 1 and 13 / 13 = 1, i.e.
		// M_M01 next year.
		int realPeriod = hasAdjPeriod ? (periodOffset + period) % 13 : (periodOffset + period) % 12;
		// 一年期间数为13（含调整期间）或12，超出的整年数即年偏移量
		int addYear = hasAdjPeriod ? (periodOffset + period - 1) / 13 : (periodOffset + period - 1) / 12;
		// Only a positive year step changes the year; when the target year is not a member, the
		// year becomes null and the caller sees it empty.
		if (addYear > 0) {
			Optional<String> yearOp = getOffsetYear(modelNum, yearNum, addYear);
			if (yearOp.isPresent()) {
				yearNum = yearOp.get();
			} else {
				yearNum = null;
			}
		}
		// A remainder of 0 means the last slot, e.g. period 10 with offset 2 and no adjustment
		// gives 12 % 12 = 0, so M_M12, with year step 11 / 12 = 0.
		if (realPeriod == 0) {
			realPeriod = hasAdjPeriod ? 13 : 12;
		}
		String periodNumStr = "M_M".concat(String.format("%02d", realPeriod));
		IDNumberTreeNode newPeriod = MemberReader.findPeriodMemberByNum(modelNum,
				periodNumStr);
		// The computed number, e.g. M_M13, must exist in the model; otherwise the period comes
		// back empty.
		if (IDNumberTreeNode.NotFoundTreeNode.equals(newPeriod)) {
			periodNumStr = null;
		}
		return Pair.onePair(Optional.ofNullable(yearNum), Optional.ofNullable(periodNumStr));
	}

	/**
	 * 根据当前年份 返回上一年的成员number 如：FY2020的上一个年份为FY2019 对外供前端调用
	 * 返回上一年的成员number
	 */
	public static String lastYear(String cube, String fyNumber) {
		try {
			// 当前年份 FY2020
			// FY2020的上一个年份为FY2019
			Optional<String> lastYear = getLastYear(cube, fyNumber);
			if (!lastYear.isPresent()) {
				return "";
			}
			return lastYear.get();
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * Unlike getLastYear, the current year is not checked for existence; only the next year must
	 * be a member, e.g. FY2020 gives FY2021 or empty.
	 */
	public static Optional<String> getNextYear(String modelNum, String fyNum) {
		int year = Integer.parseInt(fyNum.substring(FY_PREFIX.length()));
		year++;
		String lastFY = FY_PREFIX + year;
		IDNumberTreeNode lastYear = MemberReader.findFyMemberByNum(modelNum, lastFY);
		if (IDNumberTreeNode.NotFoundTreeNode.equals(lastYear)) {
			return Optional.ofNullable(null);
		} else {
			return Optional.ofNullable(lastFY);
		}
	}

	/**
	 * 取上一年度的编码
	 *
	 * @param modelNum
	 * @param fyNum
	 * @return
	 */
	public static String getLastYearElseThrowException(String modelNum, String fyNum) {
		// Throws a business exception when the current year is already the model's earliest fiscal
		// year.
		String lastFY = getLastYear(modelNum, fyNum).orElse(null);
		if (lastFY != null) {
			return lastFY;
		} else {
			throw new KDBizException(ResManager.loadKDString("当前年已经是该体系最早的财年。", "PeriodUtils_1", "fi-bcm-common", new Object[0]));
		}
	}

	/**
	 * 上一个期间及上一个年度
	 *
	 * @param modelNum
	 * @param currFYNum
	 * @param currPeriodNum
	 * @return String[] 0:上一个年度的编码,1：上一个期间的编码
	 */
	public static String[] getLastPeriodIncludeYear(String modelNum, String currFYNum, String currPeriodNum,
			boolean isIncludeAdjPeriod) {
		// Uses the year-aware getLastPeriod so adjustment periods valid for the year can be
		// chosen, then decides the year separately: e.g. FY2021 with M_M05 gives [FY2021, M_M04].
		Optional<String> lastPeriod = getLastPeriod(modelNum, currFYNum, currPeriodNum, isIncludeAdjPeriod);
		String periodNum = lastPeriod.orElse(null);
		if (isFirstPeriod(modelNum, currPeriodNum)) {//如果当前期间是首期，则上一期间属于上一年度
			// The previous period of a first period belongs to the previous fiscal year, which is
			// null when that year is not a member.
			Optional<String> year = getLastYear(modelNum, currFYNum);
			return new String[] { year.orElse(null), periodNum };
		} else {//非首期
			return new String[] { currFYNum, periodNum };
		}
	}

	/**
	 * 根据期间前缀判断标准期间取值范围最大值
	 *
	 * @param periodPrefix
	 * @return
	 */
	private static String transLastPeriod(String periodPrefix) {
		// Highest regular number per prefix, used as the previous period of a first period; an
		// unsupported prefix throws.
		switch (periodPrefix) {
		case P_YD_M_PREFIX:
		case P_M_01_PREFIX:
			return periodPrefix + "12";
		case P_YD_D_PREFIX:
			return periodPrefix + "1231";
		case P_M_Q1_PREFIX:
			return periodPrefix + "4";
		case P_M_HF1_PREFIX:
			return periodPrefix + "2";
		case P_Q_HF1_PREFIX:
			return periodPrefix + "2";
		case P_Q_Q1_PREFIX:
			return periodPrefix + "4";
		case P_HF_HF1_PREFIX:
			return periodPrefix + "2";
		default:
			throw new KDBizException("not support Period" + periodPrefix);
		}
	}

	/**
	 * 判断是否原始期间的首期：月度期间、季度期间、半年期间、年度日期期间
	 */
	public static boolean isFirstPeriod(String periodNum) {
		// Exact matches only, so M_M1, a custom period or null all give false.
		return (("M_M01".equals(periodNum) || ("M_Q1".equals(periodNum) || ("M_HF1".equals(periodNum) || ("Q_HF1".equals(
				periodNum) || ("Q_Q1".equals(periodNum) || ("HF_HF1".equals(periodNum) || ("YD_M01".equals(periodNum) ||
						"YD_D0101".equals(periodNum))))))))) ? true : false;
	}

	/**
	 * 判断是否首期，非标准月期间会检查其关联期间是不是首期
	 */
	public static boolean isFirstPeriod(String modelNum, String periodNum) {
		// Only non-standard M_M members consult the period tree: an adjustment member related to
		// M_M01 counts as a first period. With an empty model number, or when the node is not
		// found, the exact-match check decides.
		if (StringUtils.isNotEmpty(modelNum) && !isStandardMonthPeriod(periodNum)) {
			if (periodNum.startsWith("M_M")) {
				Optional<IDNumberTreeNode> period = getNodeByNumber(modelNum, periodNum);
				if (period.isPresent()) {
					return "M_M01".equals(period.get().getProperty("relatednumber"));
				}
			}
		}
		return isFirstPeriod(periodNum);
	}

	/**
	 * 拆分期间，例 M_M12，拆分成M_M,12 ,该函数已标注废弃，如果期间不以数字结尾就有问题
	 *
	 * @param periodNum 期间编号
	 * @return 数组
	 */
	@SdkDeprecated
	public static String[] splitPeriod(String periodNum) {
		// The loop stops at the first digit, so the prefix is everything before it: M_M12 gives
		// [M_M, 12] and Q_HF1 gives [Q_HF, 1].
		char[] chars = periodNum.toCharArray();
		int from = 0;
		for (int i = 0; i < chars.length; i++) {
			from = i;
			if (Character.isDigit(chars[i])) {
				break;
			}
		}
		return new String[] { periodNum.substring(0, from), periodNum.substring(from) };
	}

	/**
	 * 拆分期间，例 M_M12，拆分成12
	 *
	 * @param periodNum 期间编号
	 * @return 数字
	 */
	public static int splitPeriod2Int(String periodNum) {
		// Same scan as splitPeriod, then parses the numeric tail: M_M02 gives 2 and YD_D0315 gives
		// 315. Throws NumberFormatException when the tail is not an integer.
		char[] chars = periodNum.toCharArray();
		int from = 0;
		for (int i = 0; i < chars.length; i++) {
			from = i;
			if (Character.isDigit(chars[i])) {
				break;
			}
		}

		return Integer.parseInt(new String(Arrays.copyOfRange(chars, from, chars.length)));
	}


	/**
	 * 拆分期间，例 M_M12,M_M02,拆分成12,02
	 *
	 * @param periodNum 期间编号
	 * @return 数字
	 */
	public static String splitPeriod2AllInt(String periodNum) {
		// Keeps leading zeros that splitPeriod2Int would drop: M_M02 gives 02.
		char[] chars = periodNum.toCharArray();
		int from = 0;
		for (int i = 0; i < chars.length; i++) {
			from = i;
			if (Character.isDigit(chars[i])) {
				break;
			}
		}

		return new String(Arrays.copyOfRange(chars, from, chars.length));
	}

	/**
	 * 把整型解析成期间成员 如：PeriodUtils.combiePeriod(2,"M_HF")=M_HF2
	 *
	 * @param intPeriod
	 * @param periodPrefix
	 * @return
	 */
	public static String combiePeriod(int intPeriod, String periodPrefix) {
		// Only the monthly prefix is zero-padded: (5, M_M) gives M_M05, while (5, YD_M) gives
		// YD_M5.
		switch (periodPrefix) {
		case P_M_01_PREFIX:
			periodPrefix = String.format("%s%s", periodPrefix, intPeriod < 10 ? "0" + intPeriod : "" + intPeriod);
			break;
		default:
			periodPrefix = String.format("%s%d", periodPrefix, intPeriod);
		}
		return periodPrefix;
	}

	/**
	 * 查询全年 开始日期，结束日期
	 *
	 * @param modelId
	 * @param yearNum
	 * @return Date[] 0：开始日期;1：结束日期
	 */
	public static Date[] calcStartAndEndDate(long modelId, String yearNum) {
		// The year runs from the start of M_M01 to the end of M_M12; each delegated call computes
		// both dates but only one of them is used.
		String modelNum = MemberReader.findModelNumberById(modelId);
		IDNumberTreeNode startPeriod = MemberReader.findPeriodMemberByNum(modelNum, "M_M01");
		IDNumberTreeNode endPeriod = MemberReader.findPeriodMemberByNum(modelNum, "M_M12");

		return new Date[] {
				calcStartAndEndDate(modelId, yearNum, startPeriod.getId())[0],
				calcStartAndEndDate(modelId, yearNum, endPeriod.getId())[1]
		};
	}

	/**
	 * 查询期间成员 开始日期，结束日期
	 *
	 * @param modelId
	 * @param fyId
	 * @param periodId
	 * @return Date[] 0：开始日期;1：结束日期
	 */
	public static Date[] calcStartAndEndDate(long modelId, long fyId, long periodId) {
		// Resolves the year id to its number because the date calculation works from FY-prefixed
		// numbers.
		QFilter qFilter = new QFilter("id", "=", fyId);
		DynamicObject fy = BusinessDataServiceHelper.loadSingleFromCache("bcm_fymembertree", new QFilter[] { qFilter });
		String yearNum = fy.getString("number");
		return calcStartAndEndDate(modelId, yearNum, periodId);
	}

	/**
	 * 查询期间成员 开始日期，结束日期
	 *
	 * @param modelId
	 * @param yearNum
	 * @param periodId
	 * @return Date[] 0：开始日期;1：结束日期
	 */
	public static Date[] calcStartAndEndDate(long modelId, String yearNum, long periodId) {
		Date startDate;
		Date endDate;
		// Month and day bounds come from the period node's effmonth, effday, expmonth and expday
		// properties.
		IDNumberTreeNode period = MemberReader.findPeriodMemberById(modelId, periodId);
		try {
			// substring(2) drops the FY prefix, e.g. FY2021 gives 2021.
			int year = Integer.parseInt(yearNum.substring(2));
			int startMonth = Integer.parseInt(period.getProperty("effmonth").toString());
			int endMonth = Integer.parseInt(period.getProperty("expmonth").toString());
			int startDay = Integer.parseInt(period.getProperty("effday").toString());
			int endDay = Integer.parseInt(period.getProperty("expday").toString());
			// Start and end are shifted separately, because a period can straddle the
			// calendar-year boundary when the fiscal year does not start in January.
			int startYear = getRealYear(modelId, year, startMonth);
			startDate = calcDate(startYear, startMonth, startDay);
			int endYear = getRealYear(modelId, year, endMonth);
			endDate = calcDate(endYear, endMonth, endDay);
		} catch (Exception e) {
			startDate = null;
			endDate = null;
		}
		return new Date[] {startDate, endDate};
	}

	/**
	 * 查询期间成员 开始日期，结束日期
	 *
	 * @param modelId
	 * @param yearNum
	 * @param periodNum
	 * @return Date[] 0：开始日期;1：结束日期
	 */
	public static Date[] calcStartAndEndDate(long modelId, String yearNum, String periodNum) {
		Date startDate;
		Date endDate;
		QFilter qFilter = new QFilter("model", "=", modelId);
		QFilter periodFilter = new QFilter("number", "=", periodNum);
		// Same calculation as the id overload, but the period record is loaded by model and number
		// instead of from the member tree.
		DynamicObject period = BusinessDataServiceHelper.loadSingleFromCache("bcm_periodmembertree",
				new QFilter[] { qFilter, periodFilter });
		try {
			int year = Integer.parseInt(yearNum.substring(2));
			int startMonth = period.getInt("effmonth");
			int endMonth = period.getInt("expmonth");
			int startDay = period.getInt("effday");
			int endDay = period.getInt("expday");
			int startYear = getRealYear(modelId, year, startMonth);
			startDate = calcDate(startYear, startMonth, startDay);

			int endYear = getRealYear(modelId, year, endMonth);
			endDate = calcDate(endYear, endMonth, endDay);
		} catch (Exception e) {
			startDate = null;
			endDate = null;
		}
		return new Date[] {startDate, endDate};
	}

	private static Date calcDate(int year, int month, int day) {
		//2月29处理
		if (month == 2 && day == 29 && !isLeapYear(year))
			day = 28;
		LocalDate localDate = LocalDate.of(year, month, day);
		// Midnight in the JVM default zone, converted to an instant for the legacy Date.
		ZonedDateTime zonedDateTime = localDate.atStartOfDay(ZoneId.systemDefault());
		Instant instant1 = zonedDateTime.toInstant();
		Date from = Date.from(instant1);
		return from;
	}

	/**
	 * * 查询期间成员 开始日期，结束日期  (时间-时分秒）
	 *
	 * @param modelId
	 * @param yearNum
	 * @param periodId
	 * @return Date[] 0：开始日期;1：结束日期
	 */
	public static Date[] calcStartAndEndDateTime(long modelId, String yearNum, long periodId) {
		// The period record comes from the thread cache, so repeated calls within one thread avoid
		// reloading it.
		DynamicObject period = getPeriodFilter(periodId);
		Date startDate;
		Date endDate;
		// Parsed outside the try block, so a malformed year number throws here instead of yielding
		// null dates as in the sibling overloads.
		int year = Integer.parseInt(yearNum.substring(2));
		try {
			int startMonth = period.getInt("effmonth");
			int endMonth = period.getInt("expmonth");
			int startDay = period.getInt("effday");
			int endDay = period.getInt("expday");
			int startYear = getRealYear(modelId, year, startMonth);
			startDate = calcDateTime(startYear, startMonth, startDay, 0, 0, 0, 0);
			int endYear = getRealYear(modelId, year, endMonth);
			// End of day 23:59:59; the last argument goes to LocalDateTime's nano-of-second field.
			endDate = calcDateTime(endYear, endMonth, endDay, 23, 59, 59, 999);
		} catch (Exception e) {
			startDate = null;
			endDate = null;
		}
		return new Date[] {startDate, endDate};
	}

	private static Date calcDateTime(int year, int month, int day, int hour, int minute, int second, int nano) {
		//2月29处理
		if (month == 2 && day == 29 && !isLeapYear(year))
			day = 28;
		LocalDateTime localDateTime = LocalDateTime.of(year, month, day, hour, minute, second, nano);
		ZonedDateTime zonedDateTime = localDateTime.atZone(ZoneId.systemDefault());
		Instant instant1 = zonedDateTime.toInstant();
		Date from = Date.from(instant1);
		return from;
	}

	/**
	 * Thread-cached model settings, loading only the fields getRealYear and
	 * findPeriodMemberByLocalDate read.
	 */
	private static DynamicObject getModelFilter(Long modelId) {
		return (DynamicObject) ThreadCache.get(modelId + "PeriodUtils",
				() -> BusinessDataServiceHelper.loadSingleFromCache(modelId, "bcm_model",
						"id, beginyearofmonth, beginperiod"));
	}

	private static DynamicObject getPeriodFilter(Long periodId) {
		return (DynamicObject) ThreadCache.get(periodId + "PeriodUtils",
				() -> BusinessDataServiceHelper.loadSingleFromCache(periodId, "bcm_periodmembertree",
						"id, effmonth, effday, expmonth, expday"));
	}

	/**
	 * Gregorian rule: 2024 and 2000 are leap years, 1900 is not.
	 */
	public static boolean isLeapYear(int year) {
		return year % 4 == 0 && year % 100 != 0 || year % 400 == 0;
	}

	/**
	 * 指定年、指定日期期间成员日期返回  格式：2021-01-01 00:00:00.000
	 *
	 * @param yearNum  指定年份编号
	 * @param periodId 指定期间Id
	 * @return org.apache.commons.lang3.tuple.Pair<Long, Long> Left:期间开始日期时间戳;Right:期间结束日期时间戳
	 */
	public static org.apache.commons.lang3.tuple.Pair<Long, Long> getDateMilliScope(String yearNum, long periodId) {
		Triple<Date, Date, Date> peiodStartEndAndYearStartDate = getPeiodStartEndAndYearStartDate(yearNum, periodId);
		return org.apache.commons.lang3.tuple.Pair.of(peiodStartEndAndYearStartDate.getMiddle().getTime(), peiodStartEndAndYearStartDate.getRight().getTime());
	}

	public static Triple<Date, Date, Date> getPeiodStartEndAndYearStartDate(String yearNum, long periodId) {
		DynamicObject periodDyn = BusinessDataServiceHelper.loadSingleFromCache("bcm_periodmembertree",
				new QFilter[] { new QFilter("id", "=", periodId) });
		Calendar calendar = Calendar.getInstance();
		// yearNum is parsed as a plain integer here, e.g. 2021 and not FY2021, and Calendar months
		// are zero-based, hence effmonth - 1. No fiscal-year shift is applied.
		calendar.set(Integer.parseInt(yearNum), periodDyn.getInt("effmonth") - 1, periodDyn.getInt("effday"), 0, 0, 0);
		Timestamp startDate = new Timestamp(calendar.getTimeInMillis());
		// Calendar.set leaves the current milliseconds untouched; setNanos(0) clears the whole
		// fractional second.
		startDate.setNanos(0);
		int expday = periodDyn.getInt("expday");
		// 2月29日处理
		expday = periodDyn.getInt("expmonth") == 2 && expday == 29 && !isLeapYear(Integer.parseInt(yearNum)) ? 28 : expday;
		calendar.set(Integer.parseInt(yearNum), periodDyn.getInt("expmonth") - 1, expday, 23, 59, 59);
		Timestamp endDate = new Timestamp(calendar.getTimeInMillis());
		// Replaces the whole fractional second, so any leftover milliseconds from Calendar are
		// discarded.
		endDate.setNanos(999);

		// 指定年第一天日期
		calendar.set(Integer.parseInt(yearNum), 0, 1, 0, 0, 0);
		Timestamp yearStartDate = new Timestamp(calendar.getTimeInMillis());
		yearStartDate.setNanos(0);
		return Triple.of(yearStartDate, startDate, endDate);
	}

	public static boolean hasSystemPrefix(String number) {
		// LastPeriodX is matched case-insensitively; any other number must begin with one of the
		// prefixes in array.
		if ("LastPeriodX".equalsIgnoreCase(number)) { // X类型期间特殊条件处理
			return true;
		} else {
			for (String prefix : array) {
				if (number.startsWith(prefix)) {
					return true;
				}
			}
			return false;

		}
	}

	public static Date getPeriodLastDate(Long modelId, String yearNum, String periodNum) {
		// 例如FY2018  year = 2018
		String year = yearNum.substring(2);
		QFilter modelQf = new QFilter("model", "=", modelId);
		QFilter periodQf = new QFilter("number", "=", periodNum);
		DynamicObject periodDyn = BusinessDataServiceHelper.loadSingleFromCache("bcm_periodmembertree", "expmonth,expday",
				new QFilter[] { modelQf, periodQf });
		String month = periodDyn.getString("expmonth");
		String day = periodDyn.getString("expday");
		// getDate takes a zero-based month, hence the - 1.
		return getDate(Integer.parseInt(year), Integer.parseInt(month) - 1, Integer.parseInt(day));
	}

	public static Date getPeriodLastDate(String yearNum, Long periodId) {
		// The thread-cache key is yearNum|periodId; a year number without the FY prefix falls back
		// to the current calendar year from DateUtils.
		return (Date) ThreadCache.get(Joiner.on('|').join(yearNum, periodId), () -> {
			String year = "";
			if (yearNum.startsWith("FY")) {
				year = yearNum.substring(2);
			} else {
				year = DateUtils.getCurrentData().get(Calendar.YEAR) + "";
			}

			DynamicObject periodDyn = BusinessDataServiceHelper.loadSingleFromCache(periodId,
					"bcm_periodmembertree");
			String month = periodDyn.getString("expmonth");
			String day = periodDyn.getString("expday");
			return getDate(Integer.parseInt(year), Integer.parseInt(month) - 1, Integer.parseInt(day));
		});
	}

    public static Date getPeriodLastDate(Long yearId, Long periodId) {
        // Shared-cache entry keyed by ids; the year id is resolved to its number and the
        // thread-cached overload does the work.
        return GlobalCacheServiceHelper.getOrLoadFromCommonCache("periodlastDate:" + yearId + "|" + periodId, () -> {
            DynamicObject yearDyn = BusinessDataServiceHelper.loadSingleFromCache(yearId, "bcm_fymembertree");
            return getPeriodLastDate(yearDyn.getString("number"), periodId);
        });
    }

	/**
	 * Same result as the Long-model overload, with the model id as a primitive and the filters in
	 * a different order.
	 */
	public static Date getPeriodLastDate(long modelid, String yearNum, String periodNum) {
		QFilter qf = new QFilter("number", "=", periodNum);
		QFilter modelQf = new QFilter("model", "=", modelid);
		DynamicObject periodDyn = BusinessDataServiceHelper.loadSingleFromCache("bcm_periodmembertree", "expmonth,expday",
				new QFilter[] { qf, modelQf });
		String month = periodDyn.getString("expmonth");
		String day = periodDyn.getString("expday");
		return getDate(Integer.parseInt(yearNum.substring(2)), Integer.parseInt(month) - 1, Integer.parseInt(day));
	}

	public static Date getDate(int year, int month, int day) {
		Calendar cal = Calendar.getInstance();
		cal.set(year, month, day, 0, 0, 0);
		cal.set(Calendar.MILLISECOND, 0);
		// Calendar is lenient, so a day past the month's end rolls into the next month, e.g. June
		// 31 becomes July 1, and one day is subtracted to give June 30.
		if (cal.get(Calendar.MONTH) > month) {//有的月份没有31号，比如2月
			cal.add(Calendar.DATE, -1);
		}
		return cal.getTime();
	}

	public static String getYear(long yearId) {
		String year = "";
		DynamicObject yearDyn = BusinessDataServiceHelper.loadSingleFromCache(yearId, "bcm_fymembertree");
		String yearNum = yearDyn.getString("number");
		// Year numbers without the FY prefix give an empty string.
		if (yearNum.startsWith("FY")) {
			year = yearNum.substring(2);
		}
		return year;
	}

	/**
	 * 验证 inDate 是否完全落在 outDate 范围内
	 *
	 * @param inDate
	 * @param outDate
	 * @return
	 */
	public static boolean isInPeriod(Date[] inDate, Date[] outDate) {
		// Both arrays must be non-null pairs; bounds are inclusive, so identical ranges give true.
		if ((null != inDate) && (null != outDate) && inDate.length == 2 && outDate.length == 2) {
			Date inBeginDate = inDate[0];
			Date inEndDate = inDate[1];

			Date outbeginDate = outDate[0];
			Date outEndDate = outDate[1];

			if (inBeginDate.compareTo(outbeginDate) >= 0 && outEndDate.compareTo(inEndDate) >= 0) {
				return true;
			}
			return false;
		}
		return false;
	}

	public static long getYearByOffset(long modelId, int offset) {
		// 获取当前时间的LocalDate对象
		LocalDate date = LocalDate.now();
		// Based on today's system date, e.g. year 2024 with offset -1 looks up FY2023 in the
		// model; 0 is returned when that member does not exist.
		int offsetYear = date.getYear() + offset;
		String yearFy = "FY" + offsetYear;
		DynamicObjectCollection coll = QueryServiceHelper.query("bcm_fymembertree", "id,number",
				new QFBuilder().add("number", "=", yearFy).add("model.id", "=", modelId).toArray(), "number desc", 1);
		if (coll.size() > 0) {
			return coll.get(0).getLong("id");
		}
		return 0;
	}

	/**
	 * 根据当前场景，通过修改期间真实月的方式，偏移出一个新的 year 和 period
	 *
	 * @param modelId        体系Id
	 * @param scenario       场景对象
	 * @param yearId         当前年Id
	 * @param periodId       当前期间Id
	 * @param yearOffset     年偏移量；正数向后偏移，负数表示向前偏移
	 * @param periodOffset   期间偏移量；正数向后偏移，负数表示向前偏移
	 * @return 返回tuple对象 first: year; second: period
	 */
	public static Tuple<Long, Long> getPeriodByOffset(long modelId, ScenarioMemberEnum scenario, long yearId, long periodId, int yearOffset, int periodOffset) {
		// Argument-order wrapper around getYearAndPeriodByOffset.
		return getYearAndPeriodByOffset(scenario, modelId, yearId, periodId, yearOffset, periodOffset);
	}

	public static Tuple<Long, Long> getYearAndPeriodByOffset(ScenarioMemberEnum scenario, Long modelId, Long yearId, Long periodId, int yearOffset, int periodOffset) {
		String modelNum = MemberReader.findModelNumberById(modelId);
		IDNumberTreeNode periodNode = MemberReader.findPeriodMemberById(modelNum, periodId);
		IDNumberTreeNode yearNode = MemberReader.findFyMemberById(modelNum, yearId);

		// 获取当前开始日期
		Date curDate = new Date();
		// 判断期间数据是否不存在
		if (IDNumberTreeNode.NotFoundTreeNode != periodNode && IDNumberTreeNode.NotFoundTreeNode != yearNode) {
			// Both members exist, so the base is the period's start date in that fiscal year.
			curDate = calcStartAndEndDate(modelId, yearNode.getNumber(), periodId)[0];
		} else if (IDNumberTreeNode.NotFoundTreeNode != periodNode) {
			// Only the period exists, so it is placed in the FY member named after the current
			// calendar year (Date.getYear counts from 1900).
			IDNumberTreeNode newYearNode = MemberReader.findFyMemberByNum(modelNum, "FY" + (curDate.getYear() + 1900));
			curDate = calcStartAndEndDate(modelId, newYearNode.getNumber(), periodNode.getId())[0];
		} else if (IDNumberTreeNode.NotFoundTreeNode != yearNode) {
			// Only the year exists, so today's month and day are moved to the year the year node
			// reports.
			curDate.setYear(yearNode.getYear() - 1900);
		}

		LocalDate nowLocalDate = curDate.toInstant()
				.atZone(ZoneId.systemDefault()).toLocalDate();

		org.apache.commons.lang3.tuple.Pair<IDNumberTreeNode, IDNumberTreeNode> pair = null;
		// A null scenario is treated as monthly (MRPT).
		switch (scenario == null ? ScenarioMemberEnum.MRPT : scenario) {
		case SRPT:
		case QRPT:
			// One period spans 3 months for quarters and 6 for half-years, e.g. QRPT with
			// periodOffset -2 moves back 6 months.
			int onePeriodMouthCount = periodOffset * (ScenarioMemberEnum.QRPT == scenario ? 3 : 6);
			// 进行实际年偏移
			nowLocalDate = nowLocalDate.plusYears(yearOffset);
			nowLocalDate = nowLocalDate.plusMonths(onePeriodMouthCount);
			pair = findPeriodMemberByLocalDate(modelId, scenario, nowLocalDate);
			return new Tuple<>(pair.getKey().getId(), pair.getValue().getId());

		case YDRPT:
			// 进行实际年偏移
			nowLocalDate = nowLocalDate.plusYears(yearOffset);
			// Year-date periods step by day.
			nowLocalDate = nowLocalDate.plusDays(periodOffset);
			pair = findPeriodMemberByLocalDate(modelId, scenario, nowLocalDate);
			return new Tuple<>(pair.getKey().getId(), pair.getValue().getId());
		default:
			// Monthly periods are shifted by member-number arithmetic, which respects adjustment
			// periods, instead of by date.
			if (IDNumberTreeNode.NotFoundTreeNode != periodNode && IDNumberTreeNode.NotFoundTreeNode != yearNode) {
				// 进行实际年、期间偏移
				return getLastYearAndPeriodMouthByOffset(modelNum, yearNode.getNumber(), periodNode.getNumber(),
						yearOffset, periodOffset);

			} else {
				// When a member is missing, the monthly members for the base date are found first
				// and then shifted.
				pair = findPeriodMemberByLocalDate(modelId, ScenarioMemberEnum.MRPT, nowLocalDate);
				return getLastYearAndPeriodMouthByOffset(modelNum, pair.getKey().getNumber(),
						pair.getValue().getNumber(), yearOffset, periodOffset);
			}
		}
	}

	public static org.apache.commons.lang3.tuple.Pair<IDNumberTreeNode, IDNumberTreeNode> findPeriodMemberByLocalDate(Long modelId,
			ScenarioMemberEnum scenario, LocalDate nowLocalDate) {
		DynamicObject modelDyn = getModelFilter(modelId);
		// Missing inputs give a pair of NotFoundTreeNode entries instead of an exception.
		if(modelDyn == null || nowLocalDate == null || scenario == null) {
			return org.apache.commons.lang3.tuple.Pair.of(IDNumberTreeNode.NotFoundTreeNode, IDNumberTreeNode.NotFoundTreeNode);
		}

		String beginYearOfMonth = modelDyn.getString("beginyearofmonth");
		int beginPeriod = modelDyn.getInt("beginperiod");
		// 处理每年的月份不对齐问题
		nowLocalDate = nowLocalDate.plusMonths((FyEnum.PRE.index.equals(beginYearOfMonth) ? 13 : 1) - beginPeriod);

		String yearNum = "FY" + nowLocalDate.getYear();
		String periodNum;
		switch (scenario) {
		case SRPT:
			// Half-year from the shifted month: month 6 gives 6/6 + 0 = 1, month 7 gives 7/6 + 1 =
			// 2.
			int offset = nowLocalDate.getMonthValue() % 6 > 0 ? 1 : 0;
			periodNum = scenario.getPrefix() + (nowLocalDate.getMonthValue() / 6 + offset);
			break;
		case QRPT:
			// Quarter from the shifted month: month 5 gives 5/3 + 1 = 2, month 6 gives 6/3 + 0 =
			// 2.
			offset = nowLocalDate.getMonthValue() % 3 > 0 ? 1 : 0;
			periodNum = scenario.getPrefix() + (nowLocalDate.getMonthValue() / 3 + offset);
			break;
		case YDRPT:
			// Year-date number as prefix plus MMDD, e.g. month 3, day 15 gives the suffix 0315.
			periodNum = scenario.getPrefix() + String.format("%02d", nowLocalDate.getMonthValue())
					+ String.format("%02d", nowLocalDate.getDayOfMonth());
			break;
		default:
			periodNum = scenario.getPrefix() + String.format("%02d", nowLocalDate.getMonthValue());
			break;
		}
		// 按年度、期间编码查找成员
		String modelNum = MemberReader.findModelNumberById(modelId);
		// Either node may be NotFoundTreeNode when the computed number is not a member of the
		// model.
		IDNumberTreeNode newPeriodNode = MemberReader.findPeriodMemberByNum(modelNum, periodNum);
		IDNumberTreeNode newYearNode = MemberReader.findFyMemberByNum(modelNum, yearNum);
		return org.apache.commons.lang3.tuple.Pair.of(newYearNode, newPeriodNode);
	}

	private static Tuple<Long, Long> getLastYearAndPeriodMouthByOffset(String modelNum, String yearNum,
			String periodNum, int yearOffset, int periodOffset) {
		// A positive year offset is applied in one jump; any missing year ends with (0, 0).
		if (yearOffset > 0) {
			Optional<String> yearOp = getOffsetYear(modelNum, yearNum, yearOffset);
			if (yearOp.isPresent()) {
				yearNum = yearOp.get();
			} else {
				return new Tuple<>(0l, 0l);
			}
		}
		// A negative year offset walks back one year at a time, so every intermediate year must
		// exist as a member.
		while (yearOffset < 0) {
			Optional<String> yearOp = getLastYear(modelNum, yearNum);
			if (yearOp.isPresent()) {
				yearNum = yearOp.get();
			} else {
				return new Tuple<>(0l, 0l);
			}
			yearOffset++;
		}

		// Forward period moves use the monthly arithmetic of getOffsetPeriod4M_M, which may also
		// advance the year; an empty year or period ends with (0, 0).
		if (periodOffset > 0) {
			Pair<Optional<String>, Optional<String>> offsetPeriod4MM = getOffsetPeriod4M_M(modelNum, periodNum, yearNum,
					periodOffset);
			Optional<String> periodOp = offsetPeriod4MM.p2;
			if (periodOp.isPresent()) {
				periodNum = periodOp.get();
			} else {
				return new Tuple<>(0l, 0l);
			}
			Optional<String> yearOp = offsetPeriod4MM.p1;
			if (yearOp.isPresent()) {
				yearNum = yearOp.get();
			} else {
				return new Tuple<>(0l, 0l);
			}
		}

		// Backward period moves step one period at a time with adjustment periods included.
		while (periodOffset < 0) {
			Optional<String> periodOp = getLastPeriod(modelNum, yearNum, periodNum, true);
			if (periodOp.isPresent()) {
				// The first-period check uses the period being left, so moving back from M_M01
				// rolls the year back; if the previous year is missing, the year is kept.
				if (isFirstPeriod(modelNum, periodNum)) {
					Optional<String> yearOp = getLastYear(modelNum, yearNum);
					if (yearOp.isPresent()) {
						yearNum = yearOp.get();
					}
				}
				periodNum = periodOp.get();
			} else {
				return new Tuple<>(0l, 0l);
			}
			periodOffset++;
		}

		// Numbers are resolved to ids at the end; a number that is not a member gives the id of
		// NotFoundTreeNode.
		IDNumberTreeNode newPeriodNode = MemberReader.findPeriodMemberByNum(modelNum, periodNum);
		IDNumberTreeNode newYearNode = MemberReader.findFyMemberByNum(modelNum, yearNum);
		return new Tuple<>(newYearNode.getId(), newPeriodNode.getId());
	}

	public static List<String> getAfterPeriod(String cube, String period) {
		List<String> M_M = new ArrayList<>();
		// Non-monthly periods give an empty list.
		if (!period.startsWith("M_M")) {
			return M_M;
		}
		MemberReader.getAllNodeByDimNum(DimTypesEnum.PERIOD.getNumber(), cube).forEach(p -> {
			// Plain string comparison works because monthly numbers are zero-padded, e.g. M_M05
			// precedes M_M10; members such as M_M13 are included.
			if (p.getNumber().startsWith("M_M") && period.compareTo(p.getNumber()) < 0) {
				M_M.add(p.getNumber());
			}
		});
		return M_M;
	}

	public static Optional<String> getLastPeriod(String modelNum, String yearNum, String periodNum,
			boolean isIncludeAdjPeriod) {
		// The shared-cache key separates the parts with |, unlike the key of the two-argument
		// overload.
		return GlobalCacheServiceHelper.getOrLoadFromCommonCache(modelNum + "|" + yearNum + "|" + periodNum + "|" + isIncludeAdjPeriod, () -> {
			// Non-monthly periods, a missing year or excluded adjustment periods fall back to the
			// prefix-based overload.
			if (!periodNum.startsWith("M_M") || StringUtils.isEmpty(yearNum) || !isIncludeAdjPeriod) {
				return getLastPeriod(modelNum, periodNum, isIncludeAdjPeriod);
			}
			if (StringUtils.isEmpty(modelNum) || StringUtils.isEmpty(periodNum))
				return Optional.empty();
			Optional<IDNumberTreeNode> currentPeriod = getNodeByNumber(modelNum, periodNum);
			if (!currentPeriod.isPresent())
				return Optional.empty();
			IDNumberTreeNode currentNode = currentPeriod.get();
			// An adjustment member is replaced by its related standard month before reading its
			// lastperiod property.
			if (((Boolean) currentNode.getProperty("isadjust"))) {
				currentNode = getNodeByNumber(modelNum, (String) currentNode.getProperty("relatednumber")).get();
			}
			String lastNum = (String) currentNode.getProperty("lastperiod");
			// M_M00 marks the opening period, so nothing precedes it.
			if ("M_M00".equals(lastNum))//开账期间
				return Optional.empty();
			// A standard month as lastperiod is returned without considering adjustment members.
			if (isStandardMonthPeriod(lastNum))
				return Optional.ofNullable(lastNum);
			Optional<IDNumberTreeNode> lastPeriod = getNodeByNumber(modelNum, lastNum);
			// The previous period of M_M01 lies in the previous fiscal year, so useyear is matched
			// against that year; if it is missing the result is empty.
			String newYearNum = "M_M01".equals(currentNode.getNumber()) ? getLastYear(modelNum, yearNum).orElse(null)
					: yearNum;
			// E.g. M_M05 gives M_M04 and M_M01 gives M_M12.
			String lastStandardMonth = getLastStandardMonth(currentNode.getNumber());
			if (StringUtils.isEmpty(newYearNum) || StringUtils.isEmpty(lastStandardMonth))
				return Optional.empty();
			// Candidates are that standard month and every member related to it, ordered by dSeq
			// from highest to lowest.
			List<IDNumberTreeNode> lastPeriods = getAdjustByRelatedNum(modelNum, lastStandardMonth);
			if (lastPeriod.isPresent()) {
				IDNumberTreeNode lastNode = lastPeriod.get();
				String useYear = (String) lastNode.getProperty("useyear");
				// useyear is tested by substring, so the year number only has to appear somewhere
				// in its text.
				if (StringUtils.isNotEmpty(useYear) && useYear.contains(newYearNum))
					return Optional.ofNullable(lastNode.getNumber());
				String tmpPeriod = null;
				// Scanning from high dSeq to low, the first valid candidate below the lastperiod
				// node wins at once; valid ones at or above it are remembered, the last seen being
				// the lowest such dSeq.
				for (IDNumberTreeNode period : lastPeriods) {
					useYear = (String) period.getProperty("useyear");
					if (StringUtils.isEmpty(useYear))
						continue;
					if (period.getdSeq() < lastNode.getdSeq() && useYear.contains(newYearNum))
						return Optional.ofNullable(period.getNumber());
					if (period.getdSeq() >= lastNode.getdSeq() && useYear.contains(newYearNum))
						tmpPeriod = period.getNumber();
				}
				if (tmpPeriod != null)
					return Optional.ofNullable(tmpPeriod);
				// No candidate is valid for the year, so the plain standard month is used.
				return Optional.ofNullable(lastStandardMonth);
			} else {
				// Without a lastperiod node, the first candidate in dSeq order that is either a
				// standard month or valid for the year is returned.
				for (IDNumberTreeNode period : lastPeriods) {
					String useYear = (String) period.getProperty("useyear");
					if (isStandardMonthPeriod(period.getNumber()))
						return Optional.ofNullable(period.getNumber());
					if (StringUtils.isNotEmpty(useYear) && useYear.contains(newYearNum))
						return Optional.ofNullable(period.getNumber());
				}
				return Optional.empty();
			}
		});
	}

	public static Optional<IDNumberTreeNode> getNodeByNumber(String modelNum, String periodNum) {
		// Linear scan over all period members of the model, returning the first with an exactly
		// equal number.
		return MemberReader.getAllNodeByDimNum(DimTypesEnum.PERIOD.getNumber(), modelNum).stream().filter(p -> p.getNumber().equals(periodNum)).findFirst();
	}

	public static List<IDNumberTreeNode> getAdjustByRelatedNum(String modelNum, String relatedNum) {
		// Sorting by descending dSeq puts later members first, an order the year-aware
		// getLastPeriod depends on.
		List<IDNumberTreeNode> periods = MemberReader.getAllNodeByDimNum(DimTypesEnum.PERIOD.getNumber(), modelNum).stream().filter(p -> relatedNum.equals(p.getProperty("relatednumber")) || relatedNum.equals(p.getNumber())).collect(Collectors.toList());
		periods.sort(Comparator.comparingInt(IDNumberTreeNode::getdSeq).reversed());
		return periods;
	}

	public static boolean isStandardMonthPeriod(String number) {
		return STANDARD_MONTH_PERIOD_SET.contains(number);
	}

	public static String getLastStandardMonth(String periodNum) {
		if ("M_M01".equals(periodNum))
			return "M_M12";
		if ("M_M00".equals(periodNum))
			return null;
		// E.g. M_M07 gives M_M06; numbers outside the twelve standard months, such as M_M13, give
		// -1 and so null.
		int index = STANDARD_MONTH_PERIOD.indexOf(periodNum);
		if (index > 0) {
			return STANDARD_MONTH_PERIOD.get(index - 1);
		}
		return null;
	}

	public static Set<Long> getPeriodByScene(long modelId, long sceneId) {
		Set<Long> periodIds = new HashSet<>(16);
		// Reads the scene's sceneperiod entries without the cache and collects the ids of their
		// fbasedataid periods; entries without one are skipped and a missing collection gives an
		// empty set.
		DynamicObjectCollection col = (DynamicObjectCollection) BusinessDataServiceHelper.loadSingle("bcm_scenemembertree", "id,sceneperiod", new QFBuilder("id", "=", sceneId).toArray()).get("sceneperiod");
		if (col != null) {
			col.forEach(e -> {
				if (e.getDynamicObject("fbasedataid") != null) {
					periodIds.add(e.getDynamicObject("fbasedataid").getLong("id"));
				}
			});
		}
		return periodIds;
	}

	public static int getRealYear(long modelId, int year, int expmonth) {
		// Uses the thread-cached model settings, so repeated date calculations in one thread load
		// the model once.
		DynamicObject modelDo = getModelFilter(modelId);
		return getRealYear(year, expmonth, modelDo);
	}

	public static int getRealYear(int year, int expmonth, DynamicObject modelDo) {
		String beginyearofmonth = modelDo.getString("beginyearofmonth");
		int beginperiod = modelDo.getInt("beginperiod");
		return getRealYear(year, expmonth, beginyearofmonth, beginperiod);
	}

	public static int getRealYear(int year, int expmonth, String beginyearofmonth, int beginperiod) {
		// With the PRE flag, months at or after beginperiod belong to the previous calendar year:
		// year 2024, beginperiod 4 gives 2023 for month 5 and 2024 for month 2.
		if (FyEnum.PRE.index.equals(beginyearofmonth)) {
			if (expmonth >= beginperiod) {
				year--;
			}
		} else {
			// Otherwise months before beginperiod roll into the next calendar year: year 2024,
			// beginperiod 4 gives 2025 for month 2 and 2024 for month 5; with beginperiod 1 no
			// month changes.
			if (expmonth < beginperiod) {
				year++;
			}
		}
		return year;
	}

	public static int getRealDay(int expmonth, int expday, int yearInt) {
		// Clamps February 29 to 28 in non-leap years and returns every other day unchanged.
		return expmonth == 2 && expday == 29 && !isLeapYear(yearInt) ? 28 : expday;
	}

	/**
	 * 按体系Id从线程缓存读取体系的年度起始设置
	 */
	public static DynamicObject getModelFilter(Object modelId) {
		// Calls within this class pass a long or Long and so resolve to the private Long overload;
		// this one caches under its own key suffix, so the two never share an entry.
		return (DynamicObject) ThreadCache.get(modelId + "EntityVersioningUtil",
				() -> BusinessDataServiceHelper.loadSingleFromCache(Long.valueOf(modelId.toString()), "bcm_model",
						"id, beginyearofmonth,beginperiod"));
	}
}
