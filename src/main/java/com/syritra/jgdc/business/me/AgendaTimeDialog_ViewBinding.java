/*
 * Binds AgendaTimeDialog's wheel field and gives the cancel, confirm and close-reminder buttons
 * one click listener each. Every listener is built with this binding and the dialog. The button
 * views are kept so that unbind can remove their listeners.
 */
package com.syritra.jgdc.business.me;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lljjcoder.style.citypickerview.widget.wheel.WheelView;
import com.syritra.jgdc.R;
import app.me.callback.AgendaTimeDialogClickListener2;
import app.me.callback.AgendaTimeDialogClickListener3;
import app.me.callback.AgendaTimeDialogClickListener;

public class AgendaTimeDialog_ViewBinding implements Unbinder {
  public AgendaTimeDialog target;

  public View cancelView;

  public View confirmView;

  public View closeReminderView;

  @UiThread
  public AgendaTimeDialog_ViewBinding(AgendaTimeDialog target, View source) {
    this.target = target;

    target.mWheelData = Utils.findRequiredViewAsType(source, R.id.wheel_data, "field 'mWheelData'", WheelView.class);
    View view;
    // The buttons are required but have no field, so only the method name appears in the error.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new AgendaTimeDialogClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new AgendaTimeDialogClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.btn_close_reminder, "method 'onViewClicked'");
    closeReminderView = view;
    view.setOnClickListener(new AgendaTimeDialogClickListener3(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    AgendaTimeDialog target = this.target;
    // Guards against unbinding twice: the target is cleared first, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWheelData = null;

    // Removing the listeners drops their references to the binding and the dialog.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    closeReminderView.setOnClickListener(null);
    closeReminderView = null;
  }
}
