// Stand-in for CanRefresh 1.4 (canyinghao, not served): CanRefreshLayout, pull down to refresh / pull up to load with a
// header and footer (CanRefresh views). The static a..g members and the fields ZZ, daa, eaa, baa, caa are the library's
// obfuscated accessors that its runnables (copied into app/refresh2) call:
// a(l) = refresh background resource, a(l, enabled) = enable pull from the app bar, a(l, isHeader, ?, start, end) =
// move the header/footer offset, a(l, animate, start, end) = scroll the content, b(l) = report the refresh,
// b(l, refreshing) / c(l, loading) = set the states, c(l) / f(l) = header / footer style, d(l) = friction,
// e(l) / g(l) = header / footer; d_2 = OnRefreshListener, c_2 = OnLoadMoreListener.
package com.canyinghao.canrefresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

public class CanRefreshLayout extends FrameLayout {
    public static final int CLASSIC = 0;

    public View ZZ;
    public View mContentView;
    public View mFooterView;
    public int daa;
    public int eaa;
    public d_2 baa;
    public c_2 caa;

    private CanRefresh mHeader;
    private CanRefresh mFooter;
    private int mRefreshBackgroundResource;
    private boolean mRefreshEnabled = true;
    private boolean mLoadMoreEnabled = false;
    private boolean mAppBarExpanded = true;
    private boolean mRefreshing;
    private boolean mLoading;
    private final float mFriction = 0.5f;
    private final int mTouchSlop;
    private float mDownY;
    private int mDragDirection;

    public CanRefreshLayout(Context context) {
        this(context, null);
    }

    public CanRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ensureViews();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ensureViews();
    }

    private void ensureViews() {
        if (mHeader != null) return;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof CanRefresh && ZZ == null) ZZ = child;
            else if (child instanceof CanRefresh && mFooterView == null) mFooterView = child;
            else if (mContentView == null) mContentView = child;
        }
        if (ZZ == null) addView(ZZ = new SimpleRefreshView(getContext(), "下拉刷新", "正在刷新..."));
        if (mFooterView == null) addView(mFooterView = new SimpleRefreshView(getContext(), "上拉加载", "正在加载..."));
        mHeader = (CanRefresh) ZZ;
        mFooter = (CanRefresh) mFooterView;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mHeader == null) return;
        daa = ZZ.getMeasuredHeight();
        eaa = mFooterView.getMeasuredHeight();
        ZZ.layout(0, -daa, ZZ.getMeasuredWidth(), 0);
        mFooterView.layout(0, getMeasuredHeight(), mFooterView.getMeasuredWidth(), getMeasuredHeight() + eaa);
    }

    public void setOnRefreshListener(d_2 listener) {
        baa = listener;
    }

    public void setOnLoadMoreListener(c_2 listener) {
        caa = listener;
        mLoadMoreEnabled = listener != null;
    }

    // ---- offsets ----

    private void moveTo(int offset) {
        if (mContentView != null) mContentView.setTranslationY(offset);
        ZZ.setTranslationY(Math.max(offset, 0));
        mFooterView.setTranslationY(Math.min(offset, 0));
        if (offset > 0 && daa > 0) mHeader.onPositionChange(offset / (float) daa);
        if (offset < 0 && eaa > 0) mFooter.onPositionChange(-offset / (float) eaa);
    }

    private void animateTo(int start, final int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTo((Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    // ---- dragging ----

    private boolean canPullDown() {
        return mRefreshEnabled && mAppBarExpanded && !mRefreshing && !mLoading && mContentView != null && !mContentView.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        return mLoadMoreEnabled && !mRefreshing && !mLoading && mContentView != null && !mContentView.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mDragDirection = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && mDragDirection == 0) {
            float dy = ev.getY() - mDownY;
            if (dy > mTouchSlop && canPullDown()) mDragDirection = 1;
            else if (dy < -mTouchSlop && canPullUp()) mDragDirection = -1;
            if (mDragDirection != 0) {
                mDownY = ev.getY();
                (mDragDirection > 0 ? mHeader : mFooter).onPrepare();
            }
        }
        return mDragDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mDragDirection == 0) {
            if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) onInterceptTouchEvent(ev);
            return ev.getActionMasked() == MotionEvent.ACTION_DOWN || mDragDirection != 0;
        }
        int offset = (int) ((ev.getY() - mDownY) * mFriction);
        offset = mDragDirection > 0 ? Math.max(offset, 0) : Math.min(offset, 0);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                moveTo(offset);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int direction = mDragDirection;
                mDragDirection = 0;
                if (direction > 0 && offset >= daa && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    setBackgroundResource(mRefreshBackgroundResource);
                    a(this, true, false, offset, daa);
                    mHeader.onRelease();
                    b(this);
                } else if (direction < 0 && -offset >= eaa && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    a(this, false, false, offset, -eaa);
                    mFooter.onRelease();
                    c(this, true);
                    if (caa != null) caa.onLoadMore();
                } else {
                    animateTo(offset, 0);
                    (direction > 0 ? mHeader : mFooter).onReset();
                }
                return true;
            default:
                return true;
        }
    }

    // ---- obfuscated accessors ----

    public static int a(CanRefreshLayout layout) {
        return layout.mRefreshBackgroundResource;
    }

    public static void a(CanRefreshLayout layout, boolean appBarExpanded) {
        layout.mAppBarExpanded = appBarExpanded;
    }

    public static void a(CanRefreshLayout layout, boolean isHeader, boolean unused, int start, int end) {
        layout.animateTo(start, end);
    }

    public static void a(CanRefreshLayout layout, boolean animate, int start, int end) {
        if (animate) layout.animateTo(start, end);
        else layout.moveTo(end);
    }

    public static void b(CanRefreshLayout layout) {
        b(layout, true);
        if (layout.baa != null) layout.baa.onRefresh();
    }

    public static void b(CanRefreshLayout layout, boolean refreshing) {
        layout.mRefreshing = refreshing;
    }

    public static int c(CanRefreshLayout layout) {
        // This stub always gives CLASSIC, whereas the library returns the header style that
        // setStyle was given.
        return CLASSIC;
    }

    public static void c(CanRefreshLayout layout, boolean loading) {
        layout.mLoading = loading;
    }

    public static float d(CanRefreshLayout layout) {
        return layout.mFriction;
    }

    public static CanRefresh e(CanRefreshLayout layout) {
        return layout.mHeader;
    }

    public static int f(CanRefreshLayout layout) {
        // This stub always gives CLASSIC, whereas the library returns the footer style that
        // setStyle was given.
        return CLASSIC;
    }

    public static CanRefresh g(CanRefreshLayout layout) {
        return layout.mFooter;
    }

    /** OnRefreshListener. */
    public interface d_2 {
        void onRefresh();

        void onReset();
    }

    /** OnLoadMoreListener. */
    public interface c_2 {
        void onLoadMore();

        void onReset();
    }

    private static final class SimpleRefreshView extends TextView implements CanRefresh {
        private final String mIdle;
        private final String mWorking;

        SimpleRefreshView(Context context, String idle, String working) {
            super(context);
            mIdle = idle;
            mWorking = working;
            setGravity(Gravity.CENTER);
            setMinHeight((int) (56 * context.getResources().getDisplayMetrics().density));
            setText(idle);
        }

        @Override
        public void onReset() {
            setText(mIdle);
        }

        @Override
        public void onPrepare() {
            setText(mIdle);
        }

        @Override
        public void onRelease() {
            setText(mWorking);
        }

        @Override
        public void onComplete() {
            setText(mIdle);
        }

        @Override
        public void onPositionChange(float currentPercent) {
        }
    }
}
