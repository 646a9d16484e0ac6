/*
 * Restores a like button's animated parts when its animation is cancelled.
 */
package app.widget.like.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.syritra.jgdc.business.flashing.widget.like.LikeButton;

public class LikeButtonCancelListener extends AnimatorListenerAdapter {

    private final LikeButton button;

    public LikeButtonCancelListener(LikeButton button) {
        this.button = button;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // Both circle radii and the dots progress go back to 0, so a cancelled run leaves no
        // half-drawn burst.
        button.vCircle.setInnerCircleRadiusProgress(0);
        button.vCircle.setOuterCircleRadiusProgress(0);
        button.vDotsView.setCurrentProgress(0);

        // A scale of 1 puts the icon back at its normal size.
        button.ivIcon.setScaleX(1);
        button.ivIcon.setScaleY(1);
    }
}
