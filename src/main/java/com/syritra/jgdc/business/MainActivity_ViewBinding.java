/*
 * Binds MainActivity's views and two click handlers by resource id and undoes the binding in
 * unbind(). The constructor fills the activity's fields from the given root view and stores the
 * two clickable views. unbind() later clears those fields and both listeners. unbind() therefore
 * has to run after the constructor, and only once.
 */
package com.syritra.jgdc.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.syritra.jgdc.R;
import com.syritra.jgdc.base.CustomViewPager;

import app.listeners.MainViewAltClickListener;
import app.listeners.MainViewClickListener;

public class MainActivity_ViewBinding implements Unbinder {
    public MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // With no root view given, the window's decor view is used, so every id is looked up
        // across the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type, so a
        // layout change fails here, at bind time.
        target.mClContainer = Utils.findRequiredViewAsType(source, R.id.cl_container, "field 'mClContainer'", ConstraintLayout.class);
        target.mVpContainer = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'mVpContainer'", CustomViewPager.class);
        target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", BottomNavigationViewEx.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_invite_gift, "field 'mBtnInviteGift' and method 'onViewClicked'");
        target.mBtnInviteGift = Utils.castView(view, R.id.btn_invite_gift, "field 'mBtnInviteGift'", ImageView.class);
        // The clicked view is kept so that unbind() can remove its listener once the activity's
        // field has been nulled.
        unbinder = view;
        // The listener gets both this binding and the activity, so it can route the click back to
        // the target.
        view.setOnClickListener(new MainViewClickListener(this, target));
        target.mReadBubbleIv = Utils.findRequiredViewAsType(source, R.id.read_bubble_iv, "field 'mReadBubbleIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_universities, "field 'mBtnUniversities' and method 'onViewClicked'");
        target.mBtnUniversities = Utils.castView(view, R.id.btn_universities, "field 'mBtnUniversities'", ImageView.class);
        alt_unbinder = view;
        view.setOnClickListener(new MainViewAltClickListener(this, target));
    }

    public View unbinder;
    public View alt_unbinder;

    @CallSuper
    @Override
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind() call throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mClContainer = null;
        target.mVpContainer = null;
        target.mTab = null;
        target.mBtnInviteGift = null;
        target.mReadBubbleIv = null;
        target.mBtnUniversities = null;

        // This relies on the constructor having set unbinder and alt_unbinder; they are nulled
        // here so the listeners no longer hold the views.
        unbinder.setOnClickListener(null);
        unbinder = null;
        alt_unbinder.setOnClickListener(null);
        alt_unbinder = null;

    }

}
