/*
 * Looks up the views the learning screen uses under a root view, stores each one into a field of
 * the LearningActivity target, and detaches them again in unbind. The one-argument constructor
 * passes the window's decor view to the two-argument one. That constructor resolves each id with
 * lookups that throw when a view is absent or has the wrong class, and attaches listeners to the
 * finish and buy views. The binding keeps its own references to those two views so unbind can
 * remove their listeners after the target's fields are cleared. unbind can run once per binding; a
 * second call throws.
 */
package com.syritra.jgdc.business.learning;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritra.jgdc.R;
import com.syritra.jgdc.business.learning.widget.Card;
import com.syritra.jgdc.business.learning.widget.CardContainer;
import com.syritra.jgdc.business.learning.widget.Detail;
import com.syritra.jgdc.business.learning.widget.DetailButtons;
import com.syritra.jgdc.business.learning.widget.DetailContent;
import com.syritra.jgdc.business.learning.widget.Filling;
import com.syritra.jgdc.business.learning.widget.Recording;
import com.syritra.jgdc.business.learning.widget.RecordingButtons;
import com.syritra.jgdc.business.learning.widget.Remembering;
import com.syritra.jgdc.business.learning.widget.RememberingButtons;
import com.syritra.jgdc.business.learning.widget.Selection;
import com.syritra.jgdc.business.learning.widget.Spelling;
import com.syritra.jgdc.business.learning.widget.SpellingButtons;
import com.syritra.jgdc.business.learning.widget.WordIllustration;

import app.learning.callback.LearningClickListener;
import app.learning.callback.LearningTapListener;

public class LearningActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  public LearningActivity target;

  /**
   * Holds the finish-learning view apart from target.mBtnFinishLearning, so its listener can still
   * be removed after unbind has nulled the target's field.
   */
  public View viewBtnFinishLearning;

  /**
   * Plays the same role as viewBtnFinishLearning, for the buy view.
   */
  public View viewBtnBuy;

  /**
   * Uses the window's decor view as the search root, so every id below is looked up across the
   * whole activity window. The window must already hold the inflated layout, or the first required
   * lookup throws.
   */
  @UiThread
  public LearningActivity_ViewBinding(LearningActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in field order. Each findRequiredViewAsType throws IllegalStateException naming the
   * quoted field when the id is not found under source, and it also fails when the view found has
   * another class.
   */
  @UiThread
  public LearningActivity_ViewBinding(final LearningActivity target, View source) {
    this.target = target;

    // Scratch reference reused for the two views that need both a typed field and a listener.
    View view;
    target.mClContainer = Utils.findRequiredViewAsType(source, R.id.cl_container, "field 'mClContainer'", ConstraintLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mAmvMenu = Utils.findRequiredViewAsType(source, R.id.amv_menu, "field 'mAmvMenu'", ActionMenuView.class);
    target.mScroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'mScroll'", NestedScrollView.class);
    target.mTvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'mTvNew'", TextView.class);
    target.mTvReview = Utils.findRequiredViewAsType(source, R.id.tv_review, "field 'mTvReview'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mCard = Utils.findRequiredViewAsType(source, R.id.card, "field 'mCard'", Card.class);
    target.mRemembering = Utils.findRequiredViewAsType(source, R.id.remember, "field 'mRemembering'", Remembering.class);
    target.mRememberingButtons = Utils.findRequiredViewAsType(source, R.id.remembering_buttons, "field 'mRememberingButtons'", RememberingButtons.class);
    target.mSelection = Utils.findRequiredViewAsType(source, R.id.selection, "field 'mSelection'", Selection.class);
    target.mRecording = Utils.findRequiredViewAsType(source, R.id.recording, "field 'mRecording'", Recording.class);
    target.mRecordingButtons = Utils.findRequiredViewAsType(source, R.id.recording_buttons, "field 'mRecordingButtons'", RecordingButtons.class);
    target.mSpelling = Utils.findRequiredViewAsType(source, R.id.spelling, "field 'mSpelling'", Spelling.class);
    target.mSpellingButtons = Utils.findRequiredViewAsType(source, R.id.spelling_buttons, "field 'mSpellingButtons'", SpellingButtons.class);
    target.mFilling = Utils.findRequiredViewAsType(source, R.id.filling, "field 'mFilling'", Filling.class);
    target.mCvContainerSummary = Utils.findRequiredViewAsType(source, R.id.cv_container_summary, "field 'mCvContainerSummary'", CardContainer.class);
    target.mRvSummary = Utils.findRequiredViewAsType(source, R.id.rv_summary, "field 'mRvSummary'", RecyclerView.class);
    // Fetched untyped first, so the same instance can be cast into the field, kept in
    // viewBtnFinishLearning and given the listener. The description names both the field and
    // onViewClicked, and it appears in the failure message if the id is absent.
    view = Utils.findRequiredView(source, R.id.btn_finish_learning, "field 'mBtnFinishLearning' and method 'onViewClicked'");
    target.mBtnFinishLearning = Utils.castView(view, R.id.btn_finish_learning, "field 'mBtnFinishLearning'", Button.class);
    viewBtnFinishLearning = view;
    // The listener is built from this binding and the target; what a click then runs is decided
    // inside LearningClickListener.
    view.setOnClickListener(new LearningClickListener(this, target));
    target.mBtnNext = Utils.findRequiredViewAsType(source, R.id.btn_next_group, "field 'mBtnNext'", Button.class);
    target.mIllustration = Utils.findRequiredViewAsType(source, R.id.illustration, "field 'mIllustration'", WordIllustration.class);
    target.mDetail = Utils.findRequiredViewAsType(source, R.id.detail, "field 'mDetail'", Detail.class);
    target.mDetailContent = Utils.findRequiredViewAsType(source, R.id.detail_content, "field 'mDetailContent'", DetailContent.class);
    target.mDetailButtons = Utils.findRequiredViewAsType(source, R.id.detail_buttons, "field 'mDetailButtons'", DetailButtons.class);
    target.mTvTipTimeOut = Utils.findRequiredViewAsType(source, R.id.tv_tip_time_out, "field 'mTvTipTimeOut'", TextView.class);
    // Untyped lookup, so mGuideline receives a plain View with no class check.
    target.mGuideline = Utils.findRequiredView(source, R.id.guide_line, "field 'mGuideline'");
    target.mGroupTv = Utils.findRequiredViewAsType(source, R.id.group_debug_tv, "field 'mGroupTv'", Group.class);
    target.mTv50 = Utils.findRequiredViewAsType(source, R.id.tv_50, "field 'mTv50'", TextView.class);
    target.mTv70 = Utils.findRequiredViewAsType(source, R.id.tv_70, "field 'mTv70'", TextView.class);
    target.mTvAudio = Utils.findRequiredViewAsType(source, R.id.tv_audio, "field 'mTvAudio'", TextView.class);
    // Follows the finish-button pattern, but the buy view is cast to TextView and gets a
    // LearningTapListener instead.
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'mBtnBuy' and method 'onViewClicked'");
    target.mBtnBuy = Utils.castView(view, R.id.btn_buy, "field 'mBtnBuy'", TextView.class);
    viewBtnBuy = view;
    view.setOnClickListener(new LearningTapListener(this, target));
    // ll_container_info and iv_moon are bound untyped, like mGuideline, so any view class is
    // accepted for them.
    target.mLlContainerInfo = Utils.findRequiredView(source, R.id.ll_container_info, "field 'mLlContainerInfo'");
    target.mIvMoon = Utils.findRequiredView(source, R.id.iv_moon, "field 'mIvMoon'");
  }

  /**
   * Clears this.target before touching any view, so a second call hits the null check and throws
   * instead of running twice. Subclasses that override it must call super.
   */
  @CallSuper
  @Override
  public void unbind() {
    LearningActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, so the activity no longer references the bound views
    // once unbinding is done.
    target.mClContainer = null;
    target.mToolbar = null;
    target.mAmvMenu = null;
    target.mScroll = null;
    target.mTvNew = null;
    target.mTvReview = null;
    target.mTvTime = null;
    target.mCard = null;
    target.mRemembering = null;
    target.mRememberingButtons = null;
    target.mSelection = null;
    target.mRecording = null;
    target.mRecordingButtons = null;
    target.mSpelling = null;
    target.mSpellingButtons = null;
    target.mFilling = null;
    target.mCvContainerSummary = null;
    target.mRvSummary = null;
    target.mBtnFinishLearning = null;
    target.mBtnNext = null;
    target.mIllustration = null;
    target.mDetail = null;
    target.mDetailContent = null;
    target.mDetailButtons = null;
    target.mTvTipTimeOut = null;
    target.mGuideline = null;
    target.mGroupTv = null;
    target.mTv50 = null;
    target.mTv70 = null;
    target.mTvAudio = null;
    target.mBtnBuy = null;
    target.mLlContainerInfo = null;
    target.mIvMoon = null;

    // Listeners are removed through the binding's own references, because
    // target.mBtnFinishLearning and target.mBtnBuy were already nulled above. After this, the two
    // views no longer forward clicks to the listeners created in the constructor.
    viewBtnFinishLearning.setOnClickListener(null);
    viewBtnFinishLearning = null;
    viewBtnBuy.setOnClickListener(null);
    viewBtnBuy = null;
  }
}
