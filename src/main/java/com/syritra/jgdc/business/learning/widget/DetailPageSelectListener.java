/*
 * Reports a "word_detail_tab" event each time a page is selected, naming it by the part of its
 * title after the marker, as DetailPagerAdapter.nameOf extracts it.
 */
package com.syritra.jgdc.business.learning.widget;

import android.support.v4.view.ViewPager;

import java.util.List;

import app.analytics.EventTracker;

/**
 * Tracks which detail page is opened (the WrapViewPager itself takes the new page's height).
 */
public class DetailPageSelectListener extends ViewPager.SimpleOnPageChangeListener {

    public final List<String> titles;

    public DetailPageSelectListener(DetailContent content, List<String> titles) {
        this.titles = titles;
    }

    @Override
    public void onPageSelected(int position) {
        // An index outside the titles list sends nothing instead of throwing.
        if (position >= 0 && position < titles.size()) {
            EventTracker.getInstance().trackEventWithProperty("word_detail_tab", "name",
                    DetailPagerAdapter.nameOf(titles.get(position)));
        }
    }
}
