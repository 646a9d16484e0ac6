/*
 * Connects a MeFragment to the views of its inflated layout and later disconnects them. The
 * constructor looks up each required view under the given source view and writes it into the
 * fragment's fields. For each clickable entry, it installs a listener object built from this
 * binding and the fragment, and keeps that view in a field of its own. unbind reverses this: it
 * drops the fragment reference, nulls the fragment's view fields, and detaches and forgets every
 * stored listener view. The constructor must finish before unbind is called, and unbind may run
 * only once per binding.
 */
package com.syritra.jgdc.business.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritra.jgdc.R;
import com.syritra.jgdc.business.me.widget.MeItemView;

import app.me.callback.MeFragmentViewClickListener;
import app.me.callback.MeFragmentViewClickListener2;
import app.me.callback.MeFragmentViewClickListener3;
import app.me.callback.MeFragmentViewClickListener4;
import app.me.callback.MeFragmentViewClickListener5;
import app.me.callback.MeFragmentViewClickListener6;
import app.me.callback.MeFragmentViewClickListener7;
import app.me.callback.MeFragmentViewClickListener8;
import app.me.callback.MeFragmentViewClickListener9;
import app.me.callback.MeFragmentViewClickListener10;
import app.me.callback.MeFragmentClickListener2;
import app.me.callback.MeFragmentClickListener22;
import app.me.callback.MeFragmentClickListener3;
import app.me.callback.MeFragmentClickListener4;
import app.me.callback.MeFragmentClickListener5;
import app.me.callback.MeFragmentClickListener6;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; it is non-null from construction until unbind, which uses null as its
   * already-cleared marker.
   */
  public MeFragment target;

  /**
   * Each view field below holds a view that was given a click listener, so unbind can remove that
   * listener again. From viewCollectionWords on, these views have no matching field in the
   * fragment and are reachable only here.
   */
  public View viewInvitationGift;

  public View viewCoinAccount;

  public View viewMatesRank;

  public View viewLearningRecord;

  public View viewAddClass;

  public View viewCourse;

  public View viewCollectionWords;

  public View viewTest;

  public View viewNotificationSettings;

  public View viewLearningGuide;

  public View viewFaq;

  public View viewSettings;

  public View viewContactUs;

  public View viewLicense;

  public View viewFeedback;

  public View viewCopy;

  /**
   * Must run on the main thread since it touches views. Every lookup under source is required, so
   * a layout that lacks any of these ids, or holds one as a different view type, makes
   * construction fail with an exception whose message includes the quoted description string.
   */
  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up, optionally cast into the fragment field,
    // stored for unbind, then given its listener.
    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mScroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'mScroll'", NestedScrollView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    target.mTvID = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'mTvID'", TextView.class);
    target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'mTvAccount'", TextView.class);
    target.mTvLearnedDays = Utils.findRequiredViewAsType(source, R.id.tv_learned_days, "field 'mTvLearnedDays'", TextView.class);
    target.mTvLearnedWords = Utils.findRequiredViewAsType(source, R.id.tv_learned_words, "field 'mTvLearnedWords'", TextView.class);
    // Looked up untyped first because the same view is needed both as a TextView field and as a
    // plain View for the listener; castView then checks the type for the field.
    view = Utils.findRequiredView(source, R.id.btn_invitation_gift, "field 'mBtnInvitationGift' and method 'onViewClicked'");
    target.mBtnInvitationGift = Utils.castView(view, R.id.btn_invitation_gift, "field 'mBtnInvitationGift'", TextView.class);
    viewInvitationGift = view;
    view.setOnClickListener(new MeFragmentViewClickListener8(this, target));
    view = Utils.findRequiredView(source, R.id.btn_coin_account, "field 'mBtnCoinAccount' and method 'onViewClicked'");
    target.mBtnCoinAccount = Utils.castView(view, R.id.btn_coin_account, "field 'mBtnCoinAccount'", TextView.class);
    viewCoinAccount = view;
    view.setOnClickListener(new MeFragmentViewClickListener9(this, target));
    // Kept as a plain View, with no type check and no listener.
    target.mLineFunding = Utils.findRequiredView(source, R.id.line_funding, "field 'mLineFunding'");
    target.mRvBlock = Utils.findRequiredViewAsType(source, R.id.rv_block, "field 'mRvBlock'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.item_mates_rank, "field 'mItemMatesRank' and method 'onViewClicked'");
    target.mItemMatesRank = Utils.castView(view, R.id.item_mates_rank, "field 'mItemMatesRank'", MeItemView.class);
    viewMatesRank = view;
    view.setOnClickListener(new MeFragmentViewClickListener10(this, target));
    target.mTvProtocols = Utils.findRequiredViewAsType(source, R.id.tv_protocols, "field 'mTvProtocols'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_learning_record, "field 'mItemLearningRecord' and method 'onViewClicked'");
    target.mItemLearningRecord = Utils.castView(view, R.id.item_learning_record, "field 'mItemLearningRecord'", MeItemView.class);
    viewLearningRecord = view;
    view.setOnClickListener(new MeFragmentClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.item_add_class, "field 'mItemAddClass' and method 'onViewClicked'");
    target.mItemAddClass = Utils.castView(view, R.id.item_add_class, "field 'mItemAddClass'", MeItemView.class);
    viewAddClass = view;
    view.setOnClickListener(new MeFragmentClickListener22(this, target));
    view = Utils.findRequiredView(source, R.id.item_course, "field 'mItemCourse' and method 'onViewClicked'");
    target.mItemCourse = Utils.castView(view, R.id.item_course, "field 'mItemCourse'", MeItemView.class);
    viewCourse = view;
    view.setOnClickListener(new MeFragmentClickListener3(this, target));
    // From here on the items are click-only: the fragment keeps no field for them, so the
    // description names only the handler method and no cast is done.
    view = Utils.findRequiredView(source, R.id.item_collection_words, "method 'onViewClicked'");
    viewCollectionWords = view;
    view.setOnClickListener(new MeFragmentClickListener4(this, target));
    view = Utils.findRequiredView(source, R.id.item_test, "method 'onViewClicked'");
    viewTest = view;
    view.setOnClickListener(new MeFragmentClickListener5(this, target));
    view = Utils.findRequiredView(source, R.id.item_notification_settings, "method 'onViewClicked'");
    viewNotificationSettings = view;
    view.setOnClickListener(new MeFragmentClickListener6(this, target));
    view = Utils.findRequiredView(source, R.id.item_learning_guide, "method 'onViewClicked'");
    viewLearningGuide = view;
    view.setOnClickListener(new MeFragmentViewClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.item_faq, "method 'onViewClicked'");
    viewFaq = view;
    view.setOnClickListener(new MeFragmentViewClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.item_settings, "method 'onViewClicked'");
    viewSettings = view;
    view.setOnClickListener(new MeFragmentViewClickListener3(this, target));
    view = Utils.findRequiredView(source, R.id.item_contact_us, "method 'onViewClicked'");
    viewContactUs = view;
    view.setOnClickListener(new MeFragmentViewClickListener4(this, target));
    view = Utils.findRequiredView(source, R.id.item_license, "method 'onViewClicked'");
    viewLicense = view;
    view.setOnClickListener(new MeFragmentViewClickListener5(this, target));
    view = Utils.findRequiredView(source, R.id.item_feedback, "method 'onViewClicked'");
    viewFeedback = view;
    view.setOnClickListener(new MeFragmentViewClickListener6(this, target));
    view = Utils.findRequiredView(source, R.id.btn_copy, "method 'onViewClicked'");
    viewCopy = view;
    view.setOnClickListener(new MeFragmentViewClickListener7(this, target));
  }

  /**
   * Clears everything the constructor set. The target is read into a local and the field nulled
   * before any other work, so a second call hits the null check and throws instead of touching
   * views again.
   */
  @Override
  @CallSuper
  public void unbind() {
    MeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to its views; fragment code that runs after this sees null
    // rather than views from the unbound layout.
    target.mToolbar = null;
    target.mScroll = null;
    target.mIvAvatar = null;
    target.mTvNickname = null;
    target.mTvID = null;
    target.mTvAccount = null;
    target.mTvLearnedDays = null;
    target.mTvLearnedWords = null;
    target.mBtnInvitationGift = null;
    target.mBtnCoinAccount = null;
    target.mLineFunding = null;
    target.mRvBlock = null;
    target.mItemMatesRank = null;
    target.mTvProtocols = null;
    target.mItemLearningRecord = null;
    target.mItemAddClass = null;
    target.mItemCourse = null;

    // Each listener was built with this binding and the fragment, so it is removed from its view
    // before the stored view is forgotten. These fields are dereferenced without null checks,
    // which relies on the constructor having set every one of them.
    viewInvitationGift.setOnClickListener(null);
    viewInvitationGift = null;
    viewCoinAccount.setOnClickListener(null);
    viewCoinAccount = null;
    viewMatesRank.setOnClickListener(null);
    viewMatesRank = null;
    viewLearningRecord.setOnClickListener(null);
    viewLearningRecord = null;
    viewAddClass.setOnClickListener(null);
    viewAddClass = null;
    viewCourse.setOnClickListener(null);
    viewCourse = null;
    viewCollectionWords.setOnClickListener(null);
    viewCollectionWords = null;
    viewTest.setOnClickListener(null);
    viewTest = null;
    viewNotificationSettings.setOnClickListener(null);
    viewNotificationSettings = null;
    viewLearningGuide.setOnClickListener(null);
    viewLearningGuide = null;
    viewFaq.setOnClickListener(null);
    viewFaq = null;
    viewSettings.setOnClickListener(null);
    viewSettings = null;
    viewContactUs.setOnClickListener(null);
    viewContactUs = null;
    viewLicense.setOnClickListener(null);
    viewLicense = null;
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
    viewCopy.setOnClickListener(null);
    viewCopy = null;
  }
}
