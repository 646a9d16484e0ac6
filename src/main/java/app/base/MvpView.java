/*
 * Operations a presenter may ask of its view: progress, loading, empty, error and toast display,
 * request completion and page-shown notices, and access to context, hosting activity and lifecycle
 * provider.
 */
package app.base;

import android.content.Context;

import com.mitavia.baselibrary.base.BaseActivity;

import base.common.library.http.exception.ApiException;
import com.trello.rxlifecycle2.LifecycleProvider;

public interface MvpView {
    BaseActivity getBaseActivity();

    Context getContext();

    <T> LifecycleProvider<T> getViewPresenter();

    void onPageShow();

    void onRequestFinished(ApiException apiException);

    void showEmptyView();

    void showError(Throwable th);

    void showLoading3();

    void showProgress(boolean z);

    void showToast(CharSequence charSequence);
}
