/*
 * Binds the dialog's close button, QR image and open button. It looks each one up in the root
 * view, casts it onto the target dialog's field and attaches a listener object that holds both
 * this binding and the dialog. The constructor must run on the UI thread before those fields are
 * read. unbind reverses everything in one pass and may be called only once.
 */
package com.syritra.jgdc.business.reading.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritra.jgdc.R;

import app.reading.dialog.listener.WechatPublicClickListener;
import app.reading.dialog.listener.WechatPublicLongClickListener;
import app.reading.dialog.listener.WechatPublicSecondaryClickListener;

public class WechatPublicDialog_ViewBinding implements Unbinder {
    public WechatPublicDialog target;

    public View btnCloseView;

    public View ivQrView;

    public View btnOpenWechatView;

    @UiThread
    public WechatPublicDialog_ViewBinding(WechatPublicDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with the quoted description when the id is missing from source,
        // so a layout lacking any of the three ids fails here rather than later.
        view = Utils.findRequiredView(source, R.id.btn_close, "field 'mBtnClose' and method 'onViewClicked'");
        target.mBtnClose = Utils.castView(view, R.id.btn_close, "field 'mBtnClose'", ImageView.class);
        // The raw view is kept here as well as on the dialog, so unbind can still detach its
        // listener after the dialog's field has been nulled.
        btnCloseView = view;
        view.setOnClickListener(new WechatPublicClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.iv_qr, "field 'mIvQr' and method 'onViewLongClicked'");
        target.mIvQr = Utils.castView(view, R.id.iv_qr, "field 'mIvQr'", ImageView.class);
        ivQrView = view;
        // The QR image gets a long-click listener, not a click listener, so unbind has to clear it
        // through setOnLongClickListener.
        view.setOnLongClickListener(new WechatPublicLongClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_open_wechat, "field 'mBtnOpenWechat' and method 'onViewClicked'");
        target.mBtnOpenWechat = Utils.castView(view, R.id.btn_open_wechat, "field 'mBtnOpenWechat'", Button.class);
        btnOpenWechatView = view;
        view.setOnClickListener(new WechatPublicSecondaryClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        WechatPublicDialog target = this.target;
        // target is nulled on the first call just below, so any later call lands here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnClose = null;
        target.mIvQr = null;
        target.mBtnOpenWechat = null;

        btnCloseView.setOnClickListener(null);
        btnCloseView = null;
        ivQrView.setOnLongClickListener(null);
        ivQrView = null;
        btnOpenWechatView.setOnClickListener(null);
        btnOpenWechatView = null;
    }
}
