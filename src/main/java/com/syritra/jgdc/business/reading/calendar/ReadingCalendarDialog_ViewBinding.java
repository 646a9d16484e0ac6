/*
 * Looks up the dialog's calendar view and close button in the inflated source view and fills the
 * target's field. It gives the button a click listener built from this binder and the dialog.
 * unbind undoes both and may run only once.
 */
package com.syritra.jgdc.business.reading.calendar;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritra.jgdc.R;

import app.reading.calendar.listener.CalendarDialogClickListener;

public class ReadingCalendarDialog_ViewBinding implements Unbinder {
  public ReadingCalendarDialog target;

  public View closeView;

  @UiThread
  public ReadingCalendarDialog_ViewBinding(ReadingCalendarDialog target, View source) {
    this.target = target;

    View view;
    target.mCalendar = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'mCalendar'", ReadingCalendar.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new CalendarDialogClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadingCalendarDialog target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCalendar = null;

    // Removing the listener releases the binder and dialog it holds.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
