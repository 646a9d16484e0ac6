/*
 * Draws two rings of six dots each around the view center, a small-dot ring and a big-dot ring.
 * Their distance from the center, radius, color and alpha all follow one progress value set
 * through setCurrentProgress or the DOTS_PROGRESS handle. Each set recomputes all of these from
 * progress, then redraws. The geometry used by those updates comes from onSizeChanged, so sizes
 * are meaningful only after layout. The big-dot ring is turned 10 degrees back from the small-dot
 * ring.
 */
package com.syritra.jgdc.business.flashing.widget.like;

import android.support.annotation.RequiresApi;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Property;
import android.view.View;

import app.widget.like.animation.DotsProgressProperty;
import app.widget.like.animation.InterpolationUtils;

public class DotsView extends View {

    public static final int DOT_COUNT = 6;
    /**
     * 360 / 6 = 60 degrees between neighbouring dots.
     */
    public static final int ANGLE_STEP = 360 / DOT_COUNT;
    public static final int COLOR_ORANGE = 0xFFFF9800;
    public static final int COLOR_RED = 0xFFFF5722;
    public static final int COLOR_PINK = 0xFFF44336;
    public static final int COLOR_GREY = 0xFFF1335A;

    /**
     * Four paints are shared by six dots: small dot i uses paint i % 4 and big dot i uses (i + 1)
     * % 4, so the two rings take their colors in a shifted order.
     */
    public final Paint[] dotPaints = new Paint[4];

    public float currentProgress = 0;

    public int centerX;
    public int centerY;
    public float maxDotDistance;
    public float smallDotDistance = 0;

    public float smallDotRadius = 0;

    public float bigDotRadius = 0;
    public float bigDotMaxDistance;
    public float bigDotDistance = 0;
    
    public float baseDotRadius;

    public ArgbEvaluator colorEvaluator = new ArgbEvaluator();

    public DotsView(Context context) {
        this(context, null);
    }

    public DotsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DotsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public DotsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    @Override
    public void onDraw(Canvas canvas) {
        drawSmallDots(canvas);
        drawBigDots(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        centerX = w / 2;
        centerY = h / 2;

        // The base dot radius is fixed at 20 * 0.4 = 8 pixels, whatever the view size or screen
        // density.
        baseDotRadius = 20f;
        baseDotRadius = baseDotRadius * 0.4F;
        // Only the width sets the distances: a width of 200 gives centerX 100, maxDotDistance 100
        // - 16 = 84 and bigDotMaxDistance 67.2. The height affects only centerY.
        maxDotDistance = centerX - baseDotRadius * 2;
        bigDotMaxDistance = maxDotDistance * 0.8F;
    }

    private void init() {
        for (int i = 0; i < dotPaints.length; i++) {
            dotPaints[i] = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
            dotPaints[i].setStyle(Paint.Style.FILL);
        }
    }

    private void updateDotAlpha() {
        float startAlphaPoint = 0.60f;
        // The progress is clamped to 0.6..1 and then mapped from 0.6..1 onto 255..0; every value
        // up to 0.6 gives the same alpha, 255. The int cast drops any fraction.
        float alphaProgress = (float) InterpolationUtils.clamp(currentProgress, startAlphaPoint, 1f);
        alphaProgress = (float) InterpolationUtils.mapRange(alphaProgress, startAlphaPoint, 1f, 255f, 0f);
        int alpha = (int) alphaProgress;
        // All four paints share one alpha, so the two rings fade together.
        dotPaints[0].setAlpha(alpha);
        dotPaints[1].setAlpha(alpha);
        dotPaints[2].setAlpha(alpha);
        dotPaints[3].setAlpha(alpha);
    }

    private void updateDotColors() {
        // Each half blends every paint between two colors that are next to each other in one
        // cycle. The second half starts each paint from the color the first half ends on, e.g.
        // paint 0 goes from orange to red and then from red to pink.
        if (currentProgress < 0.5f) {
            float colorProgress = (float) InterpolationUtils.mapRange(currentProgress, 0f, 0.5f, 0f, 1f);

            dotPaints[0].setColor((Integer) colorEvaluator.evaluate(
                    colorProgress, COLOR_ORANGE, COLOR_RED));
            dotPaints[1].setColor((Integer) colorEvaluator.evaluate(
                    colorProgress, COLOR_RED, COLOR_PINK));
            dotPaints[2].setColor((Integer) colorEvaluator.evaluate(
                    colorProgress, COLOR_PINK, COLOR_GREY));
            dotPaints[3].setColor((Integer) colorEvaluator.evaluate(
                    colorProgress, COLOR_GREY, COLOR_ORANGE));
        } else {

            float colorProgress = (float) InterpolationUtils.mapRange(currentProgress, 0.5f, 1f, 0f, 1f);

            dotPaints[0].setColor((Integer) colorEvaluator.evaluate(
                    colorProgress, COLOR_RED, COLOR_PINK));
            dotPaints[1].setColor((Integer) colorEvaluator.evaluate(
                    colorProgress, COLOR_PINK, COLOR_GREY));
            dotPaints[2].setColor((Integer) colorEvaluator.evaluate(
                    colorProgress, COLOR_GREY, COLOR_ORANGE));
            dotPaints[3].setColor((Integer) colorEvaluator.evaluate(
                    colorProgress, COLOR_ORANGE, COLOR_RED));
        }
    }

    private void updateBigDots() {
        // Big dots move out over progress 0..0.3 and then hold at bigDotMaxDistance.
        if (currentProgress < 0.3f) {
            bigDotDistance = (float) InterpolationUtils.mapRange(currentProgress, 0f, 0.3f, 0, bigDotMaxDistance);
        } else {
            bigDotDistance = bigDotMaxDistance;
        }

        // The radius stays at the base until 0.2, is mapped down to 30% of the base by 0.5, then
        // down to 0 at progress 1.
        if (currentProgress < 0.2) {
            bigDotRadius = baseDotRadius;
        } else if (currentProgress < 0.5) {
            bigDotRadius = (float) InterpolationUtils.mapRange(currentProgress, 0.2f, 0.5f, baseDotRadius, baseDotRadius * 0.3);
        } else {
            bigDotRadius = (float) InterpolationUtils.mapRange(currentProgress, 0.5f, 1f, baseDotRadius * 0.3f, 0f);
        }
    }

    private void updateSmallDots() {
        // Small dots move out to 80% of maxDotDistance by 0.3 and then cover the last 20% over
        // 0.3..1.
        if (currentProgress < 0.3f) {
            smallDotDistance = (float) InterpolationUtils.mapRange(currentProgress, 0f, 0.3f, 0, maxDotDistance * 0.8f);
        } else {
            smallDotDistance = (float) InterpolationUtils.mapRange(currentProgress, 0.3f, 1f, maxDotDistance * 0.8f, maxDotDistance);
        }

        // Small dots keep the base radius until 0.7 and are then mapped down to 0 at progress 1.
        if (currentProgress < 0.7) {
            smallDotRadius = baseDotRadius;
        } else {
            smallDotRadius = (float) InterpolationUtils.mapRange(currentProgress, 0.7f, 1f, baseDotRadius, 0f);
        }
    }
    
    public static final Property<DotsView, Float> DOTS_PROGRESS = new DotsProgressProperty(Float.class, "dotsProgress");

    public float getCurrentProgress() {
        return currentProgress;
    }

    public void setCurrentProgress(float currentProgress) {
        // The order is distances and radii first, then color, then alpha. setColor also sets the
        // alpha, so updateDotAlpha has to run after updateDotColors.
        this.currentProgress = currentProgress;
        updateBigDots();
        updateSmallDots();
        updateDotColors();
        updateDotAlpha();
        postInvalidate();
    }

    private void drawBigDots(Canvas canvas) {
        for (int i = 0; i < DOT_COUNT; i++) {
            // Angles are converted from degrees to radians; big dot 0 sits at -10 degrees. The int
            // cast moves centers to whole pixels.
            float cX = (int) (centerX + bigDotDistance *
                    Math.cos((i * ANGLE_STEP - 10) * Math.PI / 180));
            float cY = (int) (centerY + bigDotDistance *
                    Math.sin((i * ANGLE_STEP - 10) * Math.PI / 180));
            float cRadius = bigDotRadius;

            canvas.drawCircle(cX, cY, cRadius, dotPaints[(i + 1) % dotPaints.length]);
        }
    }

    private void drawSmallDots(Canvas canvas) {
        for (int i = 0; i < DOT_COUNT; i++) {
            // Small dot i sits at i * 60 degrees, with dot 0 on the positive x axis.
            float cX = (int) (centerX + smallDotDistance * Math.cos(i * ANGLE_STEP * Math.PI / 180));
            float cY = (int) (centerY + smallDotDistance * Math.sin(i * ANGLE_STEP * Math.PI / 180));
            float cRadius = smallDotRadius;

            canvas.drawCircle(cX, cY, cRadius, dotPaints[i % dotPaints.length]);
        }
    }
}
