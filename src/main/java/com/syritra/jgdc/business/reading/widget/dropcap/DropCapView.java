/*
 * Draws text with its first character enlarged and bold: setText wraps the string in a
 * SpannableString, puts a size span and a bold span on the first character only, and hands the
 * result to the TextView. Both constructors end in the framework constructor, so XML attributes
 * still apply.
 */
package com.syritra.jgdc.business.reading.widget.dropcap;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;

/**
 * Article text whose first letter is drawn as a large bold drop cap.
 */
public class DropCapView extends AppCompatTextView {

    /**
     * Multiplier on the text size for the first character; a 16sp text gets a 40sp first letter.
     */
    public static final float DROP_CAP_SCALE = 2.5f;

    public DropCapView(Context context) {
        this(context, null);
    }

    public DropCapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Empty or null text clears the view.
     */
    public void setText(String text) {
        // TextUtils.isEmpty also covers null; without this return, a span ending at index 1 would
        // throw on an empty string.
        if (TextUtils.isEmpty(text)) {
            super.setText("");
            return;
        }
        SpannableString spannable = new SpannableString(text);
        // EXCLUSIVE_EXCLUSIVE keeps the span from growing over text later inserted at its edges.
        spannable.setSpan(new RelativeSizeSpan(DROP_CAP_SCALE), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        super.setText(spannable);
    }
}
