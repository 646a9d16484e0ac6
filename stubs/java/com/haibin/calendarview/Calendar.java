// Stand-in for haibin CalendarView 3.6 (not served): Calendar, one day (year, month 1-12, day) with its scheme mark.
// A new Calendar is today. add (the day n days later) and o (days from this day to another) are called by the app
// but are no members of the real library's Calendar (o has no known real name: the real differ counts the other way).
package com.haibin.calendarview;

import java.io.Serializable;

public class Calendar implements Serializable, Comparable<Calendar> {
    private int year;
    private int month;
    private int day;
    private String scheme;
    private int schemeColor;

    public Calendar() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        setDate(now);
    }

    void setDate(java.util.Calendar date) {
        year = date.get(java.util.Calendar.YEAR);
        month = date.get(java.util.Calendar.MONTH) + 1;
        day = date.get(java.util.Calendar.DAY_OF_MONTH);
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    public boolean hasScheme() {
        return scheme != null && scheme.length() > 0;
    }

    public boolean isCurrentDay() {
        return equals(new Calendar());
    }

    /** Milliseconds at local midnight of this day. */
    public long getTimeInMillis() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return c.getTimeInMillis();
    }

    /** Days from {@code other} to this day (this day minus other), as the real library counts them. */
    public int differ(Calendar other) {
        return (int) Math.round((getTimeInMillis() - other.getTimeInMillis()) / 86400000d);
    }

    /** Days from this day to {@code calendar} (positive when it is later). */
    public int o(Calendar calendar) {
        return calendar.differ(this);
    }

    /** The day {@code days} days later (earlier when negative). */
    public Calendar add(int days) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTimeInMillis(getTimeInMillis());
        c.add(java.util.Calendar.DATE, days);
        Calendar result = new Calendar();
        result.setYear(c.get(java.util.Calendar.YEAR));
        result.setMonth(c.get(java.util.Calendar.MONTH) + 1);
        result.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
        return result;
    }

    @Override
    public int compareTo(Calendar calendar) {
        return calendar == null ? 1 : Integer.signum(toString().compareTo(calendar.toString()));
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Calendar)) return false;
        Calendar c = (Calendar) o;
        return c.year == year && c.month == month && c.day == day;
    }

    @Override
    public int hashCode() {
        return (year * 100 + month) * 100 + day;
    }

    /** yyyyMMdd, the key of scheme maps. */
    @Override
    public String toString() {
        return year + "" + (month < 10 ? "0" + month : month) + "" + (day < 10 ? "0" + day : day);
    }
}
