/*
 * Finds ExamActivity's toolbar, progress bar and label, illustration image and Selection widget by
 * ID in a source view and assigns them to its fields. unbind nulls those fields and clears the
 * stored target, so it may run only once per binding.
 */
package com.syritra.jgdc.business.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritra.jgdc.R;
import com.syritra.jgdc.business.learning.widget.Selection;

public class ExamActivity_ViewBinding implements Unbinder {
  public ExamActivity target;

  @UiThread
  public ExamActivity_ViewBinding(ExamActivity target) {
    // The root is the window's decor view, so each ID must exist in the activity's layout.
    // findRequiredViewAsType fails when a view is missing or has another type.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamActivity_ViewBinding(ExamActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
    target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
    target.mIvIllustration = Utils.findRequiredViewAsType(source, R.id.iv_illustration, "field 'mIvIllustration'", ImageView.class);
    target.mSelection = Utils.findRequiredViewAsType(source, R.id.selection, "field 'mSelection'", Selection.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamActivity target = this.target;
    // A second call sees target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mProgress = null;
    target.mTvProgress = null;
    target.mIvIllustration = null;
    target.mSelection = null;
  }
}
