/*
 * Connects a ReadingLearningActivity's views to its fields and click handlers, and undoes the
 * connection in unbind. The constructor looks up each view by id under a source view, which
 * defaults to the window's decor view. It stores the typed views in the activity, keeps its own
 * reference to each clickable view, and attaches listeners built from this binding and the target.
 * The notes button gets both a click and a long-click listener. unbind may run only once: it nulls
 * the activity fields, detaches the listeners and drops the references, and a second call throws
 * IllegalStateException.
 */
package com.syritra.jgdc.business.reading.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.syritra.jgdc.R;

import app.reading.listener.ReadingLearningClickListenerFour;
import app.reading.listener.ReadingLearningClickListenerOne;
import app.reading.listener.ReadingLearningClickListenerThree;
import app.reading.listener.ReadingLearningClickListenerTwo;
import app.reading.listener.ReadingLearningLongClickListener;

public class ReadingLearningActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; that state triggers the already-cleared guard.
     */
    public ReadingLearningActivity target;

    /**
     * Kept so unbind can detach listeners after the activity's fields are nulled.
     */
    public View tvPlanCompleteView;
    public View btnReadingWechatView;
    public View btnNotesView;
    public View btnFeedbackView;

    @UiThread
    public ReadingLearningActivity_ViewBinding(ReadingLearningActivity target) {
        // The layout must already be set on the activity, because every lookup is required and
        // fails on a missing id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReadingLearningActivity_ViewBinding(final ReadingLearningActivity target, View source) {
        this.target = target;

        // Views without click handling are only looked up and cast into the activity's fields.
        target.mToolbar          = Utils.<Toolbar>findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mRlTabContainer   = Utils.<RelativeLayout>findRequiredViewAsType(source, R.id.rl_tab_container, "field 'mRlTabContainer'", RelativeLayout.class);
        
        View view;
        // One lookup supplies both the field and the click handler; the description text is used
        // in the error message if the id is absent.
        view = Utils.findRequiredView(source, R.id.tv_plan_complete, "field 'mTvPlanComplete' and method 'onViewClicked'");
        target.mTvPlanComplete = Utils.castView(view, R.id.tv_plan_complete, "field 'mTvPlanComplete'", TextView.class);
        tvPlanCompleteView = view;
        view.setOnClickListener(new ReadingLearningClickListenerOne(this, target));
        
        target.mTab              = Utils.<SlidingTabLayout>findRequiredViewAsType(source, R.id.tab, "field 'mTab'", SlidingTabLayout.class);
        target.mVpContainer      = Utils.<ViewPager>findRequiredViewAsType(source, R.id.vp_container, "field 'mVpContainer'", ViewPager.class);
        
        view = Utils.findRequiredView(source, R.id.btn_reading_wechat, "field 'mBtnReadingWechat' and method 'onViewClicked'");
        target.mBtnReadingWechat = Utils.castView(view, R.id.btn_reading_wechat, "field 'mBtnReadingWechat'", ImageView.class);
        btnReadingWechatView = view;
        view.setOnClickListener(new ReadingLearningClickListenerTwo(this, target));
        
        // The notes button has no activity field; it gets both a click listener and a long-click
        // listener.
        view = Utils.findRequiredView(source, R.id.btn_notes, "method 'onViewClicked' and method 'onViewLongClicked'");
        btnNotesView = view;
        view.setOnClickListener(new ReadingLearningClickListenerThree(this, target));
        view.setOnLongClickListener(new ReadingLearningLongClickListener(this, target));
        
        view = Utils.findRequiredView(source, R.id.btn_feedback, "method 'onViewClicked'");
        btnFeedbackView = view;
        view.setOnClickListener(new ReadingLearningClickListenerFour(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        ReadingLearningActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a second unbind throws instead of touching views again.
        this.target = null;

        target.mToolbar = null;
        target.mRlTabContainer = null;
        target.mTvPlanComplete = null;
        target.mTab = null;
        target.mVpContainer = null;
        target.mBtnReadingWechat = null;

        // Listeners are detached before the references are dropped, so the views stop holding
        // objects that point back to this binding and the activity.
        tvPlanCompleteView.setOnClickListener(null);
        tvPlanCompleteView = null;
        btnReadingWechatView.setOnClickListener(null);
        btnReadingWechatView = null;
        btnNotesView.setOnClickListener(null);
        // The notes button needs its long-click listener removed as well as its click listener.
        btnNotesView.setOnLongClickListener(null);
        btnNotesView = null;
        btnFeedbackView.setOnClickListener(null);
        btnFeedbackView = null;
    }
}
