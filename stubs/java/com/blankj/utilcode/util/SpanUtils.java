// Stand-in for Blankj utilcode (not served for android.support): SpanUtils on SpannableStringBuilder.
package com.blankj.utilcode.util;

import android.graphics.Typeface;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.MetricAffectingSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

/** Each setter styles the segment appended last, as the library does. */
public final class SpanUtils {
    private static final String LINE_SEPARATOR = System.getProperty("line.separator");
    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    private int start, end;

    private SpanUtils add(CharSequence text) {
        start = builder.length();
        builder.append(text == null ? "null" : text);
        end = builder.length();
        return this;
    }

    private SpanUtils span(Object span) {
        if (end > start) builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpanUtils append(CharSequence text) { return add(text); }

    public SpanUtils appendLine() { return add(LINE_SEPARATOR); }

    public SpanUtils appendLine(CharSequence text) {
        return add(new SpannableStringBuilder(text == null ? "null" : text).append(LINE_SEPARATOR));
    }

    public SpanUtils setForegroundColor(int color) { return span(new ForegroundColorSpan(color)); }

    public SpanUtils setFontSize(int size, boolean isDp) { return span(new AbsoluteSizeSpan(size, isDp)); }

    public SpanUtils setBold() { return span(new StyleSpan(Typeface.BOLD)); }

    public SpanUtils setUnderline() { return span(new UnderlineSpan()); }

    public SpanUtils setTypeface(final Typeface typeface) {
        return span(new MetricAffectingSpan() {
            @Override public void updateDrawState(TextPaint tp) { tp.setTypeface(typeface); }

            @Override public void updateMeasureState(TextPaint tp) { tp.setTypeface(typeface); }
        });
    }

    public SpanUtils setClickSpan(ClickableSpan clickSpan) { return span(clickSpan); }

    public SpanUtils setAlign(Layout.Alignment alignment) { return span(new AlignmentSpan.Standard(alignment)); }

    public SpanUtils setSpans(Object... spans) {
        for (Object s : spans) span(s);
        return this;
    }

    public SpannableStringBuilder create() { return builder; }
}
