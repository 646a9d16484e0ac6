/*
 * Binds the filter sheet's tag list, both option checkboxes and the spacer into its fields. It
 * sets click listeners, built from this binding and the sheet, on the close, reset and confirm
 * buttons. The caller supplies the root view to search, and a missing id or a view of the wrong
 * type makes construction fail. unbind clears those fields, detaches the button listeners and
 * drops the sheet, so a second call throws.
 */
package com.syritra.jgdc.business.reading.dialog;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Space;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.reading.dialog.listener.ReadingListFilterClickListener;
import app.reading.dialog.listener.ReadingListFilterSecondaryClickListener;
import app.reading.dialog.listener.ReadingListFilterTertiaryClickListener;

import com.syritra.jgdc.R;

public class ReadingListFilterSheet_ViewBinding implements Unbinder {
  public ReadingListFilterSheet target;

  public View view7f090079;

  public View view7f0900c4;

  public View view7f09007c;

  @UiThread
  public ReadingListFilterSheet_ViewBinding(ReadingListFilterSheet target, View source) {
    this.target = target;

    View view;
    // initView uses these fields without null checks, so they must be bound before it runs.
    target.mRvTags = Utils.findRequiredViewAsType(source, R.id.rv_tags, "field 'mRvTags'", RecyclerView.class);
    target.mCbGiven = Utils.findRequiredViewAsType(source, R.id.cb_given, "field 'mCbGiven'", CheckBox.class);
    target.mCbSubscribed = Utils.findRequiredViewAsType(source, R.id.cb_subscribed, "field 'mCbSubscribed'", CheckBox.class);
    target.mSpace = Utils.findRequiredViewAsType(source, R.id.space, "field 'mSpace'", Space.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onViewClicked'");
    view7f090079 = view;
    view.setOnClickListener(new ReadingListFilterClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onViewClicked'");
    view7f0900c4 = view;
    view.setOnClickListener(new ReadingListFilterSecondaryClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    view7f09007c = view;
    view.setOnClickListener(new ReadingListFilterTertiaryClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Kept in a local so the sheet's fields can be nulled after this.target is cleared.
    ReadingListFilterSheet target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvTags = null;
    target.mCbGiven = null;
    target.mCbSubscribed = null;
    target.mSpace = null;

    // Detaching the listeners drops the buttons' references back to this binding and the sheet.
    view7f090079.setOnClickListener(null);
    view7f090079 = null;
    view7f0900c4.setOnClickListener(null);
    view7f0900c4 = null;
    view7f09007c.setOnClickListener(null);
    view7f09007c = null;
  }
}
