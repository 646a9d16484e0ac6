/*
 * Assigns the refresh layout of TagSelectFragment from its inflated view and nulls it on unbind.
 * The lookup throws if smart_refresh_layout is absent or is not a SmartRefreshLayout, and calling
 * unbind twice throws because target is cleared first.
 */
package com.syritra.jgdc.business.flashing.fragment;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritra.jgdc.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TagSelectFragment_ViewBinding implements Unbinder {

    public TagSelectFragment target;

    @UiThread
    public TagSelectFragment_ViewBinding(TagSelectFragment target, View source) {
        this.target = target;
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TagSelectFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.smartRefreshLayout = null;
    }
}
