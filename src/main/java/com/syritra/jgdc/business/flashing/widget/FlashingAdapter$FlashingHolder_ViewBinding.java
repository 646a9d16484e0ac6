/*
 * Wires a FlashingAdapter.FlashingHolder to its layout. The constructor looks up each required
 * child of source by id, checks its type and stores it in the matching holder field, and unbind
 * clears those same fields. ButterKnife.bind, called from the holder's constructor, finds this
 * class by its name. The target field is the only state; unbind sets it to null, so a holder can
 * be unbound once only.
 */
package com.syritra.jgdc.business.flashing.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.demono.AutoScrollViewPager;
import com.syritra.jgdc.R;
import com.syritra.jgdc.business.flashing.widget.like.LikeButton;

import de.hdodenhof.circleimageview.CircleImageView;

public class FlashingAdapter$FlashingHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; null once unbind has run.
   */
  public FlashingAdapter.FlashingHolder target;

  /**
   * Must run on the UI thread, since it reads views from the inflated tree.
   */
  @UiThread
  public FlashingAdapter$FlashingHolder_ViewBinding(FlashingAdapter.FlashingHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once, quoting the field name, if the view is missing or has another
    // type, so the layout must contain all eighteen ids listed here.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root, "field 'rootView'", FrameLayout.class);
    target.coverView = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'coverView'", ImageView.class);
    target.mLlLike = Utils.findRequiredViewAsType(source, R.id.ll_like, "field 'mLlLike'", RelativeLayout.class);
    target.mBtnLike = Utils.findRequiredViewAsType(source, R.id.btn_like, "field 'mBtnLike'", LikeButton.class);
    target.mTvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'mTvLikeCount'", TextView.class);
    target.mLlShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'mLlShare'", RelativeLayout.class);
    target.mTvShareCount = Utils.findRequiredViewAsType(source, R.id.tv_share_count, "field 'mTvShareCount'", TextView.class);
    target.mVpWords = Utils.findRequiredViewAsType(source, R.id.vp_container_words, "field 'mVpWords'", AutoScrollViewPager.class);
    target.mBtnSeeMore = Utils.findRequiredViewAsType(source, R.id.btn_see_more, "field 'mBtnSeeMore'", TextView.class);
    target.mLlTags = Utils.findRequiredViewAsType(source, R.id.ll_tags, "field 'mLlTags'", LinearLayout.class);
    target.mRgIndicators = Utils.findRequiredViewAsType(source, R.id.rg_indicator, "field 'mRgIndicators'", RadioGroup.class);
    target.mTvTest = Utils.findRequiredViewAsType(source, R.id.tv_test, "field 'mTvTest'", TextView.class);
    target.mCivHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'mCivHead'", CircleImageView.class);
    target.mCivHeadAdd = Utils.findRequiredViewAsType(source, R.id.civ_head_add, "field 'mCivHeadAdd'", CircleImageView.class);
    target.mllHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'mllHead'", RelativeLayout.class);
    target.mLlComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'mLlComment'", RelativeLayout.class);
    target.mBtnComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'mBtnComment'", ImageView.class);
    target.mTvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'mTvCommentCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlashingAdapter.FlashingHolder target = this.target;
    // Clearing target before the fields means a second call hits this check and throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the holder outlive its views without keeping them
    // reachable through these fields.
    target.rootView = null;
    target.coverView = null;
    target.mLlLike = null;
    target.mBtnLike = null;
    target.mTvLikeCount = null;
    target.mLlShare = null;
    target.mTvShareCount = null;
    target.mVpWords = null;
    target.mBtnSeeMore = null;
    target.mLlTags = null;
    target.mRgIndicators = null;
    target.mTvTest = null;
    target.mCivHead = null;
    target.mCivHeadAdd = null;
    target.mllHead = null;
    target.mLlComment = null;
    target.mBtnComment = null;
    target.mTvCommentCount = null;
  }
}
