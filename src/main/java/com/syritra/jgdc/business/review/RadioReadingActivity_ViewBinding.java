/*
 * Connects RadioReadingActivity's six view fields to views found by id under a root view, failing
 * at once if a view is missing or has the wrong type. It also routes filter-button clicks to
 * onViewClicked through a debouncing listener. unbind nulls every field and detaches that
 * listener, and a second call throws.
 */
package com.syritra.jgdc.business.review;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syritra.jgdc.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RadioReadingActivity_ViewBinding implements Unbinder {
  public RadioReadingActivity target;
  /**
   * Holds the filter button so that unbind can remove its click listener after the activity's
   * fields are cleared.
   */
  public View view2131296392;

  @UiThread
  public RadioReadingActivity_ViewBinding(RadioReadingActivity target) {
    // Uses the window's decor view as the lookup root, so it must run after the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RadioReadingActivity_ViewBinding(final RadioReadingActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'mTvLabel'", TextView.class);
    // One lookup serves both the mBtnFilter field and the onViewClicked click binding, and the
    // message names both for the failure case.
    view = Utils.findRequiredView(source, R.id.btn_filter, "field 'mBtnFilter' and method 'onViewClicked'");
    target.mBtnFilter = Utils.castView(view, R.id.btn_filter, "field 'mBtnFilter'", TextView.class);
    view2131296392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mRlReadingFilter = Utils.findRequiredViewAsType(source, R.id.rl_reading_filter, "field 'mRlReadingFilter'", RelativeLayout.class);
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RadioReadingActivity target = this.target;
    // A second unbind finds target already null and throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvLabel = null;
    target.mBtnFilter = null;
    target.mRlReadingFilter = null;
    target.mSrlRefresh = null;
    target.mRvContent = null;

    view2131296392.setOnClickListener(null);
    view2131296392 = null;
  }
}
