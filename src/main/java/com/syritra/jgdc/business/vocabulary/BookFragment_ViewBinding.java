/*
 * Wires a BookFragment's view fields to views found in a layout and later clears them. The
 * constructor looks each view up by id in the given root and stores it on the fragment. unbind may
 * then be called once, after which the fragment holds no references to those views.
 */
package com.syritra.jgdc.business.vocabulary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritra.jgdc.R;
import com.syritra.jgdc.business.learning.widget.CardContainer;

public class BookFragment_ViewBinding implements Unbinder {
  public BookFragment target;

  @UiThread
  public BookFragment_ViewBinding(BookFragment target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is missing from source or
    // the view is not of the given class.
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
    target.mTvTipInExp = Utils.findRequiredViewAsType(source, R.id.tv_tip_in_exp, "field 'mTvTipInExp'", TextView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.mRvBooks = Utils.findRequiredViewAsType(source, R.id.rv_books, "field 'mRvBooks'", RecyclerView.class);
    target.mRvBookSecondary = Utils.findRequiredViewAsType(source, R.id.rv_book_secondary, "field 'mRvBookSecondary'", RecyclerView.class);
    target.mCvBooksSecondary = Utils.findRequiredViewAsType(source, R.id.cv_books_secondary, "field 'mCvBooksSecondary'", CardContainer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookFragment target = this.target;
    // A null target marks a binding that was already released, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlContainer = null;
    target.mTvTipInExp = null;
    target.mRefresh = null;
    target.mRvBooks = null;
    target.mRvBookSecondary = null;
    target.mCvBooksSecondary = null;
  }
}
