/*
 * Measures a ViewPager whose height follows the page now shown, instead of filling the height it
 * is offered. onMeasure first lets ViewPager measure everything. It then picks the non-decor child
 * whose left edge is closest to the current item's position and measures that child again with the
 * pager's own specs. It sets the pager's height from that child, capped by the spec and raised to
 * the minimum height. The constructor also registers a WrapPagerScrollListener on this pager.
 */
package com.syritra.jgdc.business.learning.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class WrapViewPager extends ViewPager {
    public WrapViewPager(@NonNull Context context) {
        this(context, null);
    }

    public WrapViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        addOnPageChangeListener(new WrapPagerScrollListener(this));
    }

    private int measureHeight(int measureSpec, View current) {
        // Here l holds the spec's mode and mode holds its size.
        int l = MeasureSpec.getMode(measureSpec);
        int val = 0;
        int mode = MeasureSpec.getSize(measureSpec);
        // Examples: EXACTLY 400 gives 400 whatever the page measures; AT_MOST 500 with a 320 page
        // gives 320, and with an 800 page gives 500; UNSPECIFIED takes the page height as it is.
        if (l == MeasureSpec.EXACTLY) {
            val = mode;
        } else {
            // With no page found, val stays 0, so under AT_MOST or UNSPECIFIED the pager falls
            // back to its minimum height.
            if (current != null) {
                val = current.getMeasuredHeight();
            }
            if (l == MeasureSpec.AT_MOST) {
                val = Math.min(val, mode);
            }
        }
        return Math.max(getMinimumHeight(), val);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The current page is the non-decor child laid out nearest the current item's offset.
        View currentViewPagerContent = findCurrentPage();
        if (currentViewPagerContent != null) {
            // Measures the page again with the pager's own measure specs, so a page that wraps its
            // content reports its own height rather than one forced by ViewPager.
            currentViewPagerContent.measure(widthMeasureSpec, heightMeasureSpec);
        }
        setMeasuredDimension(getMeasuredWidth(), measureHeight(heightMeasureSpec, currentViewPagerContent));
    }

    private View findCurrentPage() {
        View best = null;
        // Example: left padding 0, measured width 1080, no right padding, page margin 0 and
        // current item 2 give a target of 2160.
        int target = getPaddingLeft() + getCurrentItem()
                * (getMeasuredWidth() - getPaddingLeft() - getPaddingRight() + getPageMargin());
        int bestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Decor children are not pages, so they never count as the current page.
            if (((LayoutParams) child.getLayoutParams()).isDecor) {
                continue;
            }
            int distance = Math.abs(child.getLeft() - target);
            // A strict less-than means that on a tie the first child in child order wins.
            if (distance < bestDistance) {
                bestDistance = distance;
                best = child;
            }
        }
        return best;
    }
}
