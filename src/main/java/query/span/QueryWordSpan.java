/*
 * Draws one word as a replacement span as wide as its own text, with a background rectangle when
 * highlighted and bold text when it matches the highlight string. Each draw records the word's
 * rectangle in bounds; SpanTouchMovement converts it to screen coordinates to hit-test touches
 * before calling notifyClick, which forwards releases to the listener.
 */
package query.span;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;
import android.text.style.UpdateAppearance;
import android.widget.TextView;

public class QueryWordSpan extends ReplacementSpan implements UpdateAppearance
{
    public final Paint backgroundPaint;
    public CharSequence text;

    public Listener mListener;
    /**
     * Layout coordinates from the last draw; all zero until the span is first drawn.
     */
    public Rect bounds = new Rect();

    public String highlightText;
    public boolean highlighted = false;


    public QueryWordSpan(CharSequence text) {
        this.text = text;
        backgroundPaint = new Paint();
        backgroundPaint.setColor(Color.parseColor("#C6EDE6"));
    }



    public QueryWordSpan setHighlightText(String highlightText)
    {
        this.highlightText = highlightText;
        return this;
    }

    public QueryWordSpan setListener(Listener listener)
    {
        mListener = listener;
        return this;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence charSequence, int start, int end, float x,
                     int top, int y, int bottom, @NonNull Paint paint) {


        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        int width = (int) paint.measureText(text, 0, text.length());
        // Top and bottom are the baseline plus ascent (negative) and descent, so the rect covers
        // the glyphs rather than the whole line.
        bounds.set((int) x, (int) (y + fontMetrics.ascent), (int) (x + width), (int) (y  + fontMetrics.descent));
        if (highlighted)
            canvas.drawRect(bounds, backgroundPaint);

        // Set on every draw because the paint is shared with the rest of the text, so a plain word
        // loses fake bold again.
        paint.setFakeBoldText(highlighted);
        // Case-insensitive; a null highlightText never matches.
        if (text.toString().equalsIgnoreCase(highlightText))
        {
            paint.setFakeBoldText(true);
            if (!highlighted)
                paint.setColor(Color.parseColor("#43C6AC"));
        }
        canvas.drawText(text, 0, text.length(), x, y, paint);
    }

    public void setHighlighted(boolean highlighted)
    {
        this.highlighted = highlighted;
    }

    public Rect getRect() {
        return bounds;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end,
                       @Nullable Paint.FontMetricsInt fm) {
        // Only this.text is measured, not the replaced range, and fm is left as is, so line height
        // comes from the surrounding text.
        int width = (int) paint.measureText(this.text, 0, this.text.length());
        return width;
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setUnderlineText(false);
    }

    public void notifyClick(TextView widget, Spannable buffer, boolean isDownTouch, int rawX, int rawY, int line, int off, Rect bounds) {
        if (mListener != null)
        {
            // Only the release reaches the listener; the down touch is merely claimed by the
            // movement method.
            if (!isDownTouch)
                mListener.onSpanClick(widget, text, rawX, rawY, this, bounds);
        }
    }

    public interface Listener {
        void onSpanClick(@NonNull TextView view, CharSequence text, int rawX, int rawY, QueryWordSpan span, Rect bounds);
    }

}
