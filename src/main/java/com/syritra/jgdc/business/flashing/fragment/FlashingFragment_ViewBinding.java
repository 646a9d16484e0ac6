/*
 * Connects FlashingFragment's fields to views in its layout: the constructor finds the title,
 * refresh layout, list, loading view and back button by id and assigns them. unbind sets the same
 * fields back to null and keeps no reference to the target.
 */
package com.syritra.jgdc.business.flashing.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritra.jgdc.R;
import com.syritra.jgdc.business.flashing.widget.LoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FlashingFragment_ViewBinding implements Unbinder {
  public FlashingFragment target;

  @UiThread
  public FlashingFragment_ViewBinding(FlashingFragment target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.can_content_view, "field 'mRvContent'", RecyclerView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", LoadingView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlashingFragment target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRefresh = null;
    target.mRvContent = null;
    target.mLoading = null;
    target.mIvBack = null;
  }
}
