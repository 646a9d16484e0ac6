// Stand-in for AutoScrollViewPager (demono, not served): adapter.InfinitePagerAdapter, a PagerAdapter that repeats its
// items; a = getItemView(position, convertView, container), Sc = the real item index of a pager position.
package com.github.demono.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public abstract class InfinitePagerAdapter extends PagerAdapter {
    private static final int LOOPS = 10000;

    public abstract int getItemCount();

    public abstract View a(int position, View convertView, ViewGroup container);

    /** Pager positions repeat the items; with one item or none there is no repeat. */
    public boolean isInfinite() {
        return getItemCount() > 1;
    }

    @Override
    public int getCount() {
        return isInfinite() ? getItemCount() * LOOPS : getItemCount();
    }

    public int Sc(int position) {
        int count = getItemCount();
        return count == 0 ? 0 : position % count;
    }

    /** A pager position in the middle of the range that shows item 0. */
    public int getStartPosition() {
        return isInfinite() ? getItemCount() * (LOOPS / 2) : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = a(Sc(position), null, container);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
