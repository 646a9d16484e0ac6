/*
 * Binds the completion screen's views onto the public fields of a ReadingCompleteActivity and
 * clears them again in unbind. The constructor finds every required view under a root view and
 * casts it to its declared type. It also attaches a ReadingCompleteClickListener to the share
 * button, keeping that button in a field so unbind can detach the listener. unbind nulls the same
 * fields and is allowed only once.
 */
package com.syritra.jgdc.business.reading.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritra.jgdc.R;
import com.syritra.jgdc.business.me.widget.CircleRateView;

import app.reading.listener.ReadingCompleteClickListener;

public class ReadingCompleteActivity_ViewBinding implements Unbinder {
  public ReadingCompleteActivity target;

  public View view2131296457;

  @UiThread
  public ReadingCompleteActivity_ViewBinding(ReadingCompleteActivity target) {
    // With no root given, the window's decor view is searched, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadingCompleteActivity_ViewBinding(final ReadingCompleteActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // This button is looked up once and serves both as the mBtnShare field and as the view that
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'mBtnShare' and method 'onViewClicked'");
    target.mBtnShare = Utils.castView(view, R.id.btn_share, "field 'mBtnShare'", Button.class);
    // The button is held here only so unbind can remove its listener.
    view2131296457 = view;
    view.setOnClickListener(new ReadingCompleteClickListener(this, target));
    // Each lookup throws if the id is absent or the view has another type; the description text
    // names the field in that error.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvLearningDays = Utils.findRequiredViewAsType(source, R.id.tv_learning_days, "field 'mTvLearningDays'", TextView.class);
    target.mTvCashBack = Utils.findRequiredViewAsType(source, R.id.tv_cash_back, "field 'mTvCashBack'", TextView.class);
    target.mProgressCount = Utils.findRequiredViewAsType(source, R.id.progress_count, "field 'mProgressCount'", CircleRateView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvAccuracy = Utils.findRequiredViewAsType(source, R.id.tv_accuracy, "field 'mTvAccuracy'", TextView.class);
    target.mTvSubscriptionType = Utils.findRequiredViewAsType(source, R.id.tv_subscription_type, "field 'mTvSubscriptionType'", TextView.class);
    target.mTvLessonDate = Utils.findRequiredViewAsType(source, R.id.tv_lesson_date, "field 'mTvLessonDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadingCompleteActivity target = this.target;
    // target is cleared on the first call, so a repeated unbind throws instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mBtnShare = null;
    target.mIvAvatar = null;
    target.mTvLearningDays = null;
    target.mTvCashBack = null;
    target.mProgressCount = null;
    target.mTvTime = null;
    target.mTvAccuracy = null;
    target.mTvSubscriptionType = null;
    target.mTvLessonDate = null;

    // Removing the listener releases its references to this binding and the activity.
    view2131296457.setOnClickListener(null);
    view2131296457 = null;
  }
}
