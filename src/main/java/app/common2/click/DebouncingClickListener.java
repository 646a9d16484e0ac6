package app.common2.click;

import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * A clickable text span (SpanUtils.setClickSpan takes it) drawn in the colour given to the
 * constructor, without an underline. Subclasses handle onClick.
 */
public abstract class DebouncingClickListener extends ClickableSpan {

    @ColorInt
    public final int color;

    public DebouncingClickListener(@ColorInt int color) {
        this.color = color;
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(color);
        ds.setUnderlineText(false);
    }
}
