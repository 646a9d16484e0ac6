/*
 * Draws a ring from two concentric circles on an offscreen bitmap: a filled outer circle, then an
 * inner circle whose paint uses CLEAR mode, which cuts a hole out of it. Both radii are progress
 * fractions of half the view width, set through the two setters or their Property handles. The
 * outer progress also picks the outer color between START_COLOR and END_COLOR. onSizeChanged must
 * have run before onDraw, because it creates the bitmap and its canvas.
 */
package com.syritra.jgdc.business.flashing.widget.like;

import android.support.annotation.RequiresApi;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Property;
import android.view.View;

import app.widget.like.animation.InnerCircleRadiusProperty;
import app.widget.like.animation.OuterCircleRadiusProperty;
import app.widget.like.animation.InterpolationUtils;

public class CircleView extends View {

    public Paint outerPaint = new Paint();
    public Paint innerPaint = new Paint();

    /**
     * Drawing on a separate bitmap means the CLEAR inner circle erases only the outer circle, not
     * what lies under the view.
     */
    public Bitmap bitmap;
    public Canvas bitmapCanvas;

    public float outerRadiusProgress = 0f;
    public float innerRadiusProgress = 0f;

    public int maxRadius;

    public ArgbEvaluator colorEvaluator = new ArgbEvaluator();

    public static final int START_COLOR = 0xFFFF9800;
    public static final int END_COLOR = 0xFFF1335A;

    public CircleView(Context context) {
        this(context, null);
    }

    public CircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CircleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // A progress of 1 gives a radius of half the width, so the circle reaches the left and
        // right edges.
        maxRadius = w / 2;

        // The bitmap is width by width, and it is created again on every size change.
        bitmap = Bitmap.createBitmap(getWidth(), getWidth(), Bitmap.Config.ARGB_8888);
        bitmapCanvas = new Canvas(bitmap);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // CLEAR mode ignores the color, so this empties the bitmap before each frame.
        bitmapCanvas.drawColor(0xFFFFFF, PorterDuff.Mode.CLEAR);
        bitmapCanvas.drawCircle(getWidth() / 2, getHeight() / 2, outerRadiusProgress * maxRadius,
                outerPaint );
        bitmapCanvas.drawCircle(getWidth() / 2, getHeight() / 2, innerRadiusProgress * maxRadius,
                innerPaint);
        canvas.drawBitmap(bitmap, 0, 0, null);
    }

    private void init() {
        outerPaint.setStyle(Paint.Style.FILL);
        innerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    private void updateOuterPaintColor() {
        // The progress is clamped to 0.5..1 and then mapped from 0.5..1 onto 0..1, so every outer
        // progress at or below 0.5 yields START_COLOR.
        float colorProgress = (float) InterpolationUtils.clamp(outerRadiusProgress, 0.5f, 1f);
        colorProgress = (float) InterpolationUtils.mapRange(colorProgress, 0.5f, 1f, 0f, 1f);
        outerPaint.setColor((Integer) colorEvaluator.evaluate(colorProgress, START_COLOR, END_COLOR));
    }
    
    public static final Property<CircleView, Float> INNER_CIRCLE_RADIUS_PROGRESS = new InnerCircleRadiusProperty(Float.class,"innerCircleRadiusProgress");
    
    public float getInnerCircleRadiusProgress() {
        return innerRadiusProgress;
    }

    /**
     * postInvalidate allows these setters to be called from threads other than the UI thread.
     */
    public void setInnerCircleRadiusProgress(float innerCircleRadiusProgress) {
        this.innerRadiusProgress = innerCircleRadiusProgress;
        postInvalidate();
    }

    public static final Property<CircleView, Float> OUTER_CIRCLE_RADIUS_PROGRESS = new OuterCircleRadiusProperty(Float.class,"outerCircleRadiusProgress");
    
    public float getOuterCircleRadiusProgress() {
        return outerRadiusProgress;
    }

    public void setOuterCircleRadiusProgress(float outerCircleRadiusProgress) {
        // The color is updated before the redraw so that the frame uses it.
        this.outerRadiusProgress = outerCircleRadiusProgress;
        updateOuterPaintColor();
        postInvalidate();
    }
}
