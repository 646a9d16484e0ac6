/*
 * Connects FlashingShareDialog to its inflated layout. The constructor looks up seven buttons,
 * stores the photo button in the dialog's mBtnPhoto, and gives each button its own click listener
 * holding this binding and the dialog. ButterKnife.bind in the dialog's onCreateView returns this
 * Unbinder, and the dialog's onDestroyView calls unbind. unbind detaches every listener and drops
 * all view references, so the destroyed views are not retained.
 */
package com.syritra.jgdc.business.flashing.widget;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritra.jgdc.R;
import app.flashing.view.ShareDialogFirstClickListener;
import app.flashing.view.ShareDialogSecondClickListener;
import app.flashing.view.ShareDialogThirdClickListener;
import app.flashing.view.ShareDialogFourthClickListener;
import app.flashing.view.ShareDialogFifthClickListener;
import app.flashing.view.ShareDialogSixthClickListener;
import app.flashing.view.ShareDialogSeventhClickListener;

public class FlashingShareDialog_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null to detect a second call.
     */
    public FlashingShareDialog target;

    public View photoView;
    public View qzoneView;
    public View qqView;
    public View wechatCircleView;
    public View weiboView;
    public View wechatView;
    public View cancelView;

    @UiThread
    public FlashingShareDialog_ViewBinding(FlashingShareDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from source, using the given text to name
        // the field and method in the message. A layout lacking any of these seven buttons
        // therefore fails at bind time.
        view = Utils.findRequiredView(source, R.id.btn_photo, "field 'mBtnPhoto' and method 'onViewClicked'");
        // Only the photo button is also kept on the dialog, cast to ImageView.
        target.mBtnPhoto = Utils.castView(view, R.id.btn_photo, "field 'mBtnPhoto'", ImageView.class);
        this.photoView = view;
        view.setOnClickListener(new ShareDialogFirstClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.btn_wechat, "method 'onViewClicked'");
        this.wechatView = view;
        view.setOnClickListener(new ShareDialogSecondClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.btn_wechat_circle, "method 'onViewClicked'");
        this.wechatCircleView = view;
        view.setOnClickListener(new ShareDialogThirdClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.btn_weibo, "method 'onViewClicked'");
        this.weiboView = view;
        view.setOnClickListener(new ShareDialogFourthClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.btn_qq, "method 'onViewClicked'");
        this.qqView = view;
        view.setOnClickListener(new ShareDialogFifthClickListener( this, target));

        view = Utils.findRequiredView(source, R.id.btn_qzone, "method 'onViewClicked'");
        this.qzoneView = view;
        view.setOnClickListener(new ShareDialogSixthClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
        this.cancelView = view;
        view.setOnClickListener(new ShareDialogSeventhClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        FlashingShareDialog target = this.target;
        // A second unbind throws here instead of touching views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the dialog's field too keeps the dialog from holding a view of a destroyed
        // hierarchy.
        target.mBtnPhoto = null;

        this.photoView.setOnClickListener(null);
        this.photoView = null;
        this.wechatView.setOnClickListener(null);
        this.wechatView = null;
        this.wechatCircleView.setOnClickListener(null);
        this.wechatCircleView = null;
        this.weiboView.setOnClickListener(null);
        this.weiboView = null;
        this.qqView.setOnClickListener(null);
        this.qqView = null;
        this.qzoneView.setOnClickListener(null);
        this.qzoneView = null;
        this.cancelView.setOnClickListener(null);
        this.cancelView = null;
    }
}
