/*
 * Gives an image rounded corners by painting the area outside each corner's quarter circle in
 * fillColor, rather than making it transparent. The image draws first. Then, in an offscreen
 * layer, a mask of quarter-circle wedges is drawn, and corner squares are drawn over it with
 * SRC_OUT. Restoring the layer lays the leftover corner pieces over the image. The corner radius
 * is 5dp.
 */
package com.syritra.jgdc.business.me.widget;

import android.support.annotation.Nullable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.blankj.utilcode.util.ConvertUtils;

public class RoundImageView extends android.support.v7.widget.AppCompatImageView {
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public PorterDuffXfermode mXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT);
    public float mRadius;
    /**
     * -1 as a ColorInt is opaque white, which is the colour painted into the corners.
     */
    public int fillColor = -1;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mRadius = ConvertUtils.dp2px(5.0f);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setFilterBitmap(false);
        paint.setStyle(Paint.Style.FILL);

        // A fresh transparent layer keeps SRC_OUT away from the image pixels. Both masks are
        // allocated at view size on each draw, and Bitmap.createBitmap throws for a zero width or
        // height.
        int sc = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
        canvas.drawBitmap(createRoundCornerMask(getWidth(), getHeight()), 0, 0, paint);
        // SRC_OUT keeps source pixels only where the destination is transparent. Each corner
        // square therefore survives only beyond its wedge's arc.
        paint.setXfermode(mXfermode);
        canvas.drawBitmap(createSquareCornerMask(getWidth(), getHeight()), 0, 0, paint);
        paint.setXfermode(null);
        canvas.restoreToCount(sc);
    }

    private Bitmap createSquareCornerMask(int w, int h) {
        Bitmap mask = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mask);
        paint.setColor(fillColor);
        canvas.drawRect(new RectF(0, 0, mRadius, mRadius), paint);
        canvas.drawRect(new RectF(0, getHeight() - mRadius, mRadius, getHeight()), paint);
        canvas.drawRect(new RectF(getWidth() - mRadius, 0, getWidth(), mRadius), paint);
        canvas.drawRect(new RectF(getWidth() - mRadius, getHeight() - mRadius, getWidth(), getHeight()), paint);
        return mask;
    }

    private Bitmap createRoundCornerMask(int w, int h) {
        Bitmap mask = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mask);
        // Only this colour's alpha matters, because SRC_OUT discards destination colour.
        paint.setColor(0xffffcc44);
        // These are pie wedges (useCenter true), with angles measured clockwise from 3 o'clock.
        // 180–270 is top-left, 90–180 bottom-left, 270–360 top-right and 0–90 bottom-right.
        canvas.drawArc(new RectF(0, 0, mRadius * 2, mRadius * 2), 180, 90, true, paint);
        canvas.drawArc(new RectF(0, getHeight() - mRadius * 2, mRadius * 2, getHeight()), 90, 90, true, paint);
        canvas.drawArc(new RectF(getWidth() - mRadius * 2, 0, getWidth(), mRadius * 2), 270, 90, true, paint);
        canvas.drawArc(new RectF(getWidth() - mRadius * 2, getHeight() - mRadius * 2, getWidth(), getHeight()), 0, 90, true, paint);
        return mask;
    }
}
