/*
 * Binding class that ButterKnife.bind finds for Detail by its name. The constructor looks up 21
 * required child views of the source and assigns each one to its field on the target; unbind
 * clears them all. No click listeners are attached, so unbinding only releases the view
 * references. Any missing view makes the constructor throw, so a layout must provide every id
 * listed here.
 */
package com.syritra.jgdc.business.learning.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritra.jgdc.R;

public class Detail_ViewBinding implements Unbinder {
  public Detail target;

  @UiThread
  public Detail_ViewBinding(Detail target) {
    // The target itself is the view searched for its children.
    this(target, target);
  }

  @UiThread
  public Detail_ViewBinding(Detail target, View source) {
    // Kept so unbind can reach the fields and can tell whether it already ran.
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class; the
    // description names the field in that error.
    target.mIllustration = Utils.findRequiredViewAsType(source, R.id.illustration, "field 'mIllustration'", WordIllustration.class);
    target.mTvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'mTvNew'", TextView.class);
    target.mTvReview = Utils.findRequiredViewAsType(source, R.id.tv_review, "field 'mTvReview'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'mTvWord'", TextView.class);
    target.mCbCollection = Utils.findRequiredViewAsType(source, R.id.cb_collection, "field 'mCbCollection'", CheckBox.class);
    target.mLlContainerTeacherAudio = Utils.findRequiredViewAsType(source, R.id.ll_container_teacher_audio, "field 'mLlContainerTeacherAudio'", LinearLayout.class);
    target.mTvPhonetic = Utils.findRequiredViewAsType(source, R.id.tv_phonetic, "field 'mTvPhonetic'", TextView.class);
    target.mTvDefinition = Utils.findRequiredViewAsType(source, R.id.tv_definition, "field 'mTvDefinition'", TextView.class);
    target.mTvSentence = Utils.findRequiredViewAsType(source, R.id.tv_sentence, "field 'mTvSentence'", TextView.class);
    target.mTvSentenceTranslation = Utils.findRequiredViewAsType(source, R.id.tv_sentence_translation, "field 'mTvSentenceTranslation'", TextView.class);
    target.mTvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'mTvFrom'", TextView.class);
    target.mContainerInfoCl = Utils.findRequiredViewAsType(source, R.id.container_info_cl, "field 'mContainerInfoCl'", ConstraintLayout.class);
    // Bound as the plain ViewPager type, so any ViewPager subclass with this id is accepted.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mCoordinatorlayoutCdil = Utils.findRequiredViewAsType(source, R.id.coordinatorlayout_cdil, "field 'mCoordinatorlayoutCdil'", CoordinatorLayout.class);
    target.mPayTipLl = Utils.findRequiredViewAsType(source, R.id.pay_tip_ll, "field 'mPayTipLl'", LinearLayout.class);
    target.mPayTipContentTv = Utils.findRequiredViewAsType(source, R.id.pay_tip_content_tv, "field 'mPayTipContentTv'", TextView.class);
    target.mLayoutAppbar = Utils.findRequiredViewAsType(source, R.id.layout_appbar, "field 'mLayoutAppbar'", AppBarLayout.class);
    // These two are bound as plain View with no cast, so any view with the id is accepted and the
    // target field decides how it is used.
    target.mTablayoutRl = Utils.findRequiredView(source, R.id.tablayout_rl, "field 'mTablayoutRl'");
    target.mNestedScrollView = Utils.findRequiredView(source, R.id.nestedScrollView, "field 'mNestedScrollView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Detail target = this.target;
    // Rejects a second unbind; the target reference is dropped first, and the fields are then
    // cleared through the local copy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set, so the Detail holds no views after unbinding and any
    // later use of them sees null.
    target.mIllustration = null;
    target.mTvNew = null;
    target.mTvReview = null;
    target.mTvTime = null;
    target.mTvWord = null;
    target.mCbCollection = null;
    target.mLlContainerTeacherAudio = null;
    target.mTvPhonetic = null;
    target.mTvDefinition = null;
    target.mTvSentence = null;
    target.mTvSentenceTranslation = null;
    target.mTvFrom = null;
    target.mContainerInfoCl = null;
    target.mViewPager = null;
    target.mTabLayout = null;
    target.mCoordinatorlayoutCdil = null;
    target.mPayTipLl = null;
    target.mPayTipContentTv = null;
    target.mLayoutAppbar = null;
    target.mTablayoutRl = null;
    target.mNestedScrollView = null;
  }
}
