/*
 * Connects a RedeemActivity's fields and its two clickable buttons to the views of its layout, and
 * undoes this in unbind. The confirm button is stored both as the activity's Button field and, as
 * a plain View, here for listener removal. The clear-code button is click-only and kept only here.
 * Each button gets its own listener object built from this binding and the activity.
 */
package com.syritra.jgdc.business.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritra.jgdc.R;

import app.me.callback.RedeemClickListener;
import app.me.callback.RedeemClickListener2;

public class RedeemActivity_ViewBinding implements Unbinder {
  public RedeemActivity target;

  public View viewConfirmRedeem;

  public View viewClearCode;

  @UiThread
  public RedeemActivity_ViewBinding(RedeemActivity target) {
    // The one-argument form searches from the window's decor view, so it works only after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedeemActivity_ViewBinding(final RedeemActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvLabelRedeem = Utils.findRequiredViewAsType(source, R.id.tv_label_redeem, "field 'mTvLabelRedeem'", TextView.class);
    target.mEtRedeem = Utils.findRequiredViewAsType(source, R.id.et_redeem, "field 'mEtRedeem'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm_redeem, "field 'mBtnConfirmRedeem' and method 'onViewClicked'");
    target.mBtnConfirmRedeem = Utils.castView(view, R.id.btn_confirm_redeem, "field 'mBtnConfirmRedeem'", Button.class);
    viewConfirmRedeem = view;
    view.setOnClickListener(new RedeemClickListener(this, target));
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_clear_code, "method 'onViewClicked'");
    viewClearCode = view;
    view.setOnClickListener(new RedeemClickListener2(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target first makes a repeated unbind throw. The listener views are then detached
    // before being forgotten, which assumes the constructor completed.
    RedeemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvLabelRedeem = null;
    target.mEtRedeem = null;
    target.mBtnConfirmRedeem = null;
    target.mTvTitle = null;

    viewConfirmRedeem.setOnClickListener(null);
    viewConfirmRedeem = null;
    viewClearCode.setOnClickListener(null);
    viewClearCode = null;
  }
}
