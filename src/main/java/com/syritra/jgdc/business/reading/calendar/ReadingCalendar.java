/*
 * Compound view that wraps a month calendar with a month-year title and previous and next buttons.
 * The constructor inflates and binds the layout, then installs listeners. These keep the title in
 * step with the shown month, and a tap on the title scrolls back to the current date. Binding is
 * released on detach and redone on reattach, so the public methods return early while fields are
 * null.
 */
package com.syritra.jgdc.business.reading.calendar;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.haibin.calendarview.CalendarView;
import com.syritra.jgdc.R;

import com.haibin.calendarview.Calendar;

import java.util.Map;

public class ReadingCalendar extends ConstraintLayout {

    @BindView(R.id.tv_current_month_year)
    public TextView mTvCurrentMonthYear;
    @BindView(R.id.calendar)
    public CalendarView mCalendar;

    public Unbinder unbinder;

    public ReadingCalendar(Context context) {
        this(context, null);
    }

    public ReadingCalendar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReadingCalendar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initViews must run first: initListeners dereferences mTvCurrentMonthYear without a null
        // check.
        initViews();
        initListeners();
    }

    private void initListeners() {
        if (mCalendar != null) {
            mCalendar.setOnMonthChangeListener((year, month) -> {
                if (mTvCurrentMonthYear == null) {
                    return;
                }
                // The month is 1-based, so month 3 reads index 2 of the months array, followed by
                // two spaces and the year.
                mTvCurrentMonthYear.setText(String.format("%s  %s",
                        getResources().getStringArray(R.array.months)[month - 1], year));
            });
        }
        mTvCurrentMonthYear.setOnClickListener(v -> {
            if (mCalendar != null) {
                mCalendar.scrollToCurrent(true);
            }
        });
    }

    private void initViews() {
        // With attachToRoot true, inflate returns this view, so the binding targets this view's
        // own children.
        unbinder = ButterKnife.bind(LayoutInflater.from(getContext()).inflate(R.layout.custom_view_reading_calendar, this, true));
        mCalendar.setOnlyCurrentMode();
    }

    public void scrollToCurrent() {
        if (mCalendar == null) {
            return;
        }
        mCalendar.scrollToCurrent(true);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // After a detach has cleared the binding, a reattach binds again so the fields are usable;
        // the check skips the first attach, which the constructor already bound.
        if (unbinder == null) {
            unbinder = ButterKnife.bind(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unbinding nulls mCalendar and mTvCurrentMonthYear, which is why the other methods check
        // for null.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @OnClick({R.id.btn_previous_month, R.id.btn_next_month})
    public void onViewClicked(View view) {
        if (mCalendar == null) {
            return;
        }

        // Ids other than the two buttons are ignored.
        switch (view.getId()) {
            case R.id.btn_next_month:
                mCalendar.scrollToNext(true);
                break;
            case R.id.btn_previous_month:
                mCalendar.scrollToPre(true);
                break;
        }
    }

    public void setCalendarData(Map<String, Calendar> map) {
        if (mCalendar == null) {
            return;
        }

        mCalendar.setSchemeDate(map);
    }
}
