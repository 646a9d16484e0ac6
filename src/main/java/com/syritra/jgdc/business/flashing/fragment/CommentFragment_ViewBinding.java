/*
 * Connects the six view fields of a CommentFragment to views found by id under a root view, and
 * later clears them. The constructor fills each field through Utils.findRequiredViewAsType, which
 * fails when a view is missing or has another type. unbind sets the fields back to null and drops
 * the target, so it can succeed only once.
 */
package com.syritra.jgdc.business.flashing.fragment;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritra.jgdc.R;

public class CommentFragment_ViewBinding implements Unbinder {
    public CommentFragment target;

    @UiThread
    public CommentFragment_ViewBinding(CommentFragment target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", TextView.class);
        target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
        target.llSend = Utils.findRequiredViewAsType(source, R.id.ll_send, "field 'llSend'", LinearLayout.class);
        target.llEmptyRoot = Utils.findRequiredViewAsType(source, R.id.ll_empty_root, "field 'llEmptyRoot'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the fragment's null checks on tvTitle and llEmptyRoot make setCount and the
        // empty-view methods skip their view updates.
        target.tvTitle = null;
        target.ivClose = null;
        target.etComment = null;
        target.submit = null;
        target.llSend = null;
        target.llEmptyRoot = null;
    }
}
