/*
 * Base MVP fragment mirroring the base activity. onAttach stores the host and builds its own
 * ViewDelegate. onCreateView inflates getLayoutId and binds views with ButterKnife, onViewCreated
 * attaches the presenter and then calls initialize, and onDestroyView unbinds and detaches.
 * Display calls go to the host when it is a BaseActivity and fall back to this fragment's own
 * delegate otherwise.
 */
package com.mitavia.baselibrary.base;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.components.support.RxFragment;

import app.base.MvpPresenter;
import app.base.MvpView;
import baselib.core.ViewDelegate;
import base.common.library.http.exception.ApiException;
import com.blankj.utilcode.util.ToastUtils;

import java.util.Locale;

/**
 * Base Fragment
 */
public abstract class BaseFragment<P extends MvpPresenter> extends RxFragment implements MvpView {

    public Context mContext;
    public P mPresenter;

    public AppCompatActivity mActivity;
    public ViewDelegate viewDelegate;
    public Unbinder unbinder;
    /**
     * Stored by setPosition and returned by getPosition; this class reads it nowhere else, nor
     * title.
     */
    public int position;
    public String title;

    public static final String KEY_TYPE = "type";
    public static final String KEY_TITLE = "title";
    public static final String KEY_DATA = "data";

    public static final int REQUEST_CODE = 0x5678;
    public static final int REQUEST_LOGIN = 0x1234;

    /**
     * 登录事件触发类型
     */
    public static final String KEY_LOGIN_EVENT = "login_event";

    public abstract void initialize();

    /**
     * Uses the host's loading page when the host is a BaseActivity, otherwise this fragment's
     * delegate, which is null before onAttach.
     */
    @Override
    public void showLoading3() {

        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoading3();
        } else if (viewDelegate != null) {
            viewDelegate.showLoading3();
        }
    }

    /**
     * Empty hook; unlike the activity, showing the page does not trigger showLoading3.
     */
    @Override
    public void onPageShow() {
    }

    @LayoutRes
    public abstract int getLayoutId();

    /**
     * Returns false when the host is not a BaseActivity, so no locale change is reported.
     */
    public boolean changeLocale(Locale currentLocale, Locale locale) {
        if (getActivity() instanceof BaseActivity) {
            return ((BaseActivity) getActivity()).changeLocale(currentLocale, locale);
        } else {
            return false;
        }
    }

    /**
     * Results come back to onActivityResult; using REQUEST_LOGIN makes a successful result reach
     * onLoginEvent.
     */
    public void openActivityForResult(Class<? extends Activity> activity, int requestCode) {
        startActivityForResult(new Intent(getActivity(), activity), requestCode);
    }

    public void bindView(View view) {
        unbinder = ButterKnife.bind(this, view);
    }

    /**
     * Only a BaseActivity host shows progress; there is no delegate fallback here.
     */
    @Override
    public void showProgress(boolean show) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showProgress(show);
        }
    }

    public int getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public void showError(Throwable e) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showError(e);
        } else if (viewDelegate != null) {
            viewDelegate.showError(e);
        }
    }

    /**
     * This screen is the lifecycle that the presenter's streams are bound to.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T> LifecycleProvider<T> getViewPresenter() {
        return (LifecycleProvider<T>) this;
    }

    /**
     * Throws a RuntimeException for any other host, including when the fragment is detached and
     * getActivity returns null.
     */
    @Override
    public BaseActivity getBaseActivity() {
        if (!(getActivity() instanceof BaseActivity))
            throw new RuntimeException("getActivity is not instanceof BaseActivity");
        return (BaseActivity) getActivity();
    }

    /**
     * Runs on each view creation, so a presenter kept from an earlier view is attached again to
     * this fragment.
     */
    public void initPresenter() {
        mPresenter = getPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    public void openActivity(Class<? extends Activity> activity) {
        startActivity(new Intent(getActivity(), activity));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_LOGIN) {
            onLoginEvent(data != null ? data.getIntExtra(KEY_LOGIN_EVENT, 0) : 0);
        }
    }

    /**
     * The context is cast to AppCompatActivity, so the host must be one. The fields are set before
     * super.onAttach.
     */
    @Override
    public void onAttach(Context context) {
        mActivity = (AppCompatActivity) context;
        viewDelegate = new ViewDelegate((AppCompatActivity) context);
        this.mContext = context;
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        final View view = inflater.inflate(getLayoutId(), container,
                false);
        bindView(view);
        return view;
    }

    @Override
    public void onDestroy() {
        // After a normal onDestroyView the unbinder is already null, so this only unbinds when
        // views were never released there.
        super.onDestroy();
        // Releases any bindings that are still held.
        if (unbinder != null) unbinder.unbind();
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached but kept in mPresenter, so initPresenter reattaches the same
        // instance if the view is created again.
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The presenter is attached before initialize, so subclass setup can already use it.
        super.onViewCreated(view, savedInstanceState);
        initPresenter();
        initialize();
    }

    @Override
    public void showEmptyView() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showEmptyView();
        } else if (viewDelegate != null) {
            viewDelegate.showEmptyView();
        }
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public P getPresenter() {
        if (mPresenter == null) {
            mPresenter = createPresenter();
        }
        return mPresenter;
    }

    @Override
    public void showToast(CharSequence text) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showToast(text);
        } else if (viewDelegate != null) {
            viewDelegate.showToast(text);
        }
    }

    /**
     * Without a BaseActivity host, a non-null error is shown as a short toast of its message; a
     * null error does nothing.
     */
    @Override
    public void onRequestFinished(ApiException e) {

        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).onRequestFinished(e);
        } else if (e != null) {
            ToastUtils.showShort(e.getMessage());
        }
    }

    public abstract P createPresenter();

    public void onLoginEvent(int event) {
    }
}
