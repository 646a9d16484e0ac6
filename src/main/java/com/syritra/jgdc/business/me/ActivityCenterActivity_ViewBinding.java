/*
 * Looks up the toolbar, the tab strip and the pager in the activity's layout and stores them in
 * its fields. unbind clears them and throws if it is called a second time.
 */
package com.syritra.jgdc.business.me;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.syritra.jgdc.R;

public class ActivityCenterActivity_ViewBinding implements Unbinder {
  public ActivityCenterActivity target;

  @UiThread
  public ActivityCenterActivity_ViewBinding(ActivityCenterActivity target) {
    // Searches the window's decor view, so setContentView must already have run. onCreate calls it
    // before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityCenterActivity_ViewBinding(ActivityCenterActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or if the view has another type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSegmentTab = Utils.findRequiredViewAsType(source, R.id.segment_tab, "field 'mSegmentTab'", SegmentTabLayout.class);
    target.mVpContainer = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'mVpContainer'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mSegmentTab = null;
    target.mVpContainer = null;
  }
}
