/*
 * Connects ReviewCompletedActivity's toolbar and two label fields by id, failing at once on a
 * missing or mistyped view. It also gives the share and again buttons debouncing click listeners
 * that both call onViewClicked with the clicked view, which lets the activity switch on the id.
 * unbind clears the fields and both listeners, and throws if called twice.
 */
package com.syritra.jgdc.business.review;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syritra.jgdc.R;

public class ReviewCompletedActivity_ViewBinding implements Unbinder {
  public ReviewCompletedActivity target;

  /**
   * Holds the share button so unbind can detach its listener.
   */
  public View view2131296457;

  /**
   * Holds the again button for the same reason.
   */
  public View view2131296354;

  @UiThread
  public ReviewCompletedActivity_ViewBinding(ReviewCompletedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReviewCompletedActivity_ViewBinding(final ReviewCompletedActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvWordCount = Utils.findRequiredViewAsType(source, R.id.tv_eliminate_word_count, "field 'mTvWordCount'", TextView.class);
    target.mTvTimeCost = Utils.findRequiredViewAsType(source, R.id.tv_elimination_time_cost, "field 'mTvTimeCost'", TextView.class);
    // The share button is found only for its click binding, so no activity field is set for it.
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onViewClicked'");
    view2131296457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_again, "method 'onViewClicked'");
    view2131296354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewCompletedActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvWordCount = null;
    target.mTvTimeCost = null;

    view2131296457.setOnClickListener(null);
    view2131296457 = null;
    view2131296354.setOnClickListener(null);
    view2131296354 = null;
  }
}
