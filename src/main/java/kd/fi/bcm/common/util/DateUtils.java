package kd.fi.bcm.common.util;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.concurrent.TimeUnit;

import kd.bos.dataentity.resource.ResManager;

@SuppressWarnings(value = {"all"})
public class DateUtils {
    /**
     * Gets the first day of the current month.
     *
     * @return
     */
    public static Date getThisMonthFirstDay() {
        Calendar c = Calendar.getInstance();
        // Only the day changes; the time of day is kept from now.
        c.set(Calendar.DAY_OF_MONTH, 1);
        return c.getTime();
    }

    /**
     * Gets the last day of the current month.
     *
     * @return
     */
    public static Date getThisMonthEndDay() {
        Calendar ca = Calendar.getInstance();
        // getActualMaximum follows the month length, e.g. 28 or 29 in February.
        ca.set(Calendar.DAY_OF_MONTH, ca.getActualMaximum(Calendar.DATE));
        return ca.getTime();
    }

    /**
     * Gets the current system date.
     *
     * @return
     */
    public static Calendar getCurrentData() {
        return Calendar.getInstance();
    }

    /**
     * Gets the date the given number of days before a date.
     */
    public static Date getLastDay(Date date, int day) {
        Calendar cal = new GregorianCalendar();
        cal.setTime(date);
        // The calendar is lenient, so an out-of-range day rolls over. Example: 3 March minus 5
        // gives day -2, which is 26 February in a non-leap year.
        cal.set(Calendar.DATE, cal.get(Calendar.DATE) - day);
        return cal.getTime();
    }

    /**
     * Gets the date the given number of days after a date (day may be negative).
     */
    public static Date getNextDay(Date date, int day) {
        Calendar cal = new GregorianCalendar();
        cal.setTime(date);
        // Rolls over the same way. Example: 30 January plus 5 gives day 35, which is 4 February.
        cal.set(Calendar.DATE, cal.get(Calendar.DATE) + day);
        return cal.getTime();
    }

    /**
     * Gets the date the given number of months after a date (month may be negative).
     */
    public static Date getNextMonth(Date date, int month) {
        Calendar cal = new GregorianCalendar();
        cal.setTime(date);
        // add clamps the day. Example: 31 January plus 1 gives 28 or 29 February.
        cal.add(Calendar.MONTH, month);
        return cal.getTime();
    }

    /**
     * Whether date2 falls in the same month as date1 or in the month after it.
     */
    public static boolean isNearMonth(Date date1, Date date2) {
        Calendar cal1 = new GregorianCalendar();
        cal1.setTime(date1);
        Calendar cal2 = new GregorianCalendar();
        cal2.setTime(date2);
        if (cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) && cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH))
            return true;
        else {
            // add moves December into January of the next year.
            cal1.add(Calendar.MONTH, 1);
            return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) && cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH);
        }
    }

    /**
     * Builds the preset time 2018-09-08 18:08:08.
     */
    public static Date getPresetTime() {
        Calendar cal = new GregorianCalendar();
        cal.set(Calendar.YEAR, 2018);
        // Calendar.MONTH counts from zero, so 8 is September. Milliseconds still come from the
        // current time.
        cal.set(Calendar.MONTH, 8);
        cal.set(Calendar.DATE, 8);
        cal.set(Calendar.HOUR_OF_DAY, 18);
        cal.set(Calendar.MINUTE, 8);
        cal.set(Calendar.SECOND, 8);
        return cal.getTime();
    }

    /**
     * Formats the time between two dates as hours, minutes and seconds.
     *
     * @param beginDate start time
     * @param endDate   end time
     * @return
     */
    public static String dealCostTime(Date beginDate, Date endDate) {
        String costTimeStr = "";
        if (null == beginDate || null == endDate) {
            return costTimeStr;
        }
        // Milliseconds are dropped from both dates first, so only whole seconds are counted.
        // Because of abs, the order of the two dates does not matter.
        beginDate = removeMilliseconds(beginDate);
        endDate = removeMilliseconds(endDate);
        long timeDifferenceMillis = Math.abs(endDate.getTime() - beginDate.getTime());

        long hour = TimeUnit.MILLISECONDS.toHours(timeDifferenceMillis);
        timeDifferenceMillis -= TimeUnit.HOURS.toMillis(hour);
        long min = TimeUnit.MILLISECONDS.toMinutes(timeDifferenceMillis);
        timeDifferenceMillis -= TimeUnit.MINUTES.toMillis(min);
        long second = TimeUnit.MILLISECONDS.toSeconds(timeDifferenceMillis);

        // Example: 3725 s gives 1 hour, 2 minutes, 5 seconds. Hours and minutes appear only when
        // above zero; seconds always appear, even as 0.
        if (hour > 0) {
            costTimeStr += String.format(ResManager.loadKDString("%s \u5c0f\u65f6", "DateUtils_1", "fi-bcm-common", new Object[0]), hour);
        }
        if (min > 0) {
            costTimeStr += String.format(ResManager.loadKDString("%s \u5206\u949f", "DateUtils_2", "fi-bcm-common", new Object[0]), min);
        }
        costTimeStr += String.format(ResManager.loadKDString("%s \u79d2", "DateUtils_3", "fi-bcm-common", new Object[0]), second);
        return costTimeStr;
    }


    public static Date removeMilliseconds(Date date) {
        if (date == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

}
