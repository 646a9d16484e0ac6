/*
 * Connects AccountSecurityActivity to its layout. It finds the two rows, stores them in the
 * activity's fields and gives each one a click listener built with this binding and the activity.
 * unbind reverses every step and may run only once.
 */
package com.syritra.jgdc.business.me;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritra.jgdc.R;
import com.syritra.jgdc.business.me.widget.MeItemView;
import app.me.callback.AccountSecurityButtonListener;
import app.me.callback.AccountSecurityClickListener;

public class AccountSecurityActivity_ViewBinding implements Unbinder {
  public AccountSecurityActivity target;

  public View bindMobileNumberView;

  public View cancellationAccountView;

  @UiThread
  public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target) {
    // With no explicit root, views are searched in the whole window's decor view, so the layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the message names the field and the method that
    // need that view.
    view = Utils.findRequiredView(source, R.id.bind_mobile_number, "field 'mBindMobileNumber' and method 'onViewClicked'");
    target.mBindMobileNumber = Utils.castView(view, R.id.bind_mobile_number, "field 'mBindMobileNumber'", MeItemView.class);
    bindMobileNumberView = view;
    view.setOnClickListener(new AccountSecurityClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.cancellation_account, "field 'mCancellationAccount' and method 'onViewClicked'");
    target.mCancellationAccount = Utils.castView(view, R.id.cancellation_account, "field 'mCancellationAccount'", MeItemView.class);
    cancellationAccountView = view;
    view.setOnClickListener(new AccountSecurityButtonListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountSecurityActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBindMobileNumber = null;
    target.mCancellationAccount = null;

    // Clearing the listeners drops their references to this binding and to the activity.
    bindMobileNumberView.setOnClickListener(null);
    bindMobileNumberView = null;
    cancellationAccountView.setOnClickListener(null);
    cancellationAccountView = null;
  }
}
