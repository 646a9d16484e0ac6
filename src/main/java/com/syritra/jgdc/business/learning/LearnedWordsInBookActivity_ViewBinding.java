/*
 * Binds the toolbar, the pager and the segment tab of LearnedWordsInBookActivity into its fields,
 * without attaching any listeners, and nulls them again on unbind. The one-argument constructor
 * uses the window's decor view as the root. A second unbind throws because target is already
 * cleared.
 */
package com.syritra.jgdc.business.learning;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.syritra.jgdc.R;

public class LearnedWordsInBookActivity_ViewBinding implements Unbinder {
  public LearnedWordsInBookActivity target;

  @UiThread
  public LearnedWordsInBookActivity_ViewBinding(LearnedWordsInBookActivity target) {
    // The decor view covers the whole window content, so all three ids are searched there.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearnedWordsInBookActivity_ViewBinding(LearnedWordsInBookActivity target, View source) {
    this.target = target;

    // Each required lookup throws with its quoted description if the id is missing or the view has
    // another type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mVpContainer = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'mVpContainer'", ViewPager.class);
    target.mSegmentTab = Utils.findRequiredViewAsType(source, R.id.segment_tab, "field 'mSegmentTab'", SegmentTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnedWordsInBookActivity target = this.target;
    // A repeated unbind throws here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mVpContainer = null;
    target.mSegmentTab = null;
  }
}
