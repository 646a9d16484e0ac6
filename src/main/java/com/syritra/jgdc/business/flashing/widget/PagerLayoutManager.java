/*
 * Lays out items in a list, vertical by default, and snaps scrolling to one whole item per page
 * with a PagerSnapHelper attached when the RecyclerView joins the window. Each scroll call records
 * its delta in direction. When scrolling goes idle with exactly one child attached, the snapped
 * position is reported to the PageListener along with whether it is the last item. A
 * PagerAttachStateListener is registered on attach and removed on detach, and the static getters
 * expose the listener and the last delta.
 */
package com.syritra.jgdc.business.flashing.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import app.flashing.view.PagerAttachStateListener;

public class PagerLayoutManager extends LinearLayoutManager {
    public PagerSnapHelper snapHelper;
    public int direction;
    public PageListener mListener;
    private PagerAttachStateListener mAttachStateListener;

    public PagerLayoutManager(Context context) {
        this(context, RecyclerView.VERTICAL, false); // 默认垂直方向
    }

    public PagerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        snapHelper = new PagerSnapHelper();
    }

    public void setPageListener(PageListener listener) {
        mListener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        snapHelper.attachToRecyclerView(view);
        // A fresh listener is made on each attach and removed on detach, so repeated attach and
        // detach cycles never leave two registered.
        mAttachStateListener = new PagerAttachStateListener(this);
        view.addOnChildAttachStateChangeListener(mAttachStateListener);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        if (mAttachStateListener != null) {
            view.removeOnChildAttachStateChangeListener(mAttachStateListener);
            mAttachStateListener = null;
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            View snapView = snapHelper.findSnapView(this);
            if (snapView == null) {
                return;
            }
            int index = getPosition(snapView);
            // Reports only when exactly one child is attached; with 10 items snapped at position 9
            // it sends (9, true).
            if (mListener != null && getChildCount() == 1) {
                mListener.onPageSelected(index, index == getItemCount() - 1);
            }
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Raw delta of the latest scroll call, stored before the layout consumes it; its sign
        // gives the direction.
        direction = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        direction = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    public static PageListener getPageListener(PagerLayoutManager manager) {
        return manager.mListener;
    }

    public static int getDirection(PagerLayoutManager manager) {
        return manager.direction;
    }

    public interface PageListener {

        void onPageSelected(int index, boolean isBottom);

        void onPageScrolled(int selected, boolean toNext);

        void onPageIdle();
    }
}
