/*
 * Looks up ReadingFragment's views by id, assigns them to its fields, and routes taps on four
 * views to onViewClicked. unbind undoes both steps. A required lookup throws when the id is
 * missing or the view has the wrong type, so the layout must contain every id here.
 */
package com.syritra.jgdc.business.reading.fragment;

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

public class ReadingFragment_ViewBinding implements Unbinder {
  public ReadingFragment target;

  /**
   * Kept only so unbind can clear their click listeners. The calendar and filter buttons have no
   * field in the fragment.
   */
  public View fakeFilterClickView;
  public View btnGiftView;
  public View btnCalendarView;
  public View btnFilterView;

  @UiThread
  public ReadingFragment_ViewBinding(final ReadingFragment target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvToday = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'mTvToday'", TextView.class);
    target.mTvTodayTitle = Utils.findRequiredViewAsType(source, R.id.tv_today_title, "field 'mTvTodayTitle'", TextView.class);
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fake_filter, "field 'mFakeFilterView' and method 'onViewClicked'");
    target.mFakeFilterView = Utils.castView(view, R.id.fake_filter, "field 'mFakeFilterView'", RelativeLayout.class);
    fakeFilterClickView = view;
    // The debouncing listener drops a tap that arrives before the previous tap has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvFilterLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'mTvFilterLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_gift, "field 'mBtnGift' and method 'onViewClicked'");
    target.mBtnGift = Utils.castView(view, R.id.btn_gift, "field 'mBtnGift'", TextView.class);
    btnGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_calendar, "method 'onViewClicked'");
    btnCalendarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_filter, "method 'onViewClicked'");
    btnFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadingFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvTitle = null;
    target.mTvToday = null;
    target.mTvTodayTitle = null;
    target.mRvContent = null;
    target.mRefresh = null;
    target.mFakeFilterView = null;
    target.mTvFilterLabel = null;
    target.mBtnGift = null;

    // Removing the listeners drops their reference to the fragment, so the views no longer call
    // into it.
    fakeFilterClickView.setOnClickListener(null);
    fakeFilterClickView = null;
    btnGiftView.setOnClickListener(null);
    btnGiftView = null;
    btnCalendarView.setOnClickListener(null);
    btnCalendarView = null;
    btnFilterView.setOnClickListener(null);
    btnFilterView = null;
  }
}
