/*
 * Wires the learning-mode dialog's views into the dialog. The constructor looks up the wheel and
 * the reminder text by id into the dialog's fields. It attaches click handlers to the cancel and
 * confirm buttons and keeps both buttons so unbind can later detach them. unbind reverses all of
 * this.
 */
package com.syritra.jgdc.business.learning;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lljjcoder.style.citypickerview.widget.wheel.WheelView;
import com.syritra.jgdc.R;

import app.learning.callback.LearningModeDialogClick1;
import app.learning.callback.LearningModeDialogClick2;

public class LearningModeActivity$Dialog_ViewBinding implements Unbinder {
  public LearningModeActivity.Dialog target;

  public View cancelButton;

  public View confirmButton;

  @UiThread
  public LearningModeActivity$Dialog_ViewBinding(final LearningModeActivity.Dialog target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType and findRequiredView throw if an id is missing under source, so the
    // dialog layout must contain the wheel, reminder, cancel and confirm ids.
    target.mWheelData = Utils.findRequiredViewAsType(source, R.id.wheel_data, "field 'mWheelData'", WheelView.class);
    target.mBtnCloseReminder = Utils.findRequiredViewAsType(source, R.id.btn_close_reminder, "field 'mBtnCloseReminder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    cancelButton = view;
    view.setOnClickListener(new LearningModeDialogClick1(this, target));
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    confirmButton = view;
    view.setOnClickListener(new LearningModeDialogClick2(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    LearningModeActivity.Dialog target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWheelData = null;
    target.mBtnCloseReminder = null;

    // Removing the listeners drops the handlers' references to this binding and the dialog before
    // the button fields are cleared.
    cancelButton.setOnClickListener(null);
    cancelButton = null;
    confirmButton.setOnClickListener(null);
    confirmButton = null;
  }
}
