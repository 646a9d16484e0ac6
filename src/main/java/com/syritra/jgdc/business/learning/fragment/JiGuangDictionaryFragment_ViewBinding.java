/*
 * Wires JiGuangDictionaryFragment's four view fields through ButterKnife: the constructor looks
 * each one up in source by id and casts it to its field type, failing if it is missing, and unbind
 * sets the same fields back to null.
 */
package com.syritra.jgdc.business.learning.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritra.jgdc.R;

public class JiGuangDictionaryFragment_ViewBinding implements Unbinder {
    public JiGuangDictionaryFragment target;

    @UiThread
    public JiGuangDictionaryFragment_ViewBinding(JiGuangDictionaryFragment target, View source) {
        this.target = target;

        target.mEmptyll = Utils.findRequiredViewAsType(source, R.id.empty_ll, "field 'mEmptyll'", LinearLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mJiGuangContentTagRlv = Utils.findRequiredViewAsType(source, R.id.content_tag_rlv, "field 'mJiGuangContentTagRlv'", RecyclerView.class);
        target.mJiGuangRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_ryc, "field 'mJiGuangRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JiGuangDictionaryFragment target = this.target;
        // target is cleared right after this check, so a second unbind on the same binding throws
        // instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEmptyll = null;
        target.mTvTitle = null;
        target.mJiGuangContentTagRlv = null;
        target.mJiGuangRecyclerView = null;
    }
}
