/*
 * A ScrollView whose height is capped by a maxHeight value read from an XML attribute. The cap is
 * read once in the constructor. During measurement, whatever height limit the parent passed is
 * replaced by an at-most spec at the cap, so the view wraps short content and scrolls once content
 * is taller than the cap.
 */
package com.syritra.jgdc.util.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.syritra.jgdc.R;

public class MaxHeightScrollView extends ScrollView {
    /**
     * This is in pixels, resolved from the dimension attribute at index 0; when the attribute is
     * absent it holds the WRAP_CONTENT constant.
     */
    public final int maxHeight;

    public MaxHeightScrollView(final Context context) {
        this(context, null);
    }

    public MaxHeightScrollView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightScrollView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.MaxHeightScrollView);
        maxHeight = typedArray.getDimensionPixelSize(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        typedArray.recycle();
    }

    @Override public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // The parent's heightMeasureSpec is dropped. For example, with maxHeight 600 px, content
        // 400 px tall measures 400 and content 900 px tall measures 600 and scrolls.
        final int newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, newHeightMeasureSpec);
    }
}
