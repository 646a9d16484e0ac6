/*
 * Binds RememberingButtons for ButterKnife: it finds the required go-detail button, stores it in
 * the target's field and installs a RememberingButtonsClick listener. unbind clears the field and
 * the listener, and a second unbind throws IllegalStateException.
 */
package com.syritra.jgdc.business.learning.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritra.jgdc.R;

import app.learning.callback2.RememberingButtonsClick;

public class RememberingButtons_ViewBinding implements Unbinder {
  public RememberingButtons target;

  public View viewBtnGoDetail;

  @UiThread
  public RememberingButtons_ViewBinding(RememberingButtons target) {
    this(target, target);
  }

  @UiThread
  public RememberingButtons_ViewBinding(final RememberingButtons target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id; the quoted text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.btn_go_detail, "field 'mBtnGoDetail' and method 'onViewClicked'");
    target.mBtnGoDetail = Utils.castView(view, R.id.btn_go_detail, "field 'mBtnGoDetail'", Button.class);
    // Kept so unbind can detach the listener.
    viewBtnGoDetail = view;
    view.setOnClickListener(new RememberingButtonsClick(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    RememberingButtons target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnGoDetail = null;

    viewBtnGoDetail.setOnClickListener(null);
    viewBtnGoDetail = null;
  }
}
