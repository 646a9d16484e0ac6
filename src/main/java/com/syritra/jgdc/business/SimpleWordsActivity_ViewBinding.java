/*
 * Binds SimpleWordsActivity's views and the click listeners for the cancel and remove buttons, and
 * releases them in unbind(). The constructor looks up each id under the root view, assigns the
 * activity's fields, and stores both button views. unbind() then nulls the fields and detaches the
 * listeners from those stored views, so it must follow the constructor and runs only once.
 */
package com.syritra.jgdc.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritra.jgdc.R;
import com.syritra.jgdc.business.learning.widget.CardContainer;

import app.listeners.SimpleWordsClickListener;
import app.listeners.SimpleWordsAltClickListener;

public class SimpleWordsActivity_ViewBinding implements Unbinder {
    public SimpleWordsActivity target;

    @UiThread
    public SimpleWordsActivity_ViewBinding(SimpleWordsActivity target) {
        // Without an explicit root, lookups use the window's decor view, which covers the entire
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SimpleWordsActivity_ViewBinding(SimpleWordsActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view is not of the requested
        // type.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mRvWords = Utils.findRequiredViewAsType(source, R.id.rv_words, "field 'mRvWords'", RecyclerView.class);
        target.mCvContainer = Utils.findRequiredViewAsType(source, R.id.cv_container, "field 'mCvContainer'", CardContainer.class);
        target.mRlContainerRemove = Utils.findRequiredViewAsType(source, R.id.rl_container_remove, "field 'mRlContainerRemove'", RelativeLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'onViewClicked'");
        target.mBtnCancel = Utils.castView(view, R.id.btn_cancel, "field 'mBtnCancel'", TextView.class);
        btnCancelView = view;
        view.setOnClickListener(new SimpleWordsClickListener(this, target));
        // btn_remove is bound only for its click listener; the activity has no field for it, so
        // unbind() has no field to null for it.
        view = Utils.findRequiredView(source, R.id.btn_remove, "method 'onViewClicked'");
        btnRemoveView = view;
        view.setOnClickListener(new SimpleWordsAltClickListener(this, target));
    }
    public View btnCancelView;
    public View btnRemoveView;

    @CallSuper
    @Override
    public void unbind() {
        SimpleWordsActivity target = this.target;
        // Calling unbind() again throws, since target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mRvWords = null;
        target.mCvContainer = null;
        target.mRlContainerRemove = null;
        target.mBtnCancel = null;

        // Both stored views have their listeners removed before being dropped, which breaks the
        // link from the views to this binding.
        btnCancelView.setOnClickListener(null);
        btnCancelView = null;
        btnRemoveView.setOnClickListener(null);
        btnRemoveView = null;

    }

}
