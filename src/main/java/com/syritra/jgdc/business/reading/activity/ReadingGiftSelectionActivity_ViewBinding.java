/*
 * Connects a ReadingGiftSelectionActivity's views to its fields and click listeners, and undoes
 * the connection in unbind. The constructor looks up each view by id under a source view and casts
 * it into the matching activity field. It also keeps its own reference to each clickable view and
 * attaches a listener built from this binding and the target. unbind may run once: it nulls the
 * activity fields, detaches every listener and drops the view references, and a second call throws
 * IllegalStateException.
 */
package com.syritra.jgdc.business.reading.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritra.jgdc.R;

import app.reading.listener.ReadingGiftSelectionClickListenerFive;
import app.reading.listener.ReadingGiftSelectionClickListenerFour;
import app.reading.listener.ReadingGiftSelectionClickListenerOne;
import app.reading.listener.ReadingGiftSelectionClickListenerThree;
import app.reading.listener.ReadingGiftSelectionClickListenerTwo;

public class ReadingGiftSelectionActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null means the bindings were already cleared.
     */
    public ReadingGiftSelectionActivity target;

    /**
     * View references kept apart from the activity fields, so unbind can still remove their
     * listeners after nulling those fields.
     */
    public View cbGiftCetView;
    public View llCetView;
    public View cbGiftMasterDegreeView;
    public View llMasterDegreeView;
    public View btnFillAddressView;

    @UiThread
    public ReadingGiftSelectionActivity_ViewBinding(ReadingGiftSelectionActivity target) {
        // Uses the window's decor view as the search root, so the layout must already be set on
        // the activity; otherwise findRequiredView fails on the first missing id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReadingGiftSelectionActivity_ViewBinding(final ReadingGiftSelectionActivity target, View source) {
        this.target = target;

        target.mToolbar          = Utils.<Toolbar>findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        
        View view;
        // One lookup serves both the field and the click handler; the description text appears in
        // the error raised when the id is absent.
        view = Utils.findRequiredView(source, R.id.cb_gift_cet, "field 'mCbGiftCet' and method 'onViewClicked'");
        target.mCbGiftCet = Utils.castView(view, R.id.cb_gift_cet, "field 'mCbGiftCet'", TextView.class);
        cbGiftCetView = view;
        view.setOnClickListener(new ReadingGiftSelectionClickListenerOne(this, target));
        
        view = Utils.findRequiredView(source, R.id.ll_cet, "field 'mLlCet' and method 'onViewClicked'");
        target.mLlCet = Utils.castView(view, R.id.ll_cet, "field 'mLlCet'", LinearLayout.class);
        llCetView = view;
        view.setOnClickListener(new ReadingGiftSelectionClickListenerTwo(this, target));
        
        view = Utils.findRequiredView(source, R.id.cb_gift_master_degree, "field 'mCbGiftMasterDegree' and method 'onViewClicked'");
        target.mCbGiftMasterDegree = Utils.castView(view, R.id.cb_gift_master_degree, "field 'mCbGiftMasterDegree'", TextView.class);
        cbGiftMasterDegreeView = view;
        view.setOnClickListener(new ReadingGiftSelectionClickListenerThree(this, target));
        
        view = Utils.findRequiredView(source, R.id.ll_master_degree, "field 'mLlMasterDegree' and method 'onViewClicked'");
        target.mLlMasterDegree = Utils.castView(view, R.id.ll_master_degree, "field 'mLlMasterDegree'", LinearLayout.class);
        llMasterDegreeView = view;
        view.setOnClickListener(new ReadingGiftSelectionClickListenerFour(this, target));
        
        // The fill-address button gets only a click listener and no activity field, so unbind
        // clears just its listener and reference.
        view = Utils.findRequiredView(source, R.id.btn_fill_address, "method 'onViewClicked'");
        btnFillAddressView = view;
        view.setOnClickListener(new ReadingGiftSelectionClickListenerFive(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        ReadingGiftSelectionActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a repeated unbind hits the guard above instead of touching views a
        // second time.
        this.target = null;

        target.mToolbar = null;
        target.mCbGiftCet = null;
        target.mLlCet = null;
        target.mCbGiftMasterDegree = null;
        target.mLlMasterDegree = null;

        // Listeners are detached before the references are dropped, so the views no longer hold
        // listeners that point back to this binding and the activity.
        cbGiftCetView.setOnClickListener(null);
        cbGiftCetView = null;
        llCetView.setOnClickListener(null);
        llCetView = null;
        cbGiftMasterDegreeView.setOnClickListener(null);
        cbGiftMasterDegreeView = null;
        llMasterDegreeView.setOnClickListener(null);
        llMasterDegreeView = null;
        btnFillAddressView.setOnClickListener(null);
        btnFillAddressView = null;
    }
}
