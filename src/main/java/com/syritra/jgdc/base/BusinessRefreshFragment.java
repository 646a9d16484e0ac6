/*
 * Refresh fragment base that adds nothing to RefreshFragment.
 */
package com.syritra.jgdc.base;

import app.base.MvpPresenter;

import com.mitavia.baselibrary.base.RefreshFragment;

public abstract class BusinessRefreshFragment<P extends MvpPresenter> extends RefreshFragment<P> {

}
