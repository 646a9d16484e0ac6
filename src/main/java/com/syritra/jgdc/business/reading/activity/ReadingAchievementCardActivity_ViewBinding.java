/*
 * Binds the card image view and wires the share button to a ReadingAchievementCardClickListener
 * that holds this binding and the activity. Unbind clears the image field and the button's
 * listener, and a second unbind throws.
 */
package com.syritra.jgdc.business.reading.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritra.jgdc.R;

import app.reading.listener.ReadingAchievementCardClickListener;

public class ReadingAchievementCardActivity_ViewBinding implements Unbinder {
    public ReadingAchievementCardActivity target;

    /**
     * Kept so that unbind can detach the listener set on it.
     */
    public View shareButton;

    @UiThread
    public ReadingAchievementCardActivity_ViewBinding(ReadingAchievementCardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReadingAchievementCardActivity_ViewBinding(ReadingAchievementCardActivity target, View source) {
        this.target = target;

        View view;
        target.mIvCard = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'mIvCard'", ImageView.class);
        // The description names onViewClicked, so a missing btn_share reports which method needed
        // the view.
        view = Utils.findRequiredView(source, R.id.btn_share, "method 'onViewClicked'");
        shareButton = view;
        view.setOnClickListener(new ReadingAchievementCardClickListener(
                ReadingAchievementCardActivity_ViewBinding.this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        ReadingAchievementCardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvCard = null;

        // Removing the listener drops its references to the activity once the binding is cleared.
        shareButton.setOnClickListener(null);
        shareButton = null;
    }
}
