/*
 * Fills and clears the three view fields of TotalLearnedActivity by id. The one-argument
 * constructor searches the activity's decor view. unbind nulls the fields so the views can be
 * released, and it throws if called twice.
 */
package com.syritra.jgdc.business.learning;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.syritra.jgdc.R;

public class TotalLearnedActivity_ViewBinding implements Unbinder {
    public TotalLearnedActivity target;

    @UiThread
    public TotalLearnedActivity_ViewBinding(TotalLearnedActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TotalLearnedActivity_ViewBinding(TotalLearnedActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has the wrong type; the quoted text names the
        // field in that error.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mSegmentTab = Utils.findRequiredViewAsType(source, R.id.segment_tab, "field 'mSegmentTab'", SegmentTabLayout.class);
        target.mVpContainer = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'mVpContainer'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TotalLearnedActivity target = this.target;
        // A second unbind fails here because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mSegmentTab = null;
        target.mVpContainer = null;
    }
}
