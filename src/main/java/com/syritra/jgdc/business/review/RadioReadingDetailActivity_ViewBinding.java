/*
 * Connects RadioReadingDetailActivity's toolbar field to the required toolbar view under a root
 * view, failing at once if it is missing or has the wrong type. unbind nulls the field and throws
 * if called a second time.
 */
package com.syritra.jgdc.business.review;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritra.jgdc.R;

public class RadioReadingDetailActivity_ViewBinding implements Unbinder {
  public RadioReadingDetailActivity target;

  @UiThread
  public RadioReadingDetailActivity_ViewBinding(RadioReadingDetailActivity target) {
    // Uses the window's decor view as the root, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RadioReadingDetailActivity_ViewBinding(RadioReadingDetailActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RadioReadingDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
  }
}
