/*
 * Feeds a ViewPager from a fixed array of BaseFragment. The array either holds one instance per
 * title, built by reflection from a given class, or is passed in directly. getItem stamps each
 * fragment's position and, when one exists, its title before returning it.
 */
package com.mitavia.baselibrary.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

public class FragmentBasePagerAdapter extends FragmentStatePagerAdapter {
    public BaseFragment[] fragments;
    public String[] titles;

    /**
     * @param titles title array are used when fragments use poor constructor
     */
    public FragmentBasePagerAdapter(FragmentManager fm, Class<? extends BaseFragment> fragmentClass, String[] titles) {
        super(fm);
        // With null or empty titles the array stays null, so getCount returns 0.
        if (null == titles || titles.length == 0) {
            return;
        }
        this.titles = titles;
        fragments = new BaseFragment[titles.length];
        for (int index = 0; index < titles.length; index++) {
            try {
                // This needs a public no-argument constructor. If it fails, the error is printed
                // and the slot stays null.
                fragments[index] = fragmentClass.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
    }

    public FragmentBasePagerAdapter(FragmentManager fm, BaseFragment... fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.length;
    }

    @Override
    public Fragment getItem(int position) {
        // The same stored instance is returned on every call, with its position and title applied
        // again.
        BaseFragment fragment = fragments[position];
        fragment.setPosition(position);
        CharSequence title = getPageTitle(position);
        if (!TextUtils.isEmpty(title)) {
            fragment.setTitle(title.toString());
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions past the end of titles fall back to PagerAdapter's default of null, so getItem
        // sets no title for them.
        if (titles != null && position < titles.length) {
            return titles[position];
        }
        return super.getPageTitle(position);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public void setPrimaryItem(View container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
    }
}
