/*
 * Binds CoinRecordActivity's toolbar, sliding tab bar and pager by id, each one required and cast
 * to its type, and clears those fields again on unbind.
 */
package com.syritra.jgdc.business.me;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.syritra.jgdc.R;

public class CoinRecordActivity_ViewBinding implements Unbinder {
  private CoinRecordActivity target;

  public CoinRecordActivity_ViewBinding(CoinRecordActivity target, View source) {
    this.target = target;

    // Each lookup fails if its view is absent from the layout or is of another type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSlidingTab = Utils.findRequiredViewAsType(source, R.id.sliding_tab, "field 'mSlidingTab'", SlidingTabLayout.class);
    target.mVpContainer = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'mVpContainer'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CoinRecordActivity target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mSlidingTab = null;
    target.mVpContainer = null;
  }
}
