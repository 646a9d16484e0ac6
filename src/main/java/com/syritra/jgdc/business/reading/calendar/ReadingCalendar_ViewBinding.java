/*
 * Fills ReadingCalendar's title and calendar fields from a source view. It gives the previous and
 * next month buttons separate listener objects built from this binder and the view. It keeps the
 * buttons so that unbind can detach their listeners and clear the fields once.
 */
package com.syritra.jgdc.business.reading.calendar;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.syritra.jgdc.R;

import app.reading.calendar.listener.ReadingCalendarPrimaryClickListener;
import app.reading.calendar.listener.ReadingCalendarSecondaryClickListener;

public class ReadingCalendar_ViewBinding implements Unbinder {
  public ReadingCalendar target;

  public View previousMonthView;

  public View nextMonthView;

  @UiThread
  public ReadingCalendar_ViewBinding(ReadingCalendar target) {
    // With no separate source, the view itself is searched for its children.
    this(target, target);
  }

  @UiThread
  public ReadingCalendar_ViewBinding(ReadingCalendar target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.mTvCurrentMonthYear = Utils.findRequiredViewAsType(source, R.id.tv_current_month_year, "field 'mTvCurrentMonthYear'", TextView.class);
    target.mCalendar = Utils.findRequiredViewAsType(source, R.id.calendar, "field 'mCalendar'", CalendarView.class);
    view = Utils.findRequiredView(source, R.id.btn_previous_month, "method 'onViewClicked'");
    previousMonthView = view;
    view.setOnClickListener(new ReadingCalendarPrimaryClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_next_month, "method 'onViewClicked'");
    nextMonthView = view;
    view.setOnClickListener(new ReadingCalendarSecondaryClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadingCalendar target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCurrentMonthYear = null;
    target.mCalendar = null;

    // Detaching both listeners drops the references they hold to this binder and the calendar
    // view.
    previousMonthView.setOnClickListener(null);
    previousMonthView = null;
    nextMonthView.setOnClickListener(null);
    nextMonthView = null;
  }
}
