/*
 * Connects PersonalVideoListFragment's grid list to recycler_view in its inflated layout and
 * releases it on unbind. A missing or wrongly typed view makes the constructor throw, and a second
 * unbind throws because target is already null.
 */
package com.syritra.jgdc.business.flashing.fragment;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritra.jgdc.R;

public class PersonalVideoListFragment_ViewBinding implements Unbinder {

    public PersonalVideoListFragment target;

    @UiThread
    public PersonalVideoListFragment_ViewBinding(PersonalVideoListFragment target, View source) {
        this.target = target;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonalVideoListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mRecyclerView = null;
    }
}
