/*
 * Binds the toolbar, refresh layout and list of a PrizeRecordActivity to its layout views and
 * clears them again in unbind. No view here gets a click listener, so unbind only drops the target
 * and nulls these three fields, and it throws if called a second time.
 */
package com.syritra.jgdc.business.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritra.jgdc.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PrizeRecordActivity_ViewBinding implements Unbinder {
  public PrizeRecordActivity target;

  @UiThread
  public PrizeRecordActivity_ViewBinding(PrizeRecordActivity target) {
    // Searches the whole window through its decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrizeRecordActivity_ViewBinding(PrizeRecordActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrizeRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRefresh = null;
    target.mRvContent = null;
  }
}
