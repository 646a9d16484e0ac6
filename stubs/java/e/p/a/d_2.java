// Stand-in for haibin CalendarView 3.6 (not served), obfuscated name of com.haibin.calendarview.Calendar:
// _H = isCurrentDay, yj = setSchemeColor, m = compareTo, o = days to another day, add = the day n days later.
package e.p.a;

import com.haibin.calendarview.Calendar;

public class d_2 extends Calendar {

    public boolean _H() {
        return isCurrentDay();
    }

    public void yj(int schemeColor) {
        setSchemeColor(schemeColor);
    }

    public int m(Calendar calendar) {
        return compareTo(calendar);
    }

    public int o(Calendar calendar) {
        return differ(calendar);
    }

    public d_2 add(int days) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTimeInMillis(getTimeInMillis());
        c.add(java.util.Calendar.DATE, days);
        d_2 result = new d_2();
        result.setYear(c.get(java.util.Calendar.YEAR));
        result.setMonth(c.get(java.util.Calendar.MONTH) + 1);
        result.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
        return result;
    }
}
