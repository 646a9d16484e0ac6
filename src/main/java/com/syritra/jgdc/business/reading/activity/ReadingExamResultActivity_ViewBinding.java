/*
 * Binds the toolbar and result list of a ReadingExamResultActivity from its layout, and nulls them
 * again on unbind. Both the constructor and unbind are UI-thread calls.
 */
package com.syritra.jgdc.business.reading.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritra.jgdc.R;

public class ReadingExamResultActivity_ViewBinding implements Unbinder {
  public ReadingExamResultActivity target;

  @UiThread
  public ReadingExamResultActivity_ViewBinding(ReadingExamResultActivity target) {
    // Uses the window's decor view as the root for finding both required views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadingExamResultActivity_ViewBinding(ReadingExamResultActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRvResult = Utils.findRequiredViewAsType(source, R.id.rv_result, "field 'mRvResult'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadingExamResultActivity target = this.target;
    // Unbind works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRvResult = null;
  }
}
