/*
 * Calls arrive in lifecycle order: onAttach keeps the context and builds a ViewDelegate only for
 * an AppCompatActivity host, onCreateView inflates and binds with ButterKnife, onViewCreated
 * attaches the presenter before initialize(), and onDestroyView detaches it and unbinds. Progress
 * and errors prefer a BaseActivity host and fall back to the delegate. showLoading3, the empty
 * view and toasts use only the delegate, so with a host that is not an AppCompatActivity they do
 * nothing.
 */
package com.mitavia.baselibrary.base;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.components.support.RxAppCompatDialogFragment;

import app.base.MvpPresenter;
import app.base.MvpView;
import baselib.core.ViewDelegate;
import base.common.library.http.exception.ApiException;

/**
 * BaseFragment's counterpart for dialog fragments: inflates getLayoutId(), binds it, attaches the
 * presenter and then calls initialize(). Loading, errors and toasts go to a BaseActivity host when
 * there is one, else to this fragment's own ViewDelegate.
 */
public abstract class BaseDialogFragment<P extends MvpPresenter> extends RxAppCompatDialogFragment implements MvpView {

    public Context mContext;
    public P mPresenter;
    /**
     * Null unless the host is an AppCompatActivity; each use below checks for null first.
     */
    public ViewDelegate viewDelegate;
    /**
     * Set for each new view in bindView and cleared in onDestroyView, so a recreated view binds
     * afresh and an old binding is never unbound twice.
     */
    public Unbinder unbinder;

    @LayoutRes
    public abstract int getLayoutId();

    public abstract void initialize();

    public abstract P createPresenter();

    /**
     * Lazy: createPresenter runs once if it returns non-null. If it returns null, it runs again on
     * every call and no presenter is ever attached.
     */
    public P getPresenter() {
        if (mPresenter == null) {
            mPresenter = createPresenter();
        }
        return mPresenter;
    }

    public void bindView(View view) {
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onAttach(Context context) {
        mContext = context;
        if (context instanceof AppCompatActivity) {
            viewDelegate = new ViewDelegate((AppCompatActivity) context);
        }
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view itself; the container
        // is passed only so the layout params resolve.
        View view = inflater.inflate(getLayoutId(), container, false);
        bindView(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after binding, so the presenter and initialize() can touch bound views;
        // initialize() can rely on mPresenter being attached when it is non-null.
        mPresenter = getPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        initialize();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
            // Cleared so a second onDestroyView without a new view skips the unbind.
            unbinder = null;
        }
    }

    @Override
    public <T> LifecycleProvider<T> getViewPresenter() {
        // The cast holds because the Rx base class is a LifecycleProvider; the type argument T is
        // not checked.
        return (LifecycleProvider<T>) this;
    }

    @Override
    public BaseActivity getBaseActivity() {
        // Throws both when there is no host yet (getActivity() is null) and when the host is
        // another activity type.
        if (!(getActivity() instanceof BaseActivity)) {
            throw new RuntimeException("getActivity is not instanceof BaseActivity");
        }
        return (BaseActivity) getActivity();
    }

    @Override
    public void onPageShow() {
    }

    /**
     * The page's loading has ended.
     */
    @Override
    public void showLoading3() {
        if (viewDelegate != null) {
            viewDelegate.showLoading3();
        }
    }

    @Override
    public void showProgress(boolean show) {
        // A BaseActivity host shows one progress state for the whole screen; the delegate is used
        // only without one.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showProgress(show);
        } else if (viewDelegate != null) {
            viewDelegate.showProgress(show);
        }
    }

    @Override
    public void showError(Throwable e) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showError(e);
        } else if (viewDelegate != null) {
            viewDelegate.showError(e);
        }
    }

    @Override
    public void onRequestFinished(ApiException e) {
        // Clears the loading state first, then reports the failure through the same
        // host-or-delegate route as showError.
        showLoading3();
        showError(e);
    }

    @Override
    public void showEmptyView() {
        if (viewDelegate != null) {
            viewDelegate.showEmptyView();
        }
    }

    @Override
    public void showToast(CharSequence text) {
        if (viewDelegate != null) {
            viewDelegate.showToast(text);
        }
    }
}
