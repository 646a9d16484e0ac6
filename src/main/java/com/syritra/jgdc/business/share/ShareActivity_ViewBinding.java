/*
 * Connects ShareActivity to its layout. The constructor looks up each required view by id under
 * the given root and stores it in the matching activity field. For the five clickable ids it also
 * keeps the view and attaches a numbered click listener built with this binding and the activity.
 * btn_learn_more gets a listener but has no activity field. unbind may run only once: it clears
 * the activity fields, detaches every listener and drops the stored views.
 */
package com.syritra.jgdc.business.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritra.jgdc.R;

import app.share.ui.ShareActivityClickListener1;
import app.share.ui.ShareActivityClickListener2;
import app.share.ui.ShareActivityClickListener3;
import app.share.ui.ShareActivityClickListener4;
import app.share.ui.ShareActivityClickListener5;

public class ShareActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check in unbind relies on this to reject a second call.
   */
  public ShareActivity target;

  /**
   * Clickable views are kept only so that unbind can detach their listeners.
   */
  public View btnShareView;
  public View btnMore15MinView;
  public View btnMore5MinView;
  public View btnAchievementView;
  public View btnLearnMoreView;

  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has a different type; the
    // quoted text names the field in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'",
        Toolbar.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'",
        ImageView.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'",
        TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'",
        TextView.class);
    target.mTvNewWord = Utils.findRequiredViewAsType(source, R.id.tv_new_word, "field 'mTvNewWord'",
        TextView.class);
    target.mTvReviewWord = Utils.findRequiredViewAsType(source, R.id.tv_review_word, "field 'mTvReviewWord'",
        TextView.class);
    target.mTvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'mTvDays'",
        TextView.class);
    // Clickable views are found first as a plain View and then cast, so the same view object
    // receives the listener.
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'mBtnShare' and method 'onViewClicked'");
    target.mBtnShare = Utils.castView(view, R.id.btn_share, "field 'mBtnShare'",
        Button.class);
    btnShareView = view;
    view.setOnClickListener(new ShareActivityClickListener1(this, target));
    target.mTvGame = Utils.findRequiredViewAsType(source, R.id.tv_game, "field 'mTvGame'",
        TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_more_15_min, "field 'mBtnMore15Min' and method 'onViewClicked'");
    target.mBtnMore15Min = Utils.castView(view, R.id.btn_more_15_min, "field 'mBtnMore15Min'",
        TextView.class);
    btnMore15MinView = view;
    view.setOnClickListener(new ShareActivityClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.btn_more_5_min, "field 'mBtnMore5Min' and method 'onViewClicked'");
    target.mBtnMore5Min = Utils.castView(view, R.id.btn_more_5_min, "field 'mBtnMore5Min'",
        TextView.class);
    btnMore5MinView = view;
    view.setOnClickListener(new ShareActivityClickListener3(this, target));
    view = Utils.findRequiredView(source, R.id.btn_achievement, "field 'mBtnAchievement' and method 'onViewClicked'");
    target.mBtnAchievement = Utils.castView(view, R.id.btn_achievement, "field 'mBtnAchievement'",
        Button.class);
    btnAchievementView = view;
    view.setOnClickListener(new ShareActivityClickListener4(this, target));
    target.mRvReadingBanner = Utils.findRequiredViewAsType(source, R.id.rv_reading_banner, "field 'mRvReadingBanner'",
        RecyclerView.class);
    // No activity field exists for this id; only the view is kept, for unbind.
    view = Utils.findRequiredView(source, R.id.btn_learn_more, "method 'onViewClicked'");
    btnLearnMoreView = view;
    view.setOnClickListener(new ShareActivityClickListener5(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so any later call hits the exception above.
    this.target = null;

    target.mToolbar = null;
    target.mIvAvatar = null;
    target.mTvNickname = null;
    target.mTvTime = null;
    target.mTvNewWord = null;
    target.mTvReviewWord = null;
    target.mTvDays = null;
    target.mBtnShare = null;
    target.mTvGame = null;
    target.mBtnMore15Min = null;
    target.mBtnMore5Min = null;
    target.mBtnAchievement = null;
    target.mRvReadingBanner = null;

    // Removing each listener stops the views from referencing this binding and the activity.
    btnShareView.setOnClickListener(null);
    btnShareView = null;
    btnMore15MinView.setOnClickListener(null);
    btnMore15MinView = null;
    btnMore5MinView.setOnClickListener(null);
    btnMore5MinView = null;
    btnAchievementView.setOnClickListener(null);
    btnAchievementView = null;
    btnLearnMoreView.setOnClickListener(null);
    btnLearnMoreView = null;
  }
}
