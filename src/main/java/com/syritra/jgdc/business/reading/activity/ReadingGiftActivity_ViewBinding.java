/*
 * Binds the toolbar and five image views of a ReadingGiftActivity from its layout. It also
 * attaches a click listener to the fill-address button and keeps that button's view in
 * btnFillAddressView. The button is not stored on the activity, which binds only a click method to
 * it, so this binding keeps its own reference. unbind nulls each bound field, detaches that
 * listener and may run only once.
 */
package com.syritra.jgdc.business.reading.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritra.jgdc.R;

import app.reading.listener.ReadingGiftClickListener;

public class ReadingGiftActivity_ViewBinding implements Unbinder {
  public ReadingGiftActivity target;

  public View btnFillAddressView;

  @UiThread
  public ReadingGiftActivity_ViewBinding(ReadingGiftActivity target) {
    // The decor view is the root searched for every required view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadingGiftActivity_ViewBinding(ReadingGiftActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mIv0 = Utils.findRequiredViewAsType(source, R.id.iv_0, "field 'mIv0'", ImageView.class);
    target.mIv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'mIv1'", ImageView.class);
    target.mIv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'mIv2'", ImageView.class);
    target.mIv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'mIv3'", ImageView.class);
    target.mIv4 = Utils.findRequiredViewAsType(source, R.id.iv_4, "field 'mIv4'", ImageView.class);
    // Only a method is bound to this view, so the lookup's description names no field.
    view = Utils.findRequiredView(source, R.id.btn_fill_address, "method 'onViewClicked'");
    btnFillAddressView = view;
    view.setOnClickListener(new ReadingGiftClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadingGiftActivity target = this.target;
    // Throws on a second call, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mIv0 = null;
    target.mIv1 = null;
    target.mIv2 = null;
    target.mIv3 = null;
    target.mIv4 = null;

    // Detached through the saved view, which is the only reference this binding keeps to the
    // button.
    btnFillAddressView.setOnClickListener(null);
    btnFillAddressView = null;
  }
}
