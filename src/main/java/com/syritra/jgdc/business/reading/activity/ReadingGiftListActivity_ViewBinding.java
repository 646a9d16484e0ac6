/*
 * Binds the toolbar and content list of a ReadingGiftListActivity from its layout, and nulls them
 * on unbind. No click listeners are attached, so no extra views need to be kept.
 */
package com.syritra.jgdc.business.reading.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritra.jgdc.R;

public class ReadingGiftListActivity_ViewBinding implements Unbinder {
  public ReadingGiftListActivity target;

  @UiThread
  public ReadingGiftListActivity_ViewBinding(ReadingGiftListActivity target) {
    // Searches from the window's decor view for both required views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadingGiftListActivity_ViewBinding(ReadingGiftListActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadingGiftListActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRvContent = null;
  }
}
