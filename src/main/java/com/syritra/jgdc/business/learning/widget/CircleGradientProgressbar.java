/*
 * Draws a circular progress ring as a rounded arc whose sweep is progress / max of a full turn.
 * The arc is painted with a sweep gradient or with one color from the styled attributes, and can
 * show the progress value as centered text. Construction reads the attributes and builds a first
 * gradient, onSizeChanged rebuilds it around the real center, and onDraw rotates it so its first
 * color sits where the arc starts. The animator drives setProgress from 0 to 100 through the
 * "progress" property; startProgressAnimation loops it and stopProgressAnimation cancels it.
 */
package com.syritra.jgdc.business.learning.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.syritra.jgdc.R;

import com.blankj.utilcode.util.ConvertUtils;

/**
 * 圆形可以渐变的进度条
 */

public class CircleGradientProgressbar extends View {

    public Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    public TextPaint mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    public SweepGradient mShader;
    public ObjectAnimator mAnimator;
    public int[] mColors;
    public int mRadius;
    /**
     * Set on the paint only in initAttributes, so a later change moves the arc inset in onDraw but
     * not the stroke thickness.
     */
    public int strokeWidth = 12;
    public int progress = 0;
    public int max = 100;
    public boolean showText;
    public RectF arcRect = new RectF();
    public Rect drawingRect = new Rect();
    public Matrix mMatrix = new Matrix();

    public CircleGradientProgressbar(Context context) {
        this(context, null);
    }

    public CircleGradientProgressbar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleGradientProgressbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context.obtainStyledAttributes(attrs, R.styleable.CircleGradientProgressbar));
    }

    private void initAttributes(TypedArray typedArray) {
        mPaint.setStrokeWidth(strokeWidth);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mColors = new int[]{Color.parseColor("#4FACFE"), Color.parseColor("#00F2FE"), Color.parseColor("#6781D3"), Color.parseColor("#4FACFE")};
        // Calls setProgress found by the property name, which is why setProgress carries @Keep.
        mAnimator = ObjectAnimator.ofInt(this, "progress", 0, 100);
        //测量得到宽度
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // With unspecified specs the measured width is only the minimum width, so this first
        // shader is a placeholder that onSizeChanged replaces once layout sizes the view.
        mShader = new SweepGradient(getMeasuredWidth() * 0.5f, getMeasuredWidth() * 0.5f, mColors, null);
        // Styled attribute index 2 (default true) picks the gradient; otherwise index 0 (default
        // opaque white) gives a solid stroke color, which the text also uses.
        if (typedArray.getBoolean(2, true)) {
            mPaint.setShader(mShader);
        } else {
            mPaint.setColor(typedArray.getColor(0, 0xFFFFFFFF));
        }
        showText = typedArray.getBoolean(1, false);
        if (showText) {
            mTextPaint.setTextSize(ConvertUtils.sp2px(11.0F));
            mTextPaint.setColor(typedArray.getColor(0, 0xFFFFFFFF));
        }
        typedArray.recycle();
    }

    public void setIndicatorVisible(boolean visible) {
        // Cancels a running animation whether visible is true or false, so showing the view again
        // does not restart it.
        if (mAnimator != null && mAnimator.isRunning()) {
            mAnimator.cancel();
        }
        setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    public void startProgressAnimation() {
        mAnimator.setDuration(1600);
        mAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        mAnimator.setRepeatMode(ObjectAnimator.RESTART);
        mAnimator.start();
        setVisibility(View.VISIBLE);
    }

    public void stopProgressAnimation() {
        setIndicatorVisible(false);
    }

    public int getMax() {
        return max;
    }

    public int getProgress() {
        return progress;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // SweepGradient starts at 3 o'clock while the arc starts at 90 degrees, the bottom;
        // rotating 90 degrees about mRadius lines the first color up with the arc's start.
        mMatrix.setRotate(90, mRadius, mRadius);
        mShader.setLocalMatrix(mMatrix);
        getDrawingRect(drawingRect);
        // Insets by half the stroke so it stays inside the view; with the default 12 px each edge
        // moves in 6 px.
        arcRect.set(drawingRect.left + strokeWidth * 0.5f, drawingRect.top + strokeWidth * 0.5f,
                drawingRect.right - strokeWidth * 0.5f, drawingRect.bottom - strokeWidth * 0.5f);
        // For example progress 25 with max 100 sweeps 90 degrees.
        canvas.drawArc(arcRect, 90, progress * 360f / max, false, mPaint);
        if (showText) {
            // Shows the raw progress value, not scaled by max; half the text width is subtracted
            // to center it, and the baseline sits 0.4 text sizes below center.
            canvas.drawText(progress + "%", getWidth() * 0.5f - mTextPaint.measureText(progress + "%") * 0.5f,
                    getHeight() * 0.5f + mTextPaint.getTextSize() * 0.4f, mTextPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passes the width spec for both dimensions, so the view is measured square.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        mRadius = MeasureSpec.getSize(widthMeasureSpec) / 2;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only swaps in the new shader if the paint used the old one, so a solid color from the
        // attributes is kept.
        boolean gradient = mPaint.getShader() == mShader;
        mShader = new SweepGradient(w * 0.5f, h * 0.5f, mColors, null);
        if (gradient) {
            mPaint.setShader(mShader);
        }
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    @Keep
    public void setProgress(int progress) {
        // Values above 100 wrap to 0 whatever max is; the animator's 0 to 100 range stays inside
        // this.
        this.progress = progress > 100 ? 0 : progress;
        invalidate();
    }
}
