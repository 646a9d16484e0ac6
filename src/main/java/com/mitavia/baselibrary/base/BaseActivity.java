/*
 * Base screen for MVP activities, run from onCreate. onCreate drops saved support-fragment state,
 * then sets up the ViewDelegate and sets the layout from getLayoutId with ButterKnife binding.
 * Next it attaches this activity to the presenter and calls initialize. The presenter comes lazily
 * from createPresenter through getPresenter, and onDestroy unbinds views and detaches it. Loading
 * pages, errors, toasts, progress and locale changes go to a ViewDelegate that getViewDelegate
 * creates on first use; this can be as early as attachBaseContext, which runs before onCreate.
 */
package com.mitavia.baselibrary.base;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mitavia.baselibrary.R;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import app.base.ActivityDialogClickListener;
import app.base.DialogDismissListener;
import app.base.MvpPresenter;
import app.base.MvpView;
import baselib.core.ViewDelegate;
import base.common.library.http.exception.ApiException;
import baselib.util.ClickUtils;
import permission.util.PermissionPageUtils;

import java.util.Locale;

/**
 * Base Activity
 */
public abstract class BaseActivity<P extends MvpPresenter> extends RxAppCompatActivity implements MvpView {

    public Unbinder unbinder;
    public P mPresenter;

    /**
     * Simple name of the runtime subclass, so each screen logs under its own class name.
     */
    public final String TAG = getClass().getSimpleName();
    public ViewDelegate viewDelegate;
    public static final String KEY_TYPE = "type";
    public static final String KEY_TITLE = "title";
    public static final String KEY_DATA = "data";

    public static final int REQUEST_CODE = 0x5678;
    /**
     * Checked in onActivityResult; a RESULT_OK result with this code reaches onLoginEvent.
     */
    public static final int REQUEST_LOGIN = 0x1234;

    /**
     * 登录事件触发类型
     */
    public static final String KEY_LOGIN_EVENT = "login_event";

    /**
     * getPresenter creates the presenter on first use, so a null here means createPresenter
     * returned null and nothing is attached.
     */
    private void attachPresenter() {
        if (getPresenter() != null) {
            getPresenter().attachView(this);
        }
    }

    /**
     * Clearing mPresenter after detaching means any later getPresenter call builds a fresh
     * presenter instead of reusing the detached one.
     */
    private void detachPresenter() {
        if (getPresenter() != null) {
            getPresenter().detachView();
            mPresenter = null;
        }
    }

    @LayoutRes
    public abstract int getLayoutId();

    /**
     * Returns the window's content frame, the parent of the layout set in bindView.
     */
    private View getRootView() {
        return (ViewGroup) findViewById(android.R.id.content);
    }

    /**
     * Ignored when ClickUtils reports a rapid repeat tap, so one tap opens at most one settings
     * page.
     */
    public void openPermissionSettings() {
        if (!ClickUtils.isFastClick()) {
            PermissionPageUtils.openSettings(this);
        }
    }

    /**
     * Same guard as openPermissionSettings, but passes true to PermissionPageUtils.
     */
    public void openPermissionSettingsNewTask() {
        if (!ClickUtils.isFastClick()) {
            PermissionPageUtils.openSettings(this, true);
        }
    }

    /**
     * Cancel is handled by DialogDismissListener and OK by ActivityDialogClickListener, both given
     * this activity.
     */
    public void showPermissionLackDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.base_prompt_message)
                .setMessage(R.string.base_permission_lack)
                .setNegativeButton(R.string.base_cancel, new DialogDismissListener(this))
                .setPositiveButton(R.string.base_ok, new ActivityDialogClickListener(this))
                .show();
    }

    /**
     * The "package:" URI points the system app-details page at this app's own package.
     */
    public void openAppDetailsSettings() {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    @Override
    public void showLoading3() {
        getViewDelegate().showLoading3();
    }


    /**
     * Showing a page means switching the delegate to its loading3 state.
     */
    @Override
    public void onPageShow() {
        showLoading3();
    }

    public void setLocale(Locale locale) {
        getViewDelegate().setLocale(locale, true);
    }

    /**
     * Wraps the incoming context through the delegate, for example to apply a locale. This creates
     * the ViewDelegate before onCreate runs.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(getViewDelegate().attachBaseContext(newBase));
    }

    public void bindView(View view) {
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void showProgress(boolean show) {
        getViewDelegate().showProgress(show);
    }

    /**
     * API failures go through onRequestFinished, which also resets the page with showLoading3; any
     * other throwable goes straight to the delegate.
     */
    @Override
    public void showError(Throwable e) {
        if (e instanceof ApiException)
            onRequestFinished((ApiException) e);
        else getViewDelegate().showError(e);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results count. A missing extra or null data gives event 0.
        if (resultCode==RESULT_OK){
            if (requestCode==REQUEST_LOGIN){
                onLoginEvent(data != null ? data.getIntExtra(KEY_LOGIN_EVENT, 0) : 0);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        getViewDelegate().onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // drop the saved fragment state so fragments are not restored on recreation
        if (savedInstanceState != null){
            // Removal must happen before super.onCreate, which reads this key from the bundle to
            // restore fragments.
            String FRAGMENT_TAG ="android:support:fragments";
            savedInstanceState.remove(FRAGMENT_TAG);
        }

        super.onCreate(savedInstanceState);

        // handleBundle currently does nothing with the saved state.
        handleBundle(savedInstanceState);

        getViewDelegate().onCreate(savedInstanceState);

        // bind view
        bindView(getRootView());

        // attach view to the presenter
        attachPresenter();

        createPresenter();

        initialize();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) unbinder.unbind();
        detachPresenter();
    }

    /**
     * The delegate resumes before the superclass onResume.
     */
    @Override
    public void onResume() {
        getViewDelegate().onResume();
        super.onResume();
    }

    @Override
    public void onRequestFinished(ApiException e) {
        showLoading3();
        getViewDelegate().showError(e);
    }

    public void reload() {
        getViewDelegate().reload();
    }

    @Override
    public void showEmptyView() {
        getViewDelegate().showEmptyView();
    }

    public void setLoading(boolean loading) {
        getViewDelegate().setLoading(loading);
    }

    /**
     * Creates the delegate on first call and always returns a non-null one afterwards.
     */
    @NonNull
    public ViewDelegate getViewDelegate() {
        if (this.viewDelegate == null) {
            this.viewDelegate = new ViewDelegate(this);
        }
        return viewDelegate;
    }

    /**
     * This screen is the lifecycle that the presenter's streams are bound to.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T> LifecycleProvider<T> getViewPresenter() {
        return (LifecycleProvider<T>) this;
    }

    public BaseActivity getActivity() {
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Created on first call; returns null if createPresenter does.
     */
    public P getPresenter() {
        if (mPresenter == null) {
            mPresenter = createPresenter();
        }
        return mPresenter;
    }

    private void handleBundle(Bundle savedInstanceState) {
    }

    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }

    public boolean isDelegateEnabled() {
        return getViewDelegate().enabled;
    }

    public abstract void initialize();

    /**
     * Hook for subclasses, called with the login event from onActivityResult; does nothing by
     * default.
     */
    public void onLoginEvent(int event) {
    }

    public abstract P createPresenter();

    /**
     * Returns whatever the delegate reports for the locale change.
     */
    public boolean changeLocale(Locale currentLocale, Locale locale) {
        return getViewDelegate().changeLocale(currentLocale, locale);
    }

    @Override
    public void showToast(CharSequence text) {
        getViewDelegate().showToast(text);
    }
}
