/*
 * Fills the button and image fields of a WordIllustration from a source view, and sends the
 * button's clicks to an IllustrationClickListener. unbind reverses both steps and can run only
 * once.
 */
package com.syritra.jgdc.business.learning.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritra.jgdc.R;

import app.learning.callback2.IllustrationClickListener;

public class WordIllustration_ViewBinding implements Unbinder {
    public WordIllustration target;

    public View btnClickToShowImgView;

    @UiThread
    public WordIllustration_ViewBinding(WordIllustration target) {
        // A WordIllustration is itself a View, so it serves as its own source and its ids are
        // looked up among its children.
        this(target, target);
    }

    @UiThread
    public WordIllustration_ViewBinding(WordIllustration target, View source) {
        this.target = target;

        View view;
        // Fails with the given description if the id is absent; the view is found once, then used
        // both for the field and for the click listener.
        view = Utils.findRequiredView(source, R.id.btn_click_to_show_img, "field 'mBtnClickToShowImg' and method 'onViewClicked'");
        target.mBtnClickToShowImg = Utils.castView(view, R.id.btn_click_to_show_img, "field 'mBtnClickToShowImg'", TextView.class);
        // Kept here so unbind can remove the listener even after the target's field has been set
        // to null.
        btnClickToShowImgView = view;
        view.setOnClickListener(new IllustrationClickListener(this,target));
        target.mIvIllustration = Utils.findRequiredViewAsType(source, R.id.iv_illustration, "field 'mIvIllustration'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WordIllustration target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call fail at the check above.
        this.target = null;

        target.mBtnClickToShowImg = null;
        target.mIvIllustration = null;

        btnClickToShowImgView.setOnClickListener(null);
        btnClickToShowImgView = null;
    }
}
