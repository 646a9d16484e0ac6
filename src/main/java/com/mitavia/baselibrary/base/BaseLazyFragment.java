/*
 * Fragment base that defers loadData until the fragment has both a view and the user-visible hint,
 * as set by pagers through setUserVisibleHint. tryLazyLoad works as a two-step gate. The first
 * call only marks isPrepared, and any later call loads. For example, when the hint turns true
 * before the view exists, setUserVisibleHint marks the fragment prepared, and initialize then
 * loads. When the view comes first while hidden, initialize marks it prepared and the later
 * visible hint loads. onDestroyView resets the flags so a recreated view goes through the same
 * gate.
 */
package com.mitavia.baselibrary.base;

import app.base.MvpPresenter;

/**
 * Fragment 懒加载
 *
 */
public abstract class BaseLazyFragment<P extends MvpPresenter> extends BaseFragment<P> {

    public static final String TAG = "BaseLazyFragment";
    public boolean lazyLoadEnabled  = true;
    public boolean isPrepared;

    public boolean isFirstResume = true;
    public boolean isFirstVisible = true;
    public boolean isFirstInvisible = true;

    public abstract void initViews();

    public abstract void loadData();

    /**
     * Once isPrepared is true, every later call loads again, so repeated calls reload data.
     */
    public synchronized void tryLazyLoad() {

        if (isPrepared) {
            lazyLoad();
        }else {
            isPrepared = true;
        }
    }

    /**
     * 判断是否支持使用懒加载
     */
    public boolean isLazyLoadEnabled() {
        return lazyLoadEnabled;
    }

    /**
     * 懒加载
     */
    public void lazyLoad() {
        loadData();


    }

    public void setLazyLoadEnabled(boolean lazyLoadEnabled) {
        this.lazyLoadEnabled = lazyLoadEnabled;
    }

    @Override
    public void initialize() {
        // Loads at once when lazy loading is off or the fragment is already visible on its first
        // showing; otherwise the view's readiness counts as one step of the gate.
        initViews();
        if (!isLazyLoadEnabled() || (isFirstVisible && getUserVisibleHint())) {
            isFirstVisible = false;
            lazyLoad();
        } else {
            tryLazyLoad();
        }
    }

    // reset the lazy-load state for the next view
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isPrepared = false;
        isFirstVisible = true;
        isFirstResume = true;
        isFirstVisible = true;
        isFirstInvisible = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (lazyLoadEnabled && getUserVisibleHint()) {
            onInvisible();
        }
    }

    @Override
    public void onResume() {
        // The first resume is skipped because initialize or setUserVisibleHint already handled the
        // first showing; later resumes while visible count as becoming visible again.
        super.onResume();
        if (lazyLoadEnabled) {
            if (isFirstResume) {
                isFirstResume = false;
                return;
            }
            if (getUserVisibleHint()) {
                onVisibleAgain();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // First visible goes through the load gate and first hidden calls onFirstInvisible. Later
        // changes call onVisibleAgain or onInvisible.
        super.setUserVisibleHint(isVisibleToUser);
        if (lazyLoadEnabled) {
            if (isVisibleToUser) {
                if (isFirstVisible) {
                    isFirstVisible = false;
                    tryLazyLoad();
                } else {
                    onVisibleAgain();
                }
            } else {
                if (isFirstInvisible) {
                    isFirstInvisible = false;
                    onFirstInvisible();
                } else {
                    onInvisible();
                }
            }
        }
    }

    public void onFirstInvisible() {
    }

    public void onVisibleAgain() {
    }

    public void onInvisible() {
    }
}
