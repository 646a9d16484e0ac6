/*
 * All drawing reads the single `current` frame. settle puts it straight at the resting frame of
 * the checked value; toggle instead copies `current` into `from`, fills `to` with the opposite
 * resting frame and starts a 250 ms animator from 0 to 1. The update and end listeners in
 * app/me/widget drive the frames and the state code through the static accessors below, which
 * share the private fields with them. The listener is told only through notifyCheckedChanged,
 * which toggle calls directly when it flips without animating.
 */
package com.syritra.jgdc.business.me.widget;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;

import app.me.widget.SwitchAnimatorEndListener;
import app.me.widget.SwitchAnimatorUpdateListener;
import app.me.widget.SwitchStartRunnable;

/**
 * A drawn on/off switch: a rounded track whose colour runs from the off colour to the on colour and
 * a knob that slides between the two ends.
 * <p>
 * The animation states are read by the helpers in app/me/widget: 0 idle, 1 pressed (the track's
 * inner circle shrinks), 2 held, 3 released without a change, 4 released after a change, 5 switching
 * (the knob slides and the checked value flips when it ends).
 */
public class SwitchButton extends View {

    /** One drawn frame: knob centre, track colour, inner-circle radius and shadow offset. */
    public static class ViewState {
        /**
         * The knob centre's x in pixels, between minPosition and maxPosition.
         */
        public float position;
        public int color;
        public float radius;
        /**
         * How far the knob's shadow is drawn below it, from 0 up to maxOffset.
         */
        public int offset;

        /**
         * Takes all four values, so a snapshot taken mid-slide keeps the exact frame on screen.
         */
        void copy(ViewState other) {
            position = other.position;
            color = other.color;
            radius = other.radius;
            offset = other.offset;
        }
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }

    /**
     * `current` is what onDraw paints; `from` and `to` are the ends of a slide.
     */
    private final ViewState current = new ViewState();
    private final ViewState from = new ViewState();
    private final ViewState to = new ViewState();
    private final ArgbEvaluator evaluator = new ArgbEvaluator();
    /**
     * Runs a 0 to 1 fraction over the duration set in the constructor.
     */
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    private int state;
    private boolean checked;
    private int startColor = 0xFFE2E2E2;
    private int endColor = 0xFF43C6AC;
    private float minPosition;
    private float maxPosition;
    private float maxRadius;
    private int maxOffset;
    private float knobRadius;
    private OnCheckedChangeListener listener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // When on, the shadow sits 1.5dp below the knob.
        maxOffset = ConvertUtils.dp2px(1.5f);
        animator.setDuration(250);
        animator.addUpdateListener(new SwitchAnimatorUpdateListener(this));
        animator.addListener(new SwitchAnimatorEndListener(this));
        setClickable(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 50 by 30dp; an exact size from the parent overrides this, and an at-most size
        // caps it.
        int width = resolveSize(ConvertUtils.dp2px(50f), widthMeasureSpec);
        int height = resolveSize(ConvertUtils.dp2px(30f), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // With no padding, w 100 and h 60, and 2dp taken as 4 px, knobRadius is 26, minPosition 30
        // and maxPosition 70, so the knob travels between the centres of the pill's round ends.
        float height = h - getPaddingTop() - getPaddingBottom();
        knobRadius = height / 2f - ConvertUtils.dp2px(2f);
        minPosition = getPaddingLeft() + height / 2f;
        maxPosition = w - getPaddingRight() - height / 2f;
        // The inner circle is drawn at 0.3 of this, so with knobRadius 26 it reaches 7.8 px.
        maxRadius = knobRadius;
        // The rest positions depend on the size, so the frame is rebuilt and any running slide
        // dropped.
        settle();
    }

    /** Puts current at the resting frame of the checked value, without animating. */
    private void settle() {
        // State 0 first, so cancelling a running animation does not flip or report anything.
        state = 0;
        if (animator.isRunning()) {
            animator.cancel();
        }
        current.position = checked ? maxPosition : minPosition;
        current.color = checked ? endColor : startColor;
        current.radius = checked ? maxRadius : 0;
        current.offset = checked ? maxOffset : 0;
        // postInvalidate queues a redraw and may also be called off the UI thread.
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        // A corner radius of half the height gives the track its round ends.
        float corner = (bottom - top) / 2f;
        rect.set(getPaddingLeft(), top, getWidth() - getPaddingRight(), bottom);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(current.color);
        canvas.drawRoundRect(rect, corner, corner, paint);
        float cy = (top + bottom) / 2f;
        // Drawn at the off end, where the knob is not; it is absent while off because the radius
        // is then 0.
        if (current.radius > 0) {
            paint.setColor(0xFFFFFFFF);
            canvas.drawCircle(minPosition, cy, current.radius * 0.3f, paint);
        }
        // A translucent knob drawn offset downwards, then covered by the white knob, leaves only a
        // thin shadow strip.
        paint.setColor(0x33000000);
        canvas.drawCircle(current.position, cy + current.offset, knobRadius, paint);
        paint.setColor(0xFFFFFFFF);
        canvas.drawCircle(current.position, cy, knobRadius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || !isClickable()) {
            // Not clickable means no click and so no toggle; SwitchItem uses this to route taps
            // through its row.
            return false;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        // A window token means the view is attached, so the start is posted to run on the UI
        // thread; otherwise the value flips at once.
        if (getWindowToken() != null) {
            post(new SwitchStartRunnable(this));
        } else {
            toggle();
        }
        return handled;
    }

    public boolean isChecked() {
        return checked;
    }

    /** Sets the value at once, without animation and without telling the listener. */
    public void setChecked(boolean checked) {
        // The listener is not told; settle also drops any running slide.
        this.checked = checked;
        settle();
    }

    /** Flips the value; when shown it slides first, and the listener hears the new value. */
    public void toggle() {
        // Before the first onSizeChanged both positions are 0, so there is no room to slide and
        // the value flips at once, with the listener told.
        if (!isShown() || maxPosition <= minPosition) {
            checked = !checked;
            settle();
            notifyCheckedChanged(this);
            return;
        }
        // A running slide is halted where it is, and `from` copies that frame, so the new slide
        // starts there without a jump.
        if (animator.isRunning()) {
            state = 0;
            animator.cancel();
        }
        state = 5;
        from.copy(current);
        // `checked` is still the old value here, so the target is the other value's resting frame.
        to.position = checked ? minPosition : maxPosition;
        to.color = checked ? startColor : endColor;
        to.radius = checked ? 0 : maxRadius;
        to.offset = checked ? 0 : maxOffset;
        animator.start();
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Static accessors let the helpers in app/me/widget read and change the private fields.
     */
    public static int getState(SwitchButton view) {
        return view.state;
    }

    public static void setState(SwitchButton view, int state) {
        view.state = state;
    }

    public static ViewState getCurrent(SwitchButton view) {
        return view.current;
    }

    public static ViewState getFrom(SwitchButton view) {
        return view.from;
    }

    public static ViewState getTo(SwitchButton view) {
        return view.to;
    }

    public static ArgbEvaluator getEvaluator(SwitchButton view) {
        return view.evaluator;
    }

    public static float getMaxRadius(SwitchButton view) {
        return view.maxRadius;
    }

    public static float getMinPosition(SwitchButton view) {
        return view.minPosition;
    }

    public static float getMaxPosition(SwitchButton view) {
        return view.maxPosition;
    }

    public static int getStartColor(SwitchButton view) {
        return view.startColor;
    }

    public static int getEndColor(SwitchButton view) {
        return view.endColor;
    }

    public static int getMaxOffset(SwitchButton view) {
        return view.maxOffset;
    }

    public static boolean isChecked(SwitchButton view) {
        return view.checked;
    }

    public static void setChecked(SwitchButton view, boolean checked) {
        // Changes only the field, with no redraw and no listener call.
        view.checked = checked;
    }

    public static boolean isToggling(SwitchButton view) {
        // True only while a switch slide runs, not during states 1 to 4.
        return view.state == 5 && view.animator.isRunning();
    }

    public static void toggle(SwitchButton view) {
        view.toggle();
    }

    public static void notifyCheckedChanged(SwitchButton view) {
        // Reports the current value, and does nothing when no listener is set.
        if (view.listener != null) {
            view.listener.onCheckedChanged(view, view.checked);
        }
    }
}
