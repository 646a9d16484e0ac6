/*
 * Binds ExamCompletedActivity's views. The constructor looks up each required view by id in the
 * source view, casts it into the activity's field, and attaches a click listener to each of the
 * three buttons. It keeps those buttons so unbind can detach their listeners. unbind clears the
 * activity's fields and the listeners and may be called only once.
 */
package com.syritra.jgdc.business.me;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritra.jgdc.R;
import com.syritra.jgdc.business.me.widget.CircleRateView;

import app.me.callback.ExamCompletedClickListener;
import app.me.callback.ExamCompletedClickListener2;
import app.me.callback.ExamCompletedClickListener3;

public class ExamCompletedActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value is how a second unbind is detected.
   */
  public ExamCompletedActivity target;

  /**
   * Held only so unbind can remove the listener; the same view is also stored in target.mBtnShare.
   */
  public View btnShareView;

  public View btnAgainView;

  public View btnCheckWrongWordsView;

  @UiThread
  public ExamCompletedActivity_ViewBinding(ExamCompletedActivity target) {
    // Uses the window's decor view as the root, so ids are searched in the whole activity layout;
    // this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamCompletedActivity_ViewBinding(final ExamCompletedActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing or the view has the wrong type, and names
    // the field in the message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", CircleRateView.class);
    target.mTvCorrectRate = Utils.findRequiredViewAsType(source, R.id.tv_correct_rate, "field 'mTvCorrectRate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'mBtnShare' and method 'onViewClicked'");
    target.mBtnShare = Utils.castView(view, R.id.btn_share, "field 'mBtnShare'", Button.class);
    btnShareView = view;
    // Each button gets its own listener class, built from this binding and the activity.
    view.setOnClickListener(new ExamCompletedClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_again, "field 'mBtnAgain' and method 'onViewClicked'");
    target.mBtnAgain = Utils.castView(view, R.id.btn_again, "field 'mBtnAgain'", Button.class);
    btnAgainView = view;
    view.setOnClickListener(new ExamCompletedClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.btn_check_wrong_words, "field 'mBtnCheckWrongWords' and method 'onViewClicked'");
    target.mBtnCheckWrongWords = Utils.castView(view, R.id.btn_check_wrong_words, "field 'mBtnCheckWrongWords'", TextView.class);
    btnCheckWrongWordsView = view;
    view.setOnClickListener(new ExamCompletedClickListener3(this, target));
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip_1, "field 'mTvTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamCompletedActivity target = this.target;
    // A second call throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mProgress = null;
    target.mTvCorrectRate = null;
    target.mBtnShare = null;
    target.mBtnAgain = null;
    target.mBtnCheckWrongWords = null;
    target.mTvTip = null;

    // Listeners are removed so the buttons no longer reference the binding or the activity.
    btnShareView.setOnClickListener(null);
    btnShareView = null;
    btnAgainView.setOnClickListener(null);
    btnAgainView = null;
    btnCheckWrongWordsView.setOnClickListener(null);
    btnCheckWrongWordsView = null;
  }
}
