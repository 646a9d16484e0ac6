package com.syritra.jgdc.business.learning.widget;

import android.support.v4.view.ViewPager;

/**
 * The pager takes its height from the current page, so it is measured again whenever another page
 * is selected.
 */
public class WrapPagerScrollListener extends ViewPager.SimpleOnPageChangeListener {

    public final WrapViewPager pager;

    public WrapPagerScrollListener(WrapViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void onPageSelected(int position) {
        pager.requestLayout();
    }
}
