/*
 * Binds the toolbar and Detail fields of WordActivity by id and sets click listeners on the
 * previous and next buttons. It keeps both views so unbind can detach the listeners. The
 * one-argument constructor searches the activity's decor view. unbind nulls the fields and views
 * and throws if called a second time.
 */
package com.syritra.jgdc.business.learning;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritra.jgdc.R;
import com.syritra.jgdc.business.learning.widget.Detail;

import app.learning.callback.WordViewClickListener;
import app.learning.callback.WordViewClickListenerCopy;

public class WordActivity_ViewBinding implements Unbinder {
    public WordActivity target;
    public View previousView;
    public View nextView;

    @UiThread
    public WordActivity_ViewBinding(WordActivity target) {
        // Uses the decor view as the search root, so the content view must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WordActivity_ViewBinding(WordActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        // Fails with the quoted field name if the id is missing or the view is not a Detail.
        target.mDetail = Utils.findRequiredViewAsType(source, R.id.detail, "field 'mDetail'", Detail.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_previous, "method 'onViewClicked'");
        previousView = view;
        // Previous and next get different listener classes, each given this binding and the
        // activity.
        view.setOnClickListener(new WordViewClickListener(this, target));


        view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
        nextView = view;
        view.setOnClickListener(new WordViewClickListenerCopy(this, target));

    }

    @Override
    @CallSuper
    public void unbind() {
        WordActivity target = this.target;
        // A second unbind fails here because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mDetail = null;


        // Listeners are cleared before the view references are dropped.
        previousView.setOnClickListener(null);
        previousView = null;
        nextView.setOnClickListener(null);
        nextView = null;
    }

}
