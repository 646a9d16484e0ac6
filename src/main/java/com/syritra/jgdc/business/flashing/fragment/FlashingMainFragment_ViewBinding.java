/*
 * Binds the back icon and the two tab labels of FlashingMainFragment: the constructor looks each
 * one up by id in the inflated view and assigns it to the target's field, and unbind nulls those
 * fields.
 */
package com.syritra.jgdc.business.flashing.fragment;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritra.jgdc.R;

public class FlashingMainFragment_ViewBinding implements Unbinder {

    public FlashingMainFragment target;

    @UiThread
    public FlashingMainFragment_ViewBinding(FlashingMainFragment target, View source) {
        this.target = target;

        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
        target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind finds target already null and throws, so each binding is released once.
        FlashingMainFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mIvBack = null;
        target.tvRecommend = null;
        target.tvFollow = null;

    }
}
