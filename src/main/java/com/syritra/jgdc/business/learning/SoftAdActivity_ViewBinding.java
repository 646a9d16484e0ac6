/*
 * Connects SoftAdActivity's views to its fields, hooks up the buy button, and undoes both on
 * unbind. The one-argument constructor uses the window's decor view as the search root. The
 * two-argument constructor looks up each view by id, failing if a view is absent or of the wrong
 * type, and sets a SoftAdClickListener on btn_go_buy. unbind may run only once: it nulls target
 * first, so a second call throws.
 */
package com.syritra.jgdc.business.learning;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritra.jgdc.R;

import app.learning.callback.SoftAdClickListener;

public class SoftAdActivity_ViewBinding implements Unbinder {
  public SoftAdActivity target;

  /**
   * Kept so unbind can detach the button's click listener, because the activity has no field for
   * this button.
   */
  public View mBtnGoBuy;

  @UiThread
  public SoftAdActivity_ViewBinding(SoftAdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SoftAdActivity_ViewBinding(final SoftAdActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", Toolbar.class);
    target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlContainer'", FrameLayout.class);
    mBtnGoBuy = Utils.findRequiredView(source, R.id.btn_go_buy, "method 'onViewClicked'");
    mBtnGoBuy.setOnClickListener(new SoftAdClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SoftAdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTitleBar = null;
    target.mFlContainer = null;

    mBtnGoBuy.setOnClickListener(null);
    mBtnGoBuy = null;
  }
}
