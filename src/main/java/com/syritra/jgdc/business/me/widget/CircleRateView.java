/*
 * Draws a circular progress gauge with a thin background ring and a thicker arc swept clockwise
 * from the top for progress over max. It also draws a description below the centre and a
 * "progress/max" readout on the centre line. The constructor reads the values from XML attributes,
 * and onMeasure fixes the ring radius from the width. onDraw reads the fields on every frame and
 * reuses two shared paints, so each step sets its own colour, width or size first.
 */
package com.syritra.jgdc.business.me.widget;

import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.syritra.jgdc.R;

import com.blankj.utilcode.util.ConvertUtils;

/**
 * 环形进度条，包含描述文本
 */
public class CircleRateView extends View {
    @ColorInt
    public int color;
    @ColorInt
    public int colorSecondary;
    @ColorInt
    public int textColor;
    @ColorInt
    public int progressTextColor;
    public int max;
    public int progress;
    public String text = "rate";

    public Paint mPaint = new Paint();
    public TextPaint mTextPaint = new TextPaint();

    // 绘画区域范围
    public Rect drawingRect = new Rect();

    public RectF arcBounds = new RectF();

    public int strokeWidth;

    public int mRadius;

    public CircleRateView(Context context) {
        this(context, null);
    }

    public CircleRateView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleRateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Indices 0 to 5 are positions in the R.styleable.CircleRateView array, so they must
        // follow its order. progressTextColor has no attribute and always takes its resource
        // colour.
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.CircleRateView);
        text = a.getString(4);
        text = text == null ? "rate" : text;
        color = a.getColor(0, getResources().getColor(R.color.color43C6AC));
        colorSecondary = a.getColor(1,
                getResources().getColor(R.color.colorE9F6FF));
        textColor = a.getColor(5, getResources().getColor(R.color.color8E8E93));
        progressTextColor = getResources().getColor(R.color.color272163);
        max = a.getInt(2, 100);
        progress = a.getInt(3, 10);

        init();
        a.recycle();
    }

    @SuppressLint("DefaultLocale")
    private void init() {
        // A 14dp stroke is 42px at density 3. onMeasure and onDraw derive the radius and insets
        // from it, so it is set here, before the first measure.
        strokeWidth = ConvertUtils.dp2px(14.0f);
        mPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);

        mTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(getResources().getColor(R.color.color4A4A4A));
        mTextPaint.setTextSize(ConvertUtils.sp2px(17.0f));
    }

    public int getMax() {
        return max;
    }

    public int getProgress() {
        return progress;
    }

    public String getText() {
        return text == null ? "" : text;
    }

    @Override public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        getDrawingRect(drawingRect);

        // Insetting by half the stroke keeps the centred stroke inside the view. A 42px stroke
        // moves each edge in by 21px.
        arcBounds.set(drawingRect.left + strokeWidth * 0.5f,
                drawingRect.top + strokeWidth * 0.5f,
                drawingRect.right - strokeWidth * 0.5f,
                drawingRect.bottom - strokeWidth * 0.5f);

        //--------------- 背景圆环 ---------------
        mPaint.setColor(colorSecondary);
        mPaint.setStrokeWidth(strokeWidth * 5f / 6);
        // With a 200px width and a 42px stroke, mRadius is 79. This ring is 35px wide (5/6 of the
        // stroke) and has radius 79 − 35 = 44.
        canvas.drawCircle(getWidth() * 0.5f, getHeight() * 0.5f, mRadius - strokeWidth * 5f / 6, mPaint);

        //--------------- 进度条 ---------------
        mPaint.setColor(color);
        mPaint.setStrokeWidth(strokeWidth);
        // The sweep starts at −90°, which is 12 o'clock. Progress 10 of max 100 gives 36°.
        // Progress at or above max draws a full circle, which also covers max 0 with progress 0
        // without dividing.
        canvas.drawArc(arcBounds, -90f, progress >= max ? 360f : progress * 1f / max * 360f, false, mPaint);

        //--------------- 描述文本 ---------------
        mTextPaint.setColor(textColor);
        canvas.drawText(text, getWidth() * 0.5f - mTextPaint.measureText(text) * 0.5f,
                getHeight() * 0.5f + mTextPaint.getTextSize() * 1.3f,
                mTextPaint);

        //--------------- 进度文本 ---------------
        mTextPaint.setColor(progressTextColor);
        mTextPaint.setTextSize(ConvertUtils.sp2px(36.0f));
        // Subtracting the full measured width makes the number end at the centre x, where "/max"
        // starts.
        canvas.drawText(String.valueOf(progress), getWidth() * 0.5f - mTextPaint.measureText(String.valueOf(progress)),
                getHeight() * 0.5f,
                mTextPaint);
        // The 17sp size is restored because the text paint is shared; otherwise the next frame
        // would draw the description at 36sp.
        mTextPaint.setTextSize(ConvertUtils.sp2px(17.0f));
        String secondaryText = "/" + max;
        canvas.drawText(secondaryText, getWidth() * 0.5f,
                getHeight() * 0.5f,
                mTextPaint);
    }

    @Override public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Using the width spec for the height makes the view square. The radius is half the width
        // less half the stroke.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        mRadius = MeasureSpec.getSize(widthMeasureSpec) / 2 - strokeWidth / 2;
    }

    /**
     * Does not redraw by itself; the new max shows at the next draw, such as the one setProgress
     * schedules.
     */
    public void setMax(int max) {
        this.max = max;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        postInvalidateOnAnimation();
    }

    public void setText(String text) {
        this.text = text;
        postInvalidate();
    }
}
