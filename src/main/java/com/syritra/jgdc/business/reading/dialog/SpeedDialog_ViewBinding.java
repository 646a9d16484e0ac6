/*
 * Binds the speed dialog's wheel into mWheelData and sets listeners, built from this binding and
 * the dialog, on the cancel and confirm buttons. unbind clears the wheel field, detaches both
 * listeners and drops the dialog, and calling it twice throws.
 */
package com.syritra.jgdc.business.reading.dialog;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.reading.dialog.listener.SpeedDialogClickListener;
import app.reading.dialog.listener.SpeedDialogSecondaryClickListener;

import com.lljjcoder.style.citypickerview.widget.wheel.WheelView;
import com.syritra.jgdc.R;

public class SpeedDialog_ViewBinding implements Unbinder {
  public SpeedDialog target;

  public View view7f09006e;

  public View view7f09007c;

  @UiThread
  public SpeedDialog_ViewBinding(final SpeedDialog target, View source) {
    this.target = target;

    View view;
    // initView uses this field right away, so construction fails here if wheel_data is missing or
    // is not a WheelView.
    target.mWheelData = Utils.findRequiredViewAsType(source, R.id.wheel_data, "field 'mWheelData'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    view7f09006e = view;
    view.setOnClickListener(new SpeedDialogClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    view7f09007c = view;
    view.setOnClickListener(new SpeedDialogSecondaryClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Kept in a local so the dialog's field can be nulled after this.target is cleared.
    SpeedDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWheelData = null;

    view7f09006e.setOnClickListener(null);
    view7f09006e = null;
    view7f09007c.setOnClickListener(null);
    view7f09007c = null;
  }
}
