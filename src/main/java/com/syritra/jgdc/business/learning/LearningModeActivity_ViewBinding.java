/*
 * Binds the learning-mode screen's toolbar and mode item into the activity's fields and attaches a
 * LearningModeClick handler to the mode item. It keeps that view so unbind can detach the handler
 * and clear the fields, and unbind throws if it is called a second time.
 */
package com.syritra.jgdc.business.learning;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritra.jgdc.R;
import com.syritra.jgdc.business.me.widget.MeItemView;

import app.learning.callback.LearningModeClick;

public class LearningModeActivity_ViewBinding implements Unbinder {
  public LearningModeActivity target;

  public View itemModeView;

  @UiThread
  public LearningModeActivity_ViewBinding(LearningModeActivity target) {
    // Without an explicit root, views are looked up under the window's decor view, so the content
    // view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearningModeActivity_ViewBinding(final LearningModeActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.item_mode, "field 'mItemMode' and method 'onViewClicked'");
    // The same view serves as both the field and the click target, and castView requires it to be
    // a MeItemView.
    target.mItemMode = Utils.castView(view, R.id.item_mode, "field 'mItemMode'", MeItemView.class);
    itemModeView = view;
    view.setOnClickListener(new LearningModeClick(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    LearningModeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mItemMode = null;

    itemModeView.setOnClickListener(null);
    itemModeView = null;
  }
}
