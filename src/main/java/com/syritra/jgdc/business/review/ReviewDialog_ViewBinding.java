/*
 * Binds ReviewDialog's annotated fields to views found in a source view and wires the confirm
 * button's click listener. unbind later clears those fields and the listener, so the views no
 * longer refer to the dialog. Each instance binds once, and a second unbind throws.
 */
package com.syritra.jgdc.business.review;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritra.jgdc.R;

import app.review.listeners.ReviewDialogClickListener;

public class ReviewDialog_ViewBinding implements Unbinder {
  public ReviewDialog target;

  public View viewBtnConfirm;

  @UiThread
  public ReviewDialog_ViewBinding(ReviewDialog target) {
    // With no source given, lookups start from the dialog window's decor view, so the dialog's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReviewDialog_ViewBinding(final ReviewDialog target, View source) {
    this.target = target;

    View view;
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'mTvAttention'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    // Kept separately so that unbind can remove the click listener even after the target's field
    // has been nulled.
    viewBtnConfirm = view;
    view.setOnClickListener(new ReviewDialogClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
    target.mTvAttention = null;
    target.mBtnConfirm = null;

    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
  }
}
