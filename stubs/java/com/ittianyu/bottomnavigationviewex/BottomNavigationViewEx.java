// Stand-in for BottomNavigationViewEx 2.0 (not served): design's BottomNavigationView plus index-based selection and
// ViewPager binding. sd = getBottomNavigationItemView.
package com.ittianyu.bottomnavigationviewex;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MenuItem;

public class BottomNavigationViewEx extends BottomNavigationView {
    private OnNavigationItemSelectedListener mListener;
    private ViewPager mViewPager;
    private boolean mSmoothScroll;

    public BottomNavigationViewEx(Context context) {
        super(context);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        mListener = listener;
        super.setOnNavigationItemSelectedListener(new OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                if (mListener != null && mListener != this && !mListener.onNavigationItemSelected(item)) return false;
                int index = getMenuItemPosition(item);
                if (mViewPager != null && index >= 0 && mViewPager.getCurrentItem() != index) {
                    mViewPager.setCurrentItem(index, mSmoothScroll);
                }
                return true;
            }
        });
    }

    public int getMenuItemPosition(MenuItem item) {
        for (int i = 0; i < getMenu().size(); i++) {
            if (getMenu().getItem(i).getItemId() == item.getItemId()) return i;
        }
        return -1;
    }

    public int getItemCount() {
        return getMenu().size();
    }

    public void setCurrentItem(int index) {
        setSelectedItemId(getMenu().getItem(index).getItemId());
    }

    public int getCurrentItem() {
        for (int i = 0; i < getMenu().size(); i++) {
            if (getMenu().getItem(i).getItemId() == getSelectedItemId()) return i;
        }
        return 0;
    }

    /** The item views as first laid out: a badge later wraps an item in a container of its own. */
    private BottomNavigationItemView[] mButtons;

    public BottomNavigationItemView sd(int position) {
        if (mButtons == null) {
            BottomNavigationMenuView menuView = (BottomNavigationMenuView) getChildAt(0);
            mButtons = new BottomNavigationItemView[menuView.getChildCount()];
            for (int i = 0; i < mButtons.length; i++) mButtons[i] = (BottomNavigationItemView) menuView.getChildAt(i);
        }
        return mButtons[position];
    }

    public void setupWithViewPager(ViewPager viewPager, boolean smoothScroll) {
        mViewPager = viewPager;
        mSmoothScroll = smoothScroll;
        if (mListener == null) setOnNavigationItemSelectedListener(null);
        else setOnNavigationItemSelectedListener(mListener);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (mViewPager == null || position >= getItemCount() || getCurrentItem() == position) return;
                setCurrentItem(position);
            }
        });
        if (viewPager.getCurrentItem() < getItemCount()) setCurrentItem(viewPager.getCurrentItem());
    }
}
