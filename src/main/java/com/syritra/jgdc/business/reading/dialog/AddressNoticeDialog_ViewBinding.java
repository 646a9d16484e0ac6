/*
 * Wires the two buttons of AddressNoticeDialog's layout to click listeners built from this binding
 * and the dialog. It keeps the button views so unbind can detach them, and it must be built after
 * the dialog's content is set, since a lookup for an absent id fails.
 */
package com.syritra.jgdc.business.reading.dialog;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.reading.dialog.listener.AddressNoticeClickListener;
import app.reading.dialog.listener.AddressNoticeSecondaryClickListener;

import com.syritra.jgdc.R;

public class AddressNoticeDialog_ViewBinding implements Unbinder {
  public AddressNoticeDialog target;

  public View view7f090083;

  public View view7f09007c;

  @UiThread
  public AddressNoticeDialog_ViewBinding(AddressNoticeDialog target) {
    // The one-argument form searches the dialog window's decor view, so the window must already
    // exist.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressNoticeDialog_ViewBinding(final AddressNoticeDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_dismiss, "method 'onViewClicked'");
    view7f090083 = view;
    view.setOnClickListener(new AddressNoticeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    view7f09007c = view;
    view.setOnClickListener(new AddressNoticeSecondaryClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090083.setOnClickListener(null);
    view7f090083 = null;
    view7f09007c.setOnClickListener(null);
    view7f09007c = null;
  }
}
