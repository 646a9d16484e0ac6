/*
 * Replaces a text range with a fixed label drawn as white text on a rounded, coloured box. getSize
 * reserves the label's width at 13sp plus 5.5 paddings of 4dp. draw starts the box 2.5 paddings in
 * and the text 4 paddings in, which leaves 1.5 paddings inside the box on each side of the text.
 */
package app.learning.callback2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.style.ReplacementSpan;

import com.blankj.utilcode.util.ConvertUtils;

public class RoundedBackgroundSpan extends ReplacementSpan {

    /**
     * This label is what gets measured and drawn, and the spanned characters passed to getSize and
     * draw are ignored.
     */
    public CharSequence text;
    public RectF textRect;
    public Paint mPaint;
    /**
     * Padding is in pixels, for example 8 at a density of 2. At that size the box starts 20 px
     * after x and the text starts 32 px after x.
     */
    public int padding;
    public int textSize;

    public RoundedBackgroundSpan(CharSequence text) {
        this.text = text;
        textRect = new RectF();
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        mPaint.setColor(Color.parseColor("#FF6947"));
        padding = ConvertUtils.dp2px(4f);
        textSize = ConvertUtils.sp2px(13f);
    }


    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        // Width comes from the stored text, not the start..end range, measured at the span's text
        // size, plus the box's 5.5 paddings.
        Paint measurePaint = new Paint(paint);
        measurePaint.setTextSize(textSize);
        // fm is never changed, so the span doesn't alter the line's height.
        return (int) Math.ceil(measurePaint.measureText(this.text, 0, this.text.length()) + padding * 5.5f);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        // draw sets the text size, colour and fake bold directly on the paint it is given, whereas
        // getSize measures on a copy.
        paint.setTextSize(textSize);
        paint.setColor(Color.WHITE);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        int width = (int) paint.measureText(this.text, 0, this.text.length());
        // The box's top and bottom come from the font's top and bottom metrics around a baseline
        // raised by the descent. That is the same baseline the text is drawn on below.
        textRect.set(x + padding * 2.5f, y + metrics.top - metrics.descent, x + width + padding * 5.5f, y + metrics.bottom - metrics.descent);
        canvas.drawRoundRect(textRect, padding, padding, mPaint);
        paint.setFakeBoldText(false);
        canvas.drawText(this.text, 0, this.text.length(), x + padding * 4f, y - metrics.descent, paint);
    }
}
