/*
 * AppBarLayout behavior that carries an upward RecyclerView fling on into the app bar.
 * Nested-scroll callbacks record the latest scroll direction and, for flings toward the top, store
 * the fling parameters in a shared scroll listener. When the list goes idle at its first item, the
 * listener flings the app bar with a velocity scaled to the app bar's share of the total distance.
 * The listener is registered in the constructor, removed after each idle it handles, and
 * registered again on the next pre-fling.
 */
package com.syritra.jgdc.business.learning.widget;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * AppBarLayout 滚动行为：RecyclerView 向顶部 fling 并停在顶部后，把剩余速度交给 AppBarLayout 继续 fling
 */
public final class FlingBehavior extends AppBarLayout.Behavior {

    private AppBarLayoutScrollListem scrollListener = new AppBarLayoutScrollListem();

    /**
     * Direction of the latest pre-scroll: true when dy was positive.
     */
    private boolean scrollingDown;

    public FlingBehavior(Context context, RecyclerView recyclerView) {
        super(context, null);
        // The listener must be on the list for the first fling; later flings re-register it in
        // onNestedPreFling.
        recyclerView.addOnScrollListener(scrollListener);
    }

    /**
     * Calls the base onNestedFling directly, skipping the sign correction and recording done by
     * the override below.
     */
    public boolean fling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, float velocityX, float velocityY, boolean consumed) {
        return
                super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, float velocityX, float velocityY) {

        if (target instanceof RecyclerView) {
            RecyclerView recyclerView = ((RecyclerView) target);
            // Remove-then-add keeps a single registration whether or not the listener was already
            // attached.
            recyclerView.removeOnScrollListener(scrollListener);
            recyclerView.addOnScrollListener(scrollListener);
            scrollListener.coordinatorLayout = coordinatorLayout;
            scrollListener.child = child;
            scrollListener.target = target;
            scrollListener.velocityX = velocityX;
            scrollListener.velocityY = velocityY;
            // consumed is reset here, while scrolledDistance is left as it is.
            scrollListener.consumed = false;
        }
        return
                super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, float velocityX, float velocityY, boolean consumed) {

        // 速度方向与最近一次滚动方向不一致时取反
        if (velocityY > 0 && !scrollingDown || velocityY < 0 && scrollingDown) {
            // For example, velocityY 2000 after a pre-scroll with a negative dy becomes -2000,
            // matching the upward scroll.
            velocityY = velocityY * -1;
        }

        // 向顶部 fling 时记录参数，待列表停止后交给 AppBarLayout
        if (target instanceof RecyclerView && velocityY < 0) {
            scrollListener.coordinatorLayout = coordinatorLayout;
            scrollListener.child = child;
            scrollListener.target = target;
            scrollListener.velocityX = velocityX;
            scrollListener.velocityY = velocityY;
            scrollListener.consumed = consumed;
            // Restarting at zero means only scrolling after this fling is counted in the velocity
            // scaling.
            scrollListener.scrolledDistance = 0;
        }

        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);

        // Read by onNestedFling to correct the sign of the fling velocity.
        scrollingDown = dy > 0;
    }

    /**
     * RecyclerView 滚动监听，列表停在顶部时 fling AppBarLayout
     */
    private class AppBarLayoutScrollListem extends RecyclerView.OnScrollListener {
        /**
         * Filled by the behavior's fling callbacks and read when the list becomes idle.
         */
        CoordinatorLayout coordinatorLayout;
        AppBarLayout child;
        View target;
        float velocityX;
        float velocityY;
        boolean consumed;
        /**
         * Sum of dy since the last reset; it is negative while the list scrolls toward its top.
         */
        int scrolledDistance = 0;

        void clear() {
            scrolledDistance = 0;
            child = null;
            target = null;
            coordinatorLayout = null;
            velocityX = 0F;
            velocityY = 0F;
            consumed = false;
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            // the recycler scroll has stopped
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // Acts only when a fling has been recorded; clear runs on every idle either way,
                // so old values are not carried into the next fling.
                if (child != null && target != null && coordinatorLayout != null && target instanceof RecyclerView) {

                    RecyclerView rv = (RecyclerView) target;

                    View firstChildView = recyclerView.getChildAt(0);
                    // 列表已滚动到顶部
                    if (recyclerView.getChildAdapterPosition(firstChildView) == 0 && firstChildView.getY() == 0) {
                        // 计算新的 velocityY 用于 fling AppBarLayout
                        float totalScroll = child.getMeasuredHeight() + Math.abs(scrolledDistance);
                        float appbarFactor = child.getMeasuredHeight();
                        // Example: app bar height 300, scrolledDistance -900 and velocityY -4000
                        // give totalScroll 1200 and a new velocity of -4000 / 1200 * 300 = -1000,
                        // truncated to an int.
                        velocityY = (int) (velocityY / totalScroll * appbarFactor);
                        // fling the appbarlayout
                        fling(coordinatorLayout, child, target, velocityX, velocityY, false);
                    }

                    // Removed even when the list did not reach the top; onNestedPreFling adds it
                    // back for the next fling.
                    rv.removeOnScrollListener(this);
                }
                clear();
            }

        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // keep track of the recycler scroll height
            scrolledDistance += dy;
        }
    }
}
