/*
 * A checkable like toggle built from an inflated icon, a circle view and a dots view. Touch events
 * shrink the icon on press, track whether the finger is still inside the view, and call
 * performClick on release. That click reaches onClick, which flips the state, notifies the
 * listener, swaps the drawable and, when turning on, resets and replays a burst animation.
 * setChecked changes only the state and the icon, while toggle goes through the full click path.
 * The single animatorSet field is shared between clicks, so each new click cancels the previous
 * burst first.
 */
package com.syritra.jgdc.business.flashing.widget.like;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.syritra.jgdc.R;

import app.widget.like.animation.LikeButtonCancelListener;

public class LikeButton extends FrameLayout implements View.OnClickListener, Checkable {

    /**
     * These interpolators are static, so every instance shares them; the overshoot tension of 4
     * makes the icon scale past 1 before it settles.
     */
    public static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
    public static final AccelerateDecelerateInterpolator accelerateDecelerateInterpolator = new AccelerateDecelerateInterpolator();
    public static final OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4);

    public ImageView ivIcon;
    public DotsView vDotsView;
    public CircleView vCircle;

    /**
     * Holds the most recent burst so that the next click can cancel it before replacing it.
     */
    public AnimatorSet animatorSet;

    /**
     * Flipped by onClick and written directly by setChecked.
     */
    public boolean isChecked;

    public OnCheckChangeListener onCheckChangeListener;

    public LikeButton(Context context) {
        super(context);
        init();
    }

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LikeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public LikeButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Every constructor calls this, so the three child fields are set before any touch or
     * setChecked. The layout is inflated with attachToRoot true, directly into this FrameLayout,
     * and the children are then found by id.
     */
    private void init() {

        LayoutInflater.from(getContext()).inflate(R.layout.custom_view_like_button, this, true);

        ivIcon = findViewById(R.id.ivStar);
        vDotsView = findViewById(R.id.vDotsView);
        vCircle = findViewById(R.id.vCircle);

        // The view listens to its own clicks, so performClick from onTouchEvent or toggle ends up
        // in onClick.
        setOnClickListener(this);
    }

    @Override
    public boolean isChecked() {
        return isChecked;
    }

    @Override
    public void onClick(View v) {
        // The listener is called after the flip but before the icon and animation change, so it
        // already sees the new value.
        isChecked = !isChecked;

        if (onCheckChangeListener != null) {
            onCheckChangeListener.onCheckChanged(isChecked);
        }

        ivIcon.setImageResource(isChecked ? R.drawable.ic_like : R.drawable.ic_dislike);

        // The old burst is cancelled in both directions, so unchecking mid-animation also stops
        // it.
        if (animatorSet != null) {
            animatorSet.cancel();
        }

        if (isChecked) {
            // This cancels the 0.7 press shrink started in onTouchEvent so it does not fight the
            // scale animators. Everything is then zeroed so the burst starts from nothing.
            ivIcon.animate().cancel();
            ivIcon.setScaleX(0);
            ivIcon.setScaleY(0);
            vCircle.setInnerCircleRadiusProgress(0);
            vCircle.setOuterCircleRadiusProgress(0);
            vDotsView.setCurrentProgress(0);

            // The start delays stagger the five animators: outer circle 0–250 ms, inner circle
            // 200–400 ms, icon 250–600 ms, dots 50–950 ms. The whole burst therefore runs about
            // 950 ms. Until the icon's 250 ms delay passes, it stays at the scale of 0 set above.
            animatorSet = new AnimatorSet();

            ObjectAnimator outerCircleAnimator = ObjectAnimator.ofFloat(vCircle, CircleView.OUTER_CIRCLE_RADIUS_PROGRESS, 0.1f, 1f);
            outerCircleAnimator.setDuration(250);
            outerCircleAnimator.setInterpolator(decelerateInterpolator);

            ObjectAnimator innerCircleAnimator = ObjectAnimator.ofFloat(vCircle, CircleView.INNER_CIRCLE_RADIUS_PROGRESS, 0.1f, 1f);
            innerCircleAnimator.setDuration(200);
            innerCircleAnimator.setStartDelay(200);
            innerCircleAnimator.setInterpolator(decelerateInterpolator);

            ObjectAnimator starScaleYAnimator = ObjectAnimator.ofFloat(ivIcon, ImageView.SCALE_Y, 0.2f, 1f);
            starScaleYAnimator.setDuration(350);
            starScaleYAnimator.setStartDelay(250);
            starScaleYAnimator.setInterpolator(overshootInterpolator);

            ObjectAnimator starScaleXAnimator = ObjectAnimator.ofFloat(ivIcon, ImageView.SCALE_X, 0.2f, 1f);
            starScaleXAnimator.setDuration(350);
            starScaleXAnimator.setStartDelay(250);
            starScaleXAnimator.setInterpolator(overshootInterpolator);

            ObjectAnimator dotsAnimator = ObjectAnimator.ofFloat(vDotsView, DotsView.DOTS_PROGRESS, 0, 1f);
            dotsAnimator.setDuration(900);
            dotsAnimator.setStartDelay(50);
            dotsAnimator.setInterpolator(accelerateDecelerateInterpolator);

            animatorSet.playTogether(
                    outerCircleAnimator,
                    innerCircleAnimator,
                    starScaleYAnimator,
                    starScaleXAnimator,
                    dotsAnimator
            );

            // A listener built with this button observes the set; its behaviour is defined in that
            // listener class.
            animatorSet.addListener(new LikeButtonCancelListener(this));

            animatorSet.start();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every action returns true, so the view keeps receiving the whole gesture.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A press shrinks the icon to 0.7 over 150 ms; UP and CANCEL scale it back to 1.
                ivIcon.animate().scaleX(0.7f).scaleY(0.7f).setDuration(150).setInterpolator(decelerateInterpolator);
                setPressed(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float x = event.getX();
                float y = event.getY();
                // The bounds are exclusive, so a finger exactly at x = 0 or x = width counts as
                // outside. The pressed state is only rewritten when it changes.
                boolean isInside = (x > 0 && x < getWidth() && y > 0 && y < getHeight());
                if (isPressed() != isInside) {
                    setPressed(isInside);
                }
                break;
            case MotionEvent.ACTION_UP:
                ivIcon.animate().scaleX(1).scaleY(1).setInterpolator(decelerateInterpolator);
                // A click fires only if the finger was inside on release. Dragging out clears
                // pressed, and dragging back in sets it again through MOVE.
                if (isPressed()) {
                    performClick();
                    setPressed(false);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                ivIcon.animate().scaleX(1).scaleY(1).setInterpolator(decelerateInterpolator);
                setPressed(false);
                break;
        }
        return true;
    }

    @Override
    public void setChecked(boolean checked) {
        // This sets the state and icon without calling the listener, without animating and without
        // cancelling a running burst.
        isChecked = checked;
        ivIcon.setImageResource(isChecked ? R.drawable.ic_like : R.drawable.ic_dislike);
    }

    public void setOnCheckChangeListener(OnCheckChangeListener onCheckChangeListener) {
        this.onCheckChangeListener = onCheckChangeListener;
    }

    @Override
    public void toggle() {
        // Unlike setChecked, this goes through performClick, so the listener is notified and the
        // burst plays.
        performClick();
    }

    /**
     * The button calls this only from onClick, that is, for click-driven changes.
     */
    public interface OnCheckChangeListener {

        void onCheckChanged(boolean isChecked);
    }
}
