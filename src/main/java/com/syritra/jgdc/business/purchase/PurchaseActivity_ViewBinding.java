/*
 * Connects a PurchaseActivity's view fields to views found by id under a source view and attaches
 * click listeners to its three buy buttons. The constructors run on the UI thread after the layout
 * is set, since every lookup is required and fails when an id is missing. unbind reverses this: it
 * clears the activity fields, removes the listeners and drops the activity reference, and may be
 * called only once.
 */
package com.syritra.jgdc.business.purchase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritra.jgdc.R;

import app.purchase.PurchaseViewClickListener;
import app.purchase.PurchaseBackClickListener;
import app.purchase.PurchaseSubmitClickListener;

public class PurchaseActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind sees null and throws.
   */
  public PurchaseActivity target;

  /**
   * Button views kept so unbind can remove the listeners set here.
   */
  public View buyMonthlyView;

  public View buyYearlyView;

  public View buyBooksView;

  @UiThread
  public PurchaseActivity_ViewBinding(PurchaseActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseActivity_ViewBinding(final PurchaseActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException quoting its description string when the id
    // is absent or, for typed lookups, the view has another class.
    View view;
    target.mClContainer = Utils.findRequiredViewAsType(source, R.id.cl_container, "field 'mClContainer'", ConstraintLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    target.mTvMonthlyGame = Utils.findRequiredViewAsType(source, R.id.tv_monthly_game, "field 'mTvMonthlyGame'", TextView.class);
    target.mTvTipMonthlyGame = Utils.findRequiredViewAsType(source, R.id.tv_tip_monthly_game, "field 'mTvTipMonthlyGame'", TextView.class);
    // Buttons are found as plain views first so the same object can be cast into the field, kept
    // for unbind and given a listener holding both this binding and the activity.
    view = Utils.findRequiredView(source, R.id.btn_buy_monthly, "field 'mBtnBuyMonthly' and method 'onViewClicked'");
    target.mBtnBuyMonthly = Utils.castView(view, R.id.btn_buy_monthly, "field 'mBtnBuyMonthly'", Button.class);
    buyMonthlyView = view;
    view.setOnClickListener(new PurchaseViewClickListener(this, target));
    target.mTvHalfYearlyGame = Utils.findRequiredViewAsType(source, R.id.tv_half_yearly_game, "field 'mTvHalfYearlyGame'", TextView.class);
    target.mTvTipYearlyGame = Utils.findRequiredViewAsType(source, R.id.tv_tip_half_yearly_game, "field 'mTvTipYearlyGame'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_buy_yearly, "field 'mBtnBuyYearly' and method 'onViewClicked'");
    target.mBtnBuyYearly = Utils.castView(view, R.id.btn_buy_yearly, "field 'mBtnBuyYearly'", Button.class);
    buyYearlyView = view;
    view.setOnClickListener(new PurchaseBackClickListener(this, target));
    target.mClGames = Utils.findRequiredViewAsType(source, R.id.cl_games, "field 'mClGames'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_buy_books, "field 'mBtnBuyBooks' and method 'onViewClicked'");
    target.mBtnBuyBooks = Utils.castView(view, R.id.btn_buy_books, "field 'mBtnBuyBooks'", Button.class);
    buyBooksView = view;
    view.setOnClickListener(new PurchaseSubmitClickListener(this, target));
    target.mLlBook = Utils.findRequiredViewAsType(source, R.id.ll_book, "field 'mLlBook'", LinearLayout.class);
    target.mFlWebContainer = Utils.findRequiredViewAsType(source, R.id.fl_web_container, "field 'mFlWebContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseActivity target = this.target;
    // Guards against unbinding twice, since target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClContainer = null;
    target.mToolbar = null;
    target.mTvTip = null;
    target.mRvContent = null;
    target.mTvMonthlyGame = null;
    target.mTvTipMonthlyGame = null;
    target.mBtnBuyMonthly = null;
    target.mTvHalfYearlyGame = null;
    target.mTvTipYearlyGame = null;
    target.mBtnBuyYearly = null;
    target.mClGames = null;
    target.mBtnBuyBooks = null;
    target.mLlBook = null;
    target.mFlWebContainer = null;

    // Detaching the listeners releases the objects that reference this binding and the activity.
    buyMonthlyView.setOnClickListener(null);
    buyMonthlyView = null;
    buyYearlyView.setOnClickListener(null);
    buyYearlyView = null;
    buyBooksView.setOnClickListener(null);
    buyBooksView = null;
  }
}
