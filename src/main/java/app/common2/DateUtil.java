/*
 * Converts between millisecond times, java.util.Calendar, Date, ISO timestamp strings and
 * com.haibin.calendarview.Calendar day values, reading day fields in the Asia/Shanghai or GMT+8:00
 * zone. It also lays out a six-week month grid: getGridStart finds the Sunday on or before the
 * month's first day, getGridDate addresses cells by a day offset from it, and getMonthGridRange
 * gives millisecond bounds one day beyond each end. addDays mutates and returns the instance it is
 * given, and the grid helpers rely on that.
 */
package app.common2;

import android.annotation.SuppressLint;
import android.support.v4.util.Pair;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

@SuppressLint("SimpleDateFormat")
public class DateUtil {

    /**
     * Shared formatters pinned to Asia/Shanghai in the static block below, so formatting and
     * parsing do not follow the device zone.
     */
    public static SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS Z", Locale.CHINA);
    public static SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    static {
        DATE_TIME_FORMAT.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        DATE_FORMAT.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    public static com.haibin.calendarview.Calendar millisToDay(long millis) {
        String date = DateUtil.DATE_FORMAT.format(millis);
        // The yyyy-MM-dd text splits into three parts; parts[1] is already 1-based, unlike
        // Calendar.MONTH.
        String[] parts = date.split("-");
        com.haibin.calendarview.Calendar day = new com.haibin.calendarview.Calendar();
        day.setYear(Integer.parseInt(parts[0]));
        day.setMonth(Integer.parseInt(parts[1]));
        day.setDay(Integer.parseInt(parts[2]));
        return day;
    }

    public static Calendar addDays(Calendar calendar, int days) {
        calendar.add(Calendar.DATE, days);
        return calendar;
    }

    /**
     * 0 for Sunday, 6 for Saturday
     */
    public static int getWeekdayIndex(Calendar calendar) {
        // Calendar.SUNDAY is 1 and SATURDAY is 7, so subtracting 1 gives 0 to 6.
        return calendar.get(Calendar.DAY_OF_WEEK) - 1;
    }

    /**
     * 月第一天的日历格子的第一天 （最前面的天数测试可能已经超过当月第一天）
     */
    public static Calendar getGridStart(int year, int month) {
        Calendar start;
        // Worked case: if the 1st falls on a Wednesday, the day before is a Tuesday with index 2,
        // and stepping back 2 days lands on the Sunday three days before the 1st.
        if (getWeekdayIndex(getMonthStart(year, month)) == 0) {
            return getMonthStart(year, month);
        } else {
            start = getDayBeforeMonthStart(year, month);
            addDays(start, -getWeekdayIndex(start));
        }

        return start;
    }

    /**
     * 根据网格循环位置获得日期（包含刚好空缺位置的时间）
     */
    public static Calendar getGridDate(int year, int month, int cycleValue) {
        Calendar gridStart = getGridStart(year, month);
        addDays(gridStart, cycleValue);
        return gridStart;
    }

    public static Pair<Long, Long> getMonthGridRange(int year, int month) {
        Calendar start = getGridStart(year, month);
        addDays(start, -1);
        // The lower bound is one day before the grid start; the upper bound is offset 42 (6 weeks
        // of 7 days), the day after the last cell at offset 41.
        return Pair.create(start.getTimeInMillis(), getGridDate(year, month, 42).getTimeInMillis());
    }

    /**
     * 当月的第一天
     */
    public static Calendar getMonthStart(int year, int month) {
        Calendar date = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        date.set(Calendar.YEAR, year);
        date.set(Calendar.MONTH, month - 1);
        // Only the date changes; the time of day stays at the moment of the call, and month is
        // 1-based.
        date.set(Calendar.DAY_OF_MONTH, date.getActualMinimum(Calendar.DAY_OF_MONTH));
        return date;
    }

    /**
     * 当月的最后一天
     */
    public static Calendar getMonthEnd(int year, int month) {
        Calendar date = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        // Setting the day to 1 first stops lenient rollover, e.g. on the 31st a switch to a 30-day
        // month would otherwise spill into the next month before the maximum is read.
        date.set(Calendar.DAY_OF_MONTH, 1);
        date.set(Calendar.YEAR, year);
        date.set(Calendar.MONTH, month - 1);
        date.set(Calendar.DAY_OF_MONTH, date.getActualMaximum(Calendar.DAY_OF_MONTH));
        return date;
    }

    public static Calendar getDayBeforeMonthStart(int year, int month) {
        final Calendar first = getMonthStart(year, month);
        addDays(first, -1);
        return first;
    }

    public static boolean isInRange(com.haibin.calendarview.Calendar date, Pair<com.haibin.calendarview.Calendar, com.haibin.calendarview.Calendar> range) {
        // Inclusive at both ends, using the day class's own compareTo.
        return isNotAfter(range.first, date) && isNotAfter(date, range.second);
    }

    public static boolean isNotAfter(com.haibin.calendarview.Calendar start, com.haibin.calendarview.Calendar end) {
        return start.compareTo(end) <= 0;
    }

    public static com.haibin.calendarview.Calendar fromDate(Date date) {
        com.haibin.calendarview.Calendar day = new com.haibin.calendarview.Calendar();
        final Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        calendar.setTime(date);
        day.setYear(calendar.get(Calendar.YEAR));
        // Calendar.MONTH is 0-based, while the day value is 1-based.
        day.setMonth(calendar.get(Calendar.MONTH) + 1);
        day.setDay(calendar.get(Calendar.DAY_OF_MONTH));
        return day;
    }

    public static com.haibin.calendarview.Calendar parseDayFromIso(String iso) {
        com.haibin.calendarview.Calendar day = new com.haibin.calendarview.Calendar();
        try {
            // A trailing Z is rewritten as " UTC" so the pattern's space and zone field can parse
            // it as a named zone.
            final Date date = DATE_TIME_FORMAT.parse(iso.replace("Z", " UTC"));
            final Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
            // Day fields are read in the fixed +8 zone.
            calendar.setTime(date);
            day.setYear(calendar.get(Calendar.YEAR));
            day.setMonth(calendar.get(Calendar.MONTH) + 1);
            day.setDay(calendar.get(Calendar.DAY_OF_MONTH));
        } catch (ParseException e) {
            // On a parse error, the freshly built com.haibin.calendarview.Calendar is returned unchanged.
            e.printStackTrace();
        }
        return day;
    }

    /**
     * 小于等于当前日期的合法日期
     */
    public static boolean isValid(com.haibin.calendarview.Calendar date) {
        // True when date orders at or before a freshly constructed instance under compareTo.
        return date.compareTo(new com.haibin.calendarview.Calendar()) <= 0;
    }
}
