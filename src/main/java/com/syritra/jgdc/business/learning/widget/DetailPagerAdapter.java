/*
 * Serves ready-made views rather than creating them: each page is the view stored in
 * content.viewsByTitle under its title's name. instantiateItem detaches that view from any earlier
 * parent before adding it, and destroyItem only removes it, so the same view instance comes back
 * when the page returns. The object identifying a page is the view itself.
 */
package com.syritra.jgdc.business.learning.widget;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * One page per detail title. The titles are the full "order#split#name" keys; the pages and the
 * tab texts use the name after the marker.
 */
public class DetailPagerAdapter extends PagerAdapter {

    public final DetailContent content;
    public final List<String> titles;

    public DetailPagerAdapter(DetailContent content, List<String> titles) {
        this.content = content;
        this.titles = titles;
    }

    public static String nameOf(String title) {
        // The marker has no regex metacharacters, so it splits literally: "1#split#Usage" gives
        // "Usage", a title without the marker comes back whole, and with two markers only the
        // middle part is used.
        String[] parts = title.split("#split#");
        return parts.length > 1 ? parts[1] : title;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return nameOf(titles.get(position));
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = content.viewsByTitle.get(nameOf(titles.get(position)));
        // A view can have only one parent, so it is taken from its old one before addView.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the view itself, so identity is the match.
        return view == object;
    }
}
