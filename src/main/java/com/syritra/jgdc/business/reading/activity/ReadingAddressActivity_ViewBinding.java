/*
 * Binds the address screen's views onto the public fields of a ReadingAddressActivity and later
 * clears them again. The constructor finds each required view under a root view, casts it and
 * stores it in the matching target field. It also attaches a ReadingAddressClickListener to the
 * save button. unbind reverses all of this: it nulls the same fields and detaches that listener.
 * Construction has to come first, and unbind works only once per binding.
 */
package com.syritra.jgdc.business.reading.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritra.jgdc.R;
import com.syritra.jgdc.business.reading.widget.AddressItemView;

import app.reading.listener.ReadingAddressClickListener;

public class ReadingAddressActivity_ViewBinding implements Unbinder {
  public ReadingAddressActivity target;

  public View view2131296433;

  @UiThread
  public ReadingAddressActivity_ViewBinding(ReadingAddressActivity target) {
    // With no root given, the activity window's decor view is searched, so the activity's layout
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadingAddressActivity_ViewBinding(final ReadingAddressActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mItemConsignee = Utils.findRequiredViewAsType(source, R.id.item_consignee, "field 'mItemConsignee'", AddressItemView.class);
    target.mItemPhone = Utils.findRequiredViewAsType(source, R.id.item_phone, "field 'mItemPhone'", AddressItemView.class);
    target.mItemLocation = Utils.findRequiredViewAsType(source, R.id.item_location, "field 'mItemLocation'", AddressItemView.class);
    target.mItemAddress = Utils.findRequiredViewAsType(source, R.id.item_address, "field 'mItemAddress'", AddressItemView.class);
    view = Utils.findRequiredView(source, R.id.btn_save_to_use, "field 'mBtnSaveToUse' and method 'onViewClicked'");
    target.mBtnSaveToUse = Utils.castView(view, R.id.btn_save_to_use, "field 'mBtnSaveToUse'", Button.class);
    // The save button is kept here only so that unbind can remove its click listener later.
    view2131296433 = view;
    view.setOnClickListener(new ReadingAddressClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadingAddressActivity target = this.target;
    // The first call clears target, so any second call ends here with an exception instead of
    // touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mItemConsignee = null;
    target.mItemPhone = null;
    target.mItemLocation = null;
    target.mItemAddress = null;
    target.mBtnSaveToUse = null;

    // Detaching the listener drops its reference to this binding and the activity.
    view2131296433.setOnClickListener(null);
    view2131296433 = null;
  }
}
