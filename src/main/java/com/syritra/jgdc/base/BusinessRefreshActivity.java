/*
 * Refresh activity base that fixes the page size and otherwise defers to RefreshActivity.
 */
package com.syritra.jgdc.base;

import android.support.annotation.Nullable;

import android.os.Bundle;

import app.base.MvpPresenter;

import com.mitavia.baselibrary.base.RefreshActivity;

public abstract class BusinessRefreshActivity<P extends MvpPresenter> extends RefreshActivity<P> {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public int loadPageSize() {
        // Each page load requests 10 items.
        return 10;
    }
}
