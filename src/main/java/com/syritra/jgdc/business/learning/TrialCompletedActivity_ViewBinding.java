/*
 * Binds the six view fields of TrialCompletedActivity by id and attaches click listeners to the
 * two buy views. It keeps references to both views so unbind can detach the listeners. The
 * one-argument constructor uses the activity's decor view as the search root. unbind nulls every
 * field and listener and throws if the bindings were already cleared.
 */
package com.syritra.jgdc.business.learning;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritra.jgdc.R;

import app.learning.callback.TrialCompletedClickListener;
import app.learning.callback.TrialCompletedTapListener;

public class TrialCompletedActivity_ViewBinding implements Unbinder {
    public TrialCompletedActivity target;
    /**
     * Held only so unbind can remove the listener set on it.
     */
    public View btnGoBuyView;
    public View tvGoBuyView;

    @UiThread
    public TrialCompletedActivity_ViewBinding(TrialCompletedActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TrialCompletedActivity_ViewBinding(TrialCompletedActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
        target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
        target.mTvLearnedTime = Utils.findRequiredViewAsType(source, R.id.tv_learned_time, "field 'mTvLearnedTime'", TextView.class);
        target.mTvLearnedWords = Utils.findRequiredViewAsType(source, R.id.tv_learned_words, "field 'mTvLearnedWords'", TextView.class);
        target.mTvTipCountDown = Utils.findRequiredViewAsType(source, R.id.tv_tip_count_down, "field 'mTvTipCountDown'", TextView.class);
        View view;
        // The quoted text names the method in the error raised if the id is absent; the view is
        // fetched as a plain View because only its click listener is needed.
        view = Utils.findRequiredView(source, R.id.btn_go_buy, "method 'onViewClicked'");
        btnGoBuyView = view;
        // The listener gets both this binding and the activity.
        view.setOnClickListener(new TrialCompletedClickListener(this, target));


        view = Utils.findRequiredView(source, R.id.tv_go_buy, "method 'onViewClicked'");
        tvGoBuyView = view;
        // The text view uses a different listener class from the button.
        view.setOnClickListener(new TrialCompletedTapListener(this, target));

    }

    @Override
    @CallSuper
    public void unbind() {
        TrialCompletedActivity target = this.target;
        // Guards against a second unbind; target is cleared right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mIvAvatar = null;
        target.mTvNickname = null;
        target.mTvLearnedTime = null;
        target.mTvLearnedWords = null;
        target.mTvTipCountDown = null;


        // Listeners are removed before the view references are dropped, so the views no longer
        // hold listeners that reference the activity.
        btnGoBuyView.setOnClickListener(null);
        btnGoBuyView = null;
        tvGoBuyView.setOnClickListener(null);
        tvGoBuyView = null;
    }

}
