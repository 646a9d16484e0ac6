/*
 * Connects RememberingVideoActivity's annotated view fields to views found under a root, either a
 * given view or the window's decor view. It also routes clicks on the welfare icon and the detail
 * button to listener objects that receive both the binding and the activity. unbind reverses this
 * and works only once.
 */
package com.syritra.jgdc.business.learning;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritra.jgdc.R;
import com.syritra.jgdc.business.flashing.widget.LoadingView;
import com.syritra.jgdc.business.flashing.widget.like.LikeButton;

import app.learning.callback.RememberingVideoClickListener1;
import app.learning.callback.RememberingVideoClickListener2;

public class RememberingVideoActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null target marks the binding as released.
     */
    public RememberingVideoActivity target;

    /**
     * Kept only so unbind can detach their click listeners; the detail button has no field on the
     * activity.
     */
    public View mIvLimitedWelfareView;
    public View mBtnGoDetailView;

    @UiThread
    public RememberingVideoActivity_ViewBinding(RememberingVideoActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set, as
        // onCreate does before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RememberingVideoActivity_ViewBinding(final RememberingVideoActivity target, View source) {
        this.target = target;

        // Each lookup fails when the id is missing or the view has another type, and it names the
        // field in the message.
        target.mPlayerView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'mPlayerView'", TextureView.class);
        target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
        target.mBtnPlay = Utils.findRequiredViewAsType(source, R.id.btn_play, "field 'mBtnPlay'", ImageView.class);
        target.mBtnLike = Utils.findRequiredViewAsType(source, R.id.btn_like, "field 'mBtnLike'", LikeButton.class);
        target.mTvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'mTvLikeCount'", TextView.class);
        target.mIvLikeAnim = Utils.findRequiredViewAsType(source, R.id.iv_like_anim, "field 'mIvLikeAnim'", ImageView.class);
        target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", LoadingView.class);
        target.mTvTipTimeOut = Utils.findRequiredViewAsType(source, R.id.tv_tip_time_out, "field 'mTvTipTimeOut'", TextView.class);
        View view;
        // The welfare icon is looked up once and used both for the field and for the click
        // listener.
        view = Utils.findRequiredView(source, R.id.iv_limited_welfare, "field 'mIvLimitedWelfare' and method 'onViewClicked'");
        target.mIvLimitedWelfare = Utils.castView(view, R.id.iv_limited_welfare, "field 'mIvLimitedWelfare'", ImageView.class);
        mIvLimitedWelfareView = view;
        view.setOnClickListener(new RememberingVideoClickListener1(this, target));
        view = Utils.findRequiredView(source, R.id.btn_go_detail, "method 'onViewClicked'");
        mBtnGoDetailView = view;
        view.setOnClickListener(new RememberingVideoClickListener2(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        RememberingVideoActivity target = this.target;
        // A second unbind throws, because target is cleared right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPlayerView = null;
        target.mIvCover = null;
        target.mBtnPlay = null;
        target.mBtnLike = null;
        target.mTvLikeCount = null;
        target.mIvLikeAnim = null;
        target.mLoading = null;
        target.mTvTipTimeOut = null;
        target.mIvLimitedWelfare = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the activity.
        mIvLimitedWelfareView.setOnClickListener(null);
        mIvLimitedWelfareView = null;
        mBtnGoDetailView.setOnClickListener(null);
        mBtnGoDetailView = null;
    }
}
