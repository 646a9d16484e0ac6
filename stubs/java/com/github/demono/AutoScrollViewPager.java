// Stand-in for AutoScrollViewPager (demono, not served): a ViewPager that starts an InfinitePagerAdapter in the middle
// and moves to the next page every slideInterval ms while started; Qp = startAutoScroll, Rp = stopAutoScroll.
// Reads slideInterval / stopWhenTouch from res/values/attrs_stubs.xml.
package com.github.demono;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.demono.adapter.InfinitePagerAdapter;

public class AutoScrollViewPager extends ViewPager {
    private int mSlideInterval = 5000;
    private boolean mStopWhenTouch = true;
    private boolean mAutoScroll;
    private boolean mPausedByTouch;

    private final Runnable mScrollTask = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (!mAutoScroll || adapter == null || adapter.getCount() < 2) return;
            int next = getCurrentItem() + 1;
            setCurrentItem(next >= adapter.getCount() ? 0 : next, true);
            postDelayed(this, mSlideInterval);
        }
    };

    public AutoScrollViewPager(Context context) {
        this(context, null);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs == null) return;
        int interval = context.getResources().getIdentifier("slideInterval", "attr", context.getPackageName());
        if (interval != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{interval});
            mSlideInterval = a.getInt(0, mSlideInterval);
            a.recycle();
        }
        int stop = context.getResources().getIdentifier("stopWhenTouch", "attr", context.getPackageName());
        if (stop != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{stop});
            mStopWhenTouch = a.getBoolean(0, mStopWhenTouch);
            a.recycle();
        }
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        if (adapter instanceof InfinitePagerAdapter) setCurrentItem(((InfinitePagerAdapter) adapter).getStartPosition(), false);
    }

    public void Qp() {
        removeCallbacks(mScrollTask);
        mAutoScroll = true;
        postDelayed(mScrollTask, mSlideInterval);
    }

    public void Rp() {
        mAutoScroll = false;
        removeCallbacks(mScrollTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mStopWhenTouch) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN && mAutoScroll) {
                mPausedByTouch = true;
                Rp();
            } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mPausedByTouch) {
                mPausedByTouch = false;
                Qp();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mAutoScroll) Qp();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mScrollTask);
        super.onDetachedFromWindow();
    }
}
