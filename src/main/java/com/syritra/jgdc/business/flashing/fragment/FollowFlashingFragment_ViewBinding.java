/*
 * Copies five views of a FollowFlashingFragment from the inflated layout into its fields: a title,
 * a refresh layout, a recycler view, a loading view and a back icon. unbind clears them again.
 */
package com.syritra.jgdc.business.flashing.fragment;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritra.jgdc.R;
import com.syritra.jgdc.business.flashing.widget.LoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 关注视频列表
 */

public class FollowFlashingFragment_ViewBinding implements Unbinder {
    public FollowFlashingFragment target;

    @UiThread
    public FollowFlashingFragment_ViewBinding(FollowFlashingFragment target, View source) {
        this.target = target;

        // Each lookup is required: findRequiredViewAsType throws when the id is missing from
        // source or the view is not the expected class, so the layout must contain all five ids.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
        target.mRvContent = Utils.findRequiredViewAsType(source, R.id.can_content_view, "field 'mRvContent'", RecyclerView.class);
        target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", LoadingView.class);
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        FollowFlashingFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // target is cleared before the fields, so a repeated unbind fails at the null check
        // instead of touching the fragment again.
        this.target = null;

        target.mTvTitle = null;
        target.mRefresh = null;
        target.mRvContent = null;
        target.mLoading = null;
        target.mIvBack = null;

    }
}
