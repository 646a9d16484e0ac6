package app.base;

import android.content.Context;

import com.mitavia.baselibrary.base.BaseActivity;

import app.http.api.ApiException;
import e.D.a.f_2;

/**
 * BasePresenter implements this too and forwards each call to its attached view.
 */
public interface MvpView {
    BaseActivity getBaseActivity();

    Context getContext();

    <T> f_2<T> getViewPresenter();

    void onPageShow();

    void onRequestFinished(ApiException apiException);

    void showEmptyView();

    void showError(Throwable th);

    void showLoading();

    void showProgress(boolean z);

    void showToast(CharSequence charSequence);
}
