/*
 * Looks up TodayLearnedActivity's toolbar, list and card container by id and assigns them to its
 * fields, then nulls them again on unbind. Each lookup fails if the view is absent or not of the
 * declared type. The one-argument constructor searches from the window's decor view. No click
 * listeners are set, so unbind only clears fields; because it nulls target first, a second unbind
 * throws.
 */
package com.syritra.jgdc.business.learning;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritra.jgdc.R;
import com.syritra.jgdc.business.learning.widget.CardContainer;

public class TodayLearnedActivity_ViewBinding implements Unbinder {
  public TodayLearnedActivity target;

  @UiThread
  public TodayLearnedActivity_ViewBinding(TodayLearnedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TodayLearnedActivity_ViewBinding(TodayLearnedActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRvTodayLearned = Utils.findRequiredViewAsType(source, R.id.rv_today_learned, "field 'mRvTodayLearned'", RecyclerView.class);
    target.mCvContainer = Utils.findRequiredViewAsType(source, R.id.cv_container, "field 'mCvContainer'", CardContainer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayLearnedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRvTodayLearned = null;
    target.mCvContainer = null;
  }
}
