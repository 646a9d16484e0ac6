/*
 * Wires InviteCardActivity's views to a layout. The constructor looks up the toolbar, pager,
 * options row and description text by id, stores them in the activity's fields, then attaches a
 * click listener to the share button. unbind clears those fields and the listener, and works only
 * once per binding.
 */
package com.syritra.jgdc.business.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritra.jgdc.R;

import app.me.callback.InviteCardClickListener;

public class InviteCardActivity_ViewBinding implements Unbinder {
  public InviteCardActivity target;

  public View viewBtnShare;

  @UiThread
  public InviteCardActivity_ViewBinding(InviteCardActivity target) {
    // Uses the window's decor view as the search root, so every bound id must be inside the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteCardActivity_ViewBinding(final InviteCardActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mVpContainer = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'mVpContainer'", ViewPager.class);
    target.mLlOptions = Utils.findRequiredViewAsType(source, R.id.ll_options, "field 'mLlOptions'", LinearLayout.class);
    target.mTvInviteDes = Utils.findRequiredViewAsType(source, R.id.tv_invite_des, "field 'mTvInviteDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onViewClicked'");
    // Kept so unbind can still detach the listener after the activity's fields are cleared.
    viewBtnShare = view;
    view.setOnClickListener(new InviteCardClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteCardActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mVpContainer = null;
    target.mLlOptions = null;
    target.mTvInviteDes = null;

    viewBtnShare.setOnClickListener(null);
    viewBtnShare = null;
  }
}
