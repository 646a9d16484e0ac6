// Stand-in for haibin CalendarView 3.6 (not served): CalendarView, a week bar over a month grid (or one week row),
// with scheme marks, day taps and month paging. Gp (no known real name) moves the week row to the selected day
// (before collapsing to week mode).
// XML attributes month_view / week_view (class names) are declared in res/values/attrs_stubs.xml.
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Two FrameLayouts, each holding a single view, stand in for the library's month and week
 * ViewPagers, so nothing here swipes. Pages change only through scrollToNext, scrollToPre,
 * scrollToCurrent or a day tap, and week mode shows only when the app makes the week container
 * visible.
 */
public class CalendarView extends LinearLayout {
    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};

    private final FrameLayout mMonthPager;
    private final FrameLayout mWeekPager;
    private MonthView mMonthView;
    private WeekView mWeekView;
    private final int mItemHeight;

    private int mYear;
    private int mMonth;
    private Calendar mWeekAnchor;
    private Calendar mSelected = new Calendar();
    private boolean mOnlyCurrentMode;
    private Map<String, Calendar> mSchemeDates = new HashMap<>();

    private OnMonthChangeListener mMonthChangeListener;
    private OnCalendarSelectListener mSelectListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mItemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, getResources().getDisplayMetrics());
        LinearLayout weekBar = new LinearLayout(context);
        for (String name : WEEK_NAMES) {
            TextView t = new TextView(context);
            t.setText(name);
            t.setGravity(Gravity.CENTER);
            weekBar.addView(t, new LayoutParams(0, (int) (mItemHeight * 0.7f), 1));
        }
        addView(weekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mMonthPager = new FrameLayout(context);
        addView(mMonthPager, new LayoutParams(LayoutParams.MATCH_PARENT, mItemHeight * 6));
        mWeekPager = new FrameLayout(context);
        mWeekPager.setVisibility(GONE);
        addView(mWeekPager, new LayoutParams(LayoutParams.MATCH_PARENT, mItemHeight));
        mYear = mSelected.getYear();
        mMonth = mSelected.getMonth();
        mWeekAnchor = mSelected;
        setMonthView(loadClass(context, attrs, "month_view", DefaultMonthView.class));
        setWeekView(loadClass(context, attrs, "week_view", DefaultWeekView.class));
    }

    private static Class<?> loadClass(Context context, AttributeSet attrs, String attr, Class<?> fallback) {
        int id = attrs == null ? 0 : context.getResources().getIdentifier(attr, "attr", context.getPackageName());
        if (id == 0) return fallback;
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
        String name = a.getString(0);
        a.recycle();
        if (name == null || name.isEmpty()) return fallback;
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            return fallback;
        }
    }

    private static <T> T newView(Class<?> cls, Context context) {
        try {
            Constructor<?> c = cls.getConstructor(Context.class);
            @SuppressWarnings("unchecked") T view = (T) c.newInstance(context);
            return view;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot create " + cls, e);
        }
    }

    public void setMonthView(Class<?> cls) {
        if (cls == null || (mMonthView != null && mMonthView.getClass() == cls)) return;
        mMonthView = newView(cls, getContext());
        mMonthView.mDelegate = this;
        mMonthPager.removeAllViews();
        mMonthPager.addView(mMonthView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        refresh();
    }

    public void setWeekView(Class<?> cls) {
        if (cls == null || (mWeekView != null && mWeekView.getClass() == cls)) return;
        mWeekView = newView(cls, getContext());
        mWeekView.mDelegate = this;
        mWeekPager.removeAllViews();
        mWeekPager.addView(mWeekView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        refresh();
    }

    public View getMonthViewPager() {
        return mMonthPager;
    }

    public View getWeekViewPager() {
        return mWeekPager;
    }

    int getItemHeight() {
        return mItemHeight;
    }

    Calendar getSelectedCalendar() {
        return mSelected;
    }

    boolean isInCurrentPage(Calendar calendar) {
        return calendar.getYear() == mYear && calendar.getMonth() == mMonth;
    }

    boolean isDrawn(Calendar calendar) {
        return !mOnlyCurrentMode || isInCurrentPage(calendar) || mWeekPager.getVisibility() == VISIBLE;
    }

    public int getCurYear() {
        return new Calendar().getYear();
    }

    public int getCurMonth() {
        return new Calendar().getMonth();
    }

    /** Days of the other months are neither drawn nor selectable. */
    public void setOnlyCurrentMode() {
        mOnlyCurrentMode = true;
        refresh();
    }

    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        mSchemeDates = schemeDates == null ? new HashMap<String, Calendar>() : schemeDates;
        refresh();
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthChangeListener = listener;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mSelectListener = listener;
    }

    // ---- paging ----

    private static Calendar day(int year, int month, int day) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(day);
        return c;
    }

    private Calendar item(Calendar c) {
        Calendar scheme = mSchemeDates.get(c.toString());
        if (scheme != null) {
            c.setScheme(scheme.getScheme());
            c.setSchemeColor(scheme.getSchemeColor());
        }
        return c;
    }

    /**
     * Weeks always begin on Sunday here, while the library can also start them on Monday or
     * Saturday through setWeekStarWithMon and setWeekStarWithSat.
     */
    private Calendar weekStart(Calendar c) {
        java.util.Calendar j = java.util.Calendar.getInstance();
        j.setTimeInMillis(c.getTimeInMillis());
        return c.add(1 - j.get(java.util.Calendar.DAY_OF_WEEK));
    }

    private void refresh() {
        Calendar first = weekStart(day(mYear, mMonth, 1));
        List<Calendar> month = new ArrayList<>(42);
        for (int i = 0; i < 42; i++) month.add(item(first.add(i)));
        Calendar start = weekStart(mWeekAnchor);
        List<Calendar> week = new ArrayList<>(7);
        for (int i = 0; i < 7; i++) week.add(item(start.add(i)));
        if (mMonthView != null) {
            mMonthView.mItems = month;
            mMonthView.invalidate();
        }
        if (mWeekView != null) {
            mWeekView.mItems = week;
            mWeekView.invalidate();
        }
    }

    private void showMonth(int year, int month, Calendar select) {
        boolean changed = year != mYear || month != mMonth;
        mYear = year;
        mMonth = month;
        if (select != null) {
            mSelected = select;
            mWeekAnchor = select;
        }
        refresh();
        if (changed && mMonthChangeListener != null) mMonthChangeListener.onMonthChange(year, month);
        if (select != null && mSelectListener != null) mSelectListener.onCalendarSelect(item(select), false);
    }

    private void moveMonth(int delta) {
        if (mWeekPager.getVisibility() == VISIBLE) {
            mWeekAnchor = weekStart(mWeekAnchor).add(7 * delta);
            Calendar anchor = mWeekAnchor;
            showMonth(anchor.getYear(), anchor.getMonth(), anchor);
            return;
        }
        int index = mYear * 12 + (mMonth - 1) + delta;
        int year = index / 12, month = index % 12 + 1;
        Calendar today = new Calendar();
        showMonth(year, month, today.getYear() == year && today.getMonth() == month ? today : day(year, month, 1));
    }

    public void scrollToCurrent(boolean smoothScroll) {
        Calendar today = new Calendar();
        showMonth(today.getYear(), today.getMonth(), today);
    }

    /**
     * smoothScroll is ignored and the new page appears at once, unlike the library, which animates
     * its pager when the flag is true.
     */
    public void scrollToNext(boolean smoothScroll) {
        moveMonth(1);
    }

    public void scrollToPre(boolean smoothScroll) {
        moveMonth(-1);
    }

    public void Gp() {
        mWeekAnchor = isInCurrentPage(mSelected) ? mSelected : day(mYear, mMonth, 1);
        refresh();
    }

    void onDayClicked(Calendar calendar) {
        if (mOnlyCurrentMode && mWeekPager.getVisibility() != VISIBLE && !isInCurrentPage(calendar)) return;
        mSelected = calendar;
        mWeekAnchor = calendar;
        if (!isInCurrentPage(calendar)) {
            mYear = calendar.getYear();
            mMonth = calendar.getMonth();
            if (mMonthChangeListener != null) mMonthChangeListener.onMonthChange(mYear, mMonth);
        }
        refresh();
        if (mSelectListener != null) mSelectListener.onCalendarSelect(calendar, true);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnCalendarSelectListener {
        /**
         * This stub keeps no date range, so it never calls onCalendarOutOfRange, whereas the
         * library calls it when a day outside setRange is tapped.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }
}
