/*
 * Binds five views of the reading-explanation layout onto the fragment's fields and wires the
 * subscribe button to a click listener that holds this binding and the fragment. The subscribe
 * button is looked up only to attach that listener and is not stored on the fragment, so this
 * binding keeps it for unbind. unbind nulls every bound field and detaches the listener, and a
 * second call throws.
 */
package com.syritra.jgdc.business.reading.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritra.jgdc.R;
import com.syritra.jgdc.business.reading.widget.ReadingAudioView;

import app.shared.core.business.reading.fragment.SubscribeClickListener;

public class ReadingExplanationFragment_ViewBinding implements Unbinder {

    public ReadingExplanationFragment target;

    public View btnGoSubscribeView;

    @UiThread
    public ReadingExplanationFragment_ViewBinding(ReadingExplanationFragment target, View source) {

        this.target = target;

        // findRequiredViewAsType fails with the quoted field name when the id is missing or the
        // view has a different type.
        target.mTvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'mTvTimer'", TextView.class);

        target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);

        target.mRlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'mRlContainer'", RelativeLayout.class);

        target.mLlNeedSubscribe = Utils.findRequiredViewAsType(source, R.id.ll_need_subscribe, "field 'mLlNeedSubscribe'", LinearLayout.class);

        target.mAudioView = Utils.findRequiredViewAsType(source, R.id.audio_view, "field 'mAudioView'", ReadingAudioView.class);

        // The description names only the method, because this view is never assigned to a fragment
        // field.
        View view = Utils.findRequiredView(source, R.id.btn_go_subscribe, "method 'onViewClicked'");

        btnGoSubscribeView = view;

        view.setOnClickListener(new SubscribeClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {

        ReadingExplanationFragment target = this.target;

        // target is nulled below on the first call, so any repeated unbind ends here.
        if (target == null) {

            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.mTvTimer = null;

        target.mRvContent = null;

        target.mRlContainer = null;

        target.mLlNeedSubscribe = null;

        target.mAudioView = null;

        // The listener is detached before the reference is dropped, so the listener no longer
        // holds the fragment from this view.
        btnGoSubscribeView.setOnClickListener(null);

        btnGoSubscribeView = null;
    }
}
