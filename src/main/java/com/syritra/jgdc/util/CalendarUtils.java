/*
 * Works out the date range a month view covers and converts dates between plain java.util.Calendar
 * values, millisecond timestamps and the calendar-view library's Calendar objects. getBeginEndTime
 * builds on getFirstDayMonthView and getLastDayMonthView, which rest on getCurrentMonthFirstDay,
 * getLastMonthLastDay, getWeek and getDateAfterDays. Month arguments are 1-based, and the view
 * always starts on a Sunday. The two static formatters are shared by every call.
 */
package com.syritra.jgdc.util;

import android.annotation.SuppressLint;
import android.support.v4.util.Pair;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

@SuppressLint("SimpleDateFormat")
public class CalendarUtils {

    /**
     * The pattern ends in a space and a zone field, which is why utc2Calendar rewrites the
     * trailing Z before parsing.
     */
    private static SimpleDateFormat sUTCFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS Z");
    private static SimpleDateFormat sFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * 获取月视图首格前一天与首格之后 42 天的毫秒时间戳
     */
    public static Pair<Long, Long> getBeginEndTime(int year, int month) {
        // For March 2024, which starts on a Friday, the first cell is Sunday 25 Feb, so the start
        // is 24 Feb. The end is 25 Feb plus 42 days, which is 7 Apr, one day past the last cell on
        // 6 Apr.
        Calendar calendarStart = getFirstDayMonthView(year, month);
        calendarStart.add(Calendar.DATE, -1);
        Calendar calendarEnd = getLastDayMonthView(year, month, 42);
        return Pair.create(calendarStart.getTimeInMillis(), calendarEnd.getTimeInMillis());
    }

    public static com.haibin.calendarview.Calendar timestamp2Calendar(long timestamp) {
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        // Splitting "yyyy-MM-dd" yields the year, a 1-based month and the day as text in the
        // default time zone, so the month needs no +1 here.
        String date = sFormat.format(timestamp);
        String[] s = date.split("-");
        calendar.setYear(Integer.parseInt(s[0]));
        calendar.setMonth(Integer.parseInt(s[1]));
        calendar.setDay(Integer.parseInt(s[2]));
        return calendar;
    }

    public static com.haibin.calendarview.Calendar utc2Calendar(String utc) {
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        try {
            // For example "2024-03-01T08:00:00.000Z" becomes "...000 UTC", so the text fits the
            // pattern's space before the zone.
            Date date = sUTCFormat.parse(utc.replace("Z", " UTC"));
            // The Date getters count years from 1900 and months from 0, hence the offsets.
            calendar.setYear(date.getYear() + 1900);
            calendar.setMonth(date.getMonth() + 1);
            calendar.setDay(date.getDate());
        } catch (ParseException e) {
            // On a parse failure the calendar is returned with its fields never set.
            e.printStackTrace();
        }
        return calendar;
    }

    public static Calendar getFirstDayMonthView(int year, int month) {
        Calendar calendar;
        int currentMonthWeek = getWeek(getCurrentMonthFirstDay(year, month));
        if (currentMonthWeek == 0) {
            calendar = getCurrentMonthFirstDay(year, month);
        } else {
            Calendar lastMonthLastDay = getLastMonthLastDay(year, month);
            // Going back getWeek days from the previous month's last day lands on the Sunday of
            // that week; a Thursday (4) goes back four days.
            calendar = getDateAfterDays(lastMonthLastDay, -getWeek(lastMonthLastDay));
        }
        return calendar;
    }

    public static Calendar getLastDayMonthView(int year, int month, @SuppressWarnings("SameParameterValue") int num) {
        Calendar calendar;
        calendar = getFirstDayMonthView(year, month);
        // With num 42 this is the day after the last cell, because the cells are offsets 0 to 41
        // from the first day.
        calendar = getDateAfterDays(calendar, num);
        return calendar;
    }

    public static boolean isBeforeToday(com.haibin.calendarview.Calendar c1) {
        com.haibin.calendarview.Calendar c2 = new com.haibin.calendarview.Calendar();
        return c1.compareTo(c2) <= 0;
    }

    public static boolean isBefore(com.haibin.calendarview.Calendar c1, com.haibin.calendarview.Calendar c2) {
        // Equal dates count as before; only a positive compareTo result means after.
        return c1.compareTo(c2) <= 0;
    }

    public static boolean isInRange(com.haibin.calendarview.Calendar c, Pair<com.haibin.calendarview.Calendar, com.haibin.calendarview.Calendar> range) {
        return isBefore(range.first, c) && isBefore(c, range.second);
    }

    /*
     * 获取上一个月的最后一天
     */
    public static Calendar getLastMonthLastDay(int year, int month) {
        Calendar calendar = getCurrentMonthFirstDay(year, month);
        // Calendar.add handles the rollover, so for January this gives 31 December of the previous
        // year.
        calendar = getDateAfterDays(calendar, -1);
        return calendar;
    }

    /**
     * 获取当前年月的第一天
     */
    public static Calendar getCurrentMonthFirstDay(int year, int month) {
        Calendar calendar;
        // Only the date fields are set, so the current time of day is kept and carries into the
        // timestamps.
        calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DATE));
        return calendar;
    }

    /**
     * 获取当前年月的最后一天
     */
    public static Calendar getCurrentMonthLastDay(int year, int month) {
        Calendar calendar;
        calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        // Day 1 is set before the year and month, so a day carried over from today, such as 31,
        // cannot push a shorter target month forward when getActualMaximum resolves the fields.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DATE));
        return calendar;
    }

    /**
     * 获取指定天数之后的日期（直接修改传入的 calendar）。
     */
    public static Calendar getDateAfterDays(Calendar calendar, int day) {
        calendar.add(Calendar.DATE, day);
        return calendar;
    }

    /**
     * 获取星期的偏移量. 将周日作为一周的开始（周日为 0），依次类推.
     */
    public static int getWeek(Calendar calendar) {
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so the result is 0 to 6.
        return calendar.get(Calendar.DAY_OF_WEEK) - 1;
    }

}
