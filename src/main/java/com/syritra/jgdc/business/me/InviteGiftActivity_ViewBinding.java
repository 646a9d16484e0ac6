/*
 * Binds InviteGiftActivity's toolbar, two rule texts, coin text and three buttons from a root
 * view, storing each in the activity's public fields. Each button gets its own listener object
 * built with this binding and the activity. The button views are also kept here so unbind can
 * detach those listeners after it clears the fields, and unbind works only once.
 */
package com.syritra.jgdc.business.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritra.jgdc.R;

import app.me.callback.InviteGiftViewClickListener;
import app.me.callback.InviteGiftButtonClickListener;
import app.me.callback.InviteGiftTapListener;

public class InviteGiftActivity_ViewBinding implements Unbinder {
  public InviteGiftActivity target;

  public View viewBtnInvite;

  public View viewBtnGoShare;

  public View viewBtnMoreWayForCoin;

  @UiThread
  public InviteGiftActivity_ViewBinding(InviteGiftActivity target) {
    // Searches the window's decor view, so every id must exist in the layout set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteGiftActivity_ViewBinding(final InviteGiftActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvTitleApproach = Utils.findRequiredViewAsType(source, R.id.tv_title_approach, "field 'mTvTitleApproach'", TextView.class);
    target.mTvDetailApproach = Utils.findRequiredViewAsType(source, R.id.tv_detail_approach, "field 'mTvDetailApproach'", TextView.class);
    // Each button is fetched untyped first, so one view serves both the typed field cast and the
    // listener registration; the cast step rejects a view of another type.
    view = Utils.findRequiredView(source, R.id.btn_invite, "field 'mBtnInvite' and method 'onViewClicked'");
    target.mBtnInvite = Utils.castView(view, R.id.btn_invite, "field 'mBtnInvite'", TextView.class);
    viewBtnInvite = view;
    view.setOnClickListener(new InviteGiftViewClickListener(this, target));
    target.mTvCoinData = Utils.findRequiredViewAsType(source, R.id.tv_coin_data, "field 'mTvCoinData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_go_share, "field 'mBtnGoShare' and method 'onViewClicked'");
    target.mBtnGoShare = Utils.castView(view, R.id.btn_go_share, "field 'mBtnGoShare'", Button.class);
    viewBtnGoShare = view;
    view.setOnClickListener(new InviteGiftButtonClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_more_way_for_coin, "field 'mBtnMoreWayForCoin' and method 'onViewClicked'");
    target.mBtnMoreWayForCoin = Utils.castView(view, R.id.btn_more_way_for_coin, "field 'mBtnMoreWayForCoin'", TextView.class);
    viewBtnMoreWayForCoin = view;
    view.setOnClickListener(new InviteGiftTapListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteGiftActivity target = this.target;
    // Guards against a second call, since target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvTitleApproach = null;
    target.mTvDetailApproach = null;
    target.mBtnInvite = null;
    target.mTvCoinData = null;
    target.mBtnGoShare = null;
    target.mBtnMoreWayForCoin = null;

    // Listeners are removed through the kept views because the activity's fields were already
    // nulled above.
    viewBtnInvite.setOnClickListener(null);
    viewBtnInvite = null;
    viewBtnGoShare.setOnClickListener(null);
    viewBtnGoShare = null;
    viewBtnMoreWayForCoin.setOnClickListener(null);
    viewBtnMoreWayForCoin = null;
  }
}
