/*
 * Binds the share dialog's views and click handlers onto a ShareDialog, then releases them again.
 * The constructor looks up each required view in the source view and stores four of them in the
 * dialog's fields. It attaches its own listener object to each of the seven buttons and keeps
 * every button reference so that unbind can detach the listeners later. A binding can be unbound
 * once; a second unbind call throws.
 */
package com.syritra.jgdc.business.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritra.jgdc.R;

import app.share.ui.ShareDialogClickListener7;
import app.share.ui.ShareDialogClickListener1;
import app.share.ui.ShareDialogClickListener4;
import app.share.ui.ShareDialogClickListener5;
import app.share.ui.ShareDialogClickListener3;
import app.share.ui.ShareDialogClickListener2;
import app.share.ui.ShareDialogClickListener6;

public class ShareDialog_ViewBinding implements Unbinder {

  /**
   * Set to null by unbind; a null target is how unbind tells that the bindings were already
   * cleared.
   */
  public ShareDialog target;

  /**
   * The button views are held here only so unbind can remove their click listeners.
   */
  public View photoButton;
  public View wechatButton;
  public View wechatCircleButton;
  public View qqButton;
  public View qzoneButton;
  public View weiboButton;
  public View cancelButton;

  @UiThread
  public ShareDialog_ViewBinding(ShareDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout; the description string names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.btn_photo, "field 'mBtnPhoto' and method 'onViewClicked'");
    // The photo button is both stored as a typed field on the dialog and given a click listener,
    // so the same view is kept in two places.
    target.mBtnPhoto = Utils.castView(view, R.id.btn_photo, "field 'mBtnPhoto'", ImageView.class);
    photoButton = view;
    // Each listener receives this binding and the dialog, and each button gets its own listener
    // class.
    view.setOnClickListener(new ShareDialogClickListener1(this, target));
    target.mTvPhoto = Utils.findRequiredViewAsType(source, R.id.tv_photo, "field 'mTvPhoto'", TextView.class);
    target.mRvPlatform = Utils.findRequiredViewAsType(source, R.id.rv_share_platform, "field 'mRvPlatform'", RecyclerView.class);
    target.mClContainer = Utils.findRequiredViewAsType(source, R.id.cl_container, "field 'mClContainer'", ConstraintLayout.class);
    // The platform and cancel buttons are only wired for clicks; no dialog field holds them.
    view = Utils.findRequiredView(source, R.id.btn_wechat, "method 'onViewClicked'");
    wechatButton = view;
    view.setOnClickListener(new ShareDialogClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.btn_wechat_circle, "method 'onViewClicked'");
    wechatCircleButton = view;
    view.setOnClickListener(new ShareDialogClickListener3(this, target));
    view = Utils.findRequiredView(source, R.id.btn_qq, "method 'onViewClicked'");
    qqButton = view;
    view.setOnClickListener(new ShareDialogClickListener4(this, target));
    view = Utils.findRequiredView(source, R.id.btn_qzone, "method 'onViewClicked'");
    qzoneButton = view;
    view.setOnClickListener(new ShareDialogClickListener5(this, target));
    view = Utils.findRequiredView(source, R.id.btn_weibo, "method 'onViewClicked'");
    weiboButton = view;
    view.setOnClickListener(new ShareDialogClickListener6(this, target));
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    cancelButton = view;
    view.setOnClickListener(new ShareDialogClickListener7(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the target before touching any view means a repeated unbind fails at the null check
    // above rather than partway through.
    this.target = null;

    target.mBtnPhoto = null;
    target.mTvPhoto = null;
    target.mRvPlatform = null;
    target.mClContainer = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // listener objects that point back at the dialog.
    photoButton.setOnClickListener(null);
    photoButton = null;
    wechatButton.setOnClickListener(null);
    wechatButton = null;
    wechatCircleButton.setOnClickListener(null);
    wechatCircleButton = null;
    qqButton.setOnClickListener(null);
    qqButton = null;
    qzoneButton.setOnClickListener(null);
    qzoneButton = null;
    weiboButton.setOnClickListener(null);
    weiboButton = null;
    cancelButton.setOnClickListener(null);
    cancelButton = null;
  }
}
