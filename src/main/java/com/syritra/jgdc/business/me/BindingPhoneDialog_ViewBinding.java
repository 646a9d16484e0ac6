/*
 * Binds the views of a phone-binding dialog layout to fields of a BindingPhoneDialog and attaches
 * click handlers, then undoes all of it in unbind. The constructor looks up each required view
 * under the given root view and casts it to the widget type the target field expects. The close,
 * get-code and submit views are also kept in fields of this binding so their listeners can be
 * removed later. Call unbind exactly once after construction; a second call throws.
 */
package com.syritra.jgdc.business.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritra.jgdc.R;

import app.me.callback.BindingPhoneViewClickListener;
import app.me.callback.BindingPhoneViewClickListener2;
import app.me.callback.BindingPhoneViewClickListener3;

public class BindingPhoneDialog_ViewBinding implements Unbinder {
  public BindingPhoneDialog target;

  public View btnCloseView;

  public View btnGetSmsCodeView;

  public View btnSubmitView;

  @UiThread
  public BindingPhoneDialog_ViewBinding(BindingPhoneDialog target, View source) {
    this.target = target;

    View view;
    // The description string becomes part of the error message when no view with this id exists in
    // the layout, so a missing id fails here rather than at first click.
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'mBtnClose' and method 'onViewClicked'");
    target.mBtnClose = Utils.castView(view, R.id.btn_close, "field 'mBtnClose'", ImageView.class);
    // The raw view is kept here because unbind sets the target's typed fields to null before it
    // detaches the listeners.
    btnCloseView = view;
    // Each listener is given both this binding and the dialog, so clicks reach the dialog's
    // onViewClicked while the binding is live.
    view.setOnClickListener(new BindingPhoneViewClickListener(this, target));
    target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mTvDescription'", TextView.class);
    target.mSpinnerArea = Utils.findRequiredViewAsType(source, R.id.spinner_area, "field 'mSpinnerArea'", AppCompatSpinner.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'mEtSmsCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_sms_code, "field 'mBtnGetSmsCode' and method 'onViewClicked'");
    target.mBtnGetSmsCode = Utils.castView(view, R.id.btn_get_sms_code, "field 'mBtnGetSmsCode'", TextView.class);
    btnGetSmsCodeView = view;
    view.setOnClickListener(new BindingPhoneViewClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new BindingPhoneViewClickListener3(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    BindingPhoneDialog target = this.target;
    // A cleared target marks the binding as already unbound, which makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnClose = null;
    target.mTvDescription = null;
    target.mSpinnerArea = null;
    target.mEtPhone = null;
    target.mEtSmsCode = null;
    target.mBtnGetSmsCode = null;
    target.mBtnSubmit = null;

    // Listeners are removed so the views no longer hold references back to the dialog through this
    // binding.
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    btnGetSmsCodeView.setOnClickListener(null);
    btnGetSmsCodeView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
