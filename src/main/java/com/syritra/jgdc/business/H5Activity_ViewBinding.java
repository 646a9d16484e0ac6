/*
 * Looks up the H5 screen's title text, toolbar, action menu view and container layout and stores
 * them on the activity, then clears them again on unbind.
 */
package com.syritra.jgdc.business;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritra.jgdc.R;

public class H5Activity_ViewBinding implements Unbinder {
  public H5Activity target;

  @UiThread
  public H5Activity_ViewBinding(H5Activity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public H5Activity_ViewBinding(H5Activity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", Toolbar.class);
    target.mAmvMenu = Utils.findRequiredViewAsType(source, R.id.amv_menu, "field 'mAmvMenu'", ActionMenuView.class);
    target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    H5Activity target = this.target;
    // A second unbind finds target already cleared and throws instead of silently clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTitleBar = null;
    target.mAmvMenu = null;
    target.mFlContainer = null;
  }
}
