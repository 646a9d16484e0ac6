/*
 * Holds the attached view and a lazily built model, and implements MvpView itself by forwarding
 * each view call to the attached view. attachView must run before any forwarding method. Only
 * getPresenter and getViewPresenter check for a missing view and return null; the others call
 * straight through getView(). detachView clears the reference, after which forwarding calls have
 * no view to reach.
 */
package app.base;

import android.content.Context;

import com.mitavia.baselibrary.base.BaseActivity;

import base.common.library.http.exception.ApiException;
import com.trello.rxlifecycle2.LifecycleProvider;

public abstract class BasePresenter<V extends MvpView, T extends BaseModel2> implements MvpPresenter, MvpView {
    public MvpView view;
    public T model;

    public abstract T createModel();

    /**
     * Returns the attached view's lifecycle provider, or null while no view is attached.
     */
    public LifecycleProvider<T> getPresenter() {
        if (getView() != null) {
            return getView().getViewPresenter();
        }
        return null;
    }

    @Override // app.base.MvpPresenter
    public void attachView(MvpView v) {
        this.view = v;
    }

    @Override // app.base.MvpPresenter
    public void detachView() {
        if (this.view != null) {
            this.view = null;
        }
    }

    @Override // app.base.MvpPresenter
    public V getView() {
        // Unchecked cast: the stored view is taken to be a V, so a mismatch surfaces as a
        // ClassCastException where the caller uses the result.
        return (V) this.view;
    }

    @Override // app.base.MvpView
    public void showToast(CharSequence charSequence) {
        getView().showToast(charSequence);
    }

    public T getModel() {
        // createModel runs only on the first call; the result is cached and returned by later
        // calls.
        if (this.model == null) {
            this.model = createModel();
        }
        return this.model;
    }

    @Override // app.base.MvpView
    public <T> LifecycleProvider<T> getViewPresenter() {
        if (getView() == null) {
            return null;
        }
        return getView().getViewPresenter();
    }

    @Override // app.base.MvpView
    public void showProgress(boolean z) {
        getView().showProgress(z);
    }

    @Override // app.base.MvpView
    public void showLoading3() {
        getView().showLoading3();
    }

    @Override // app.base.MvpView
    public void showEmptyView() {
        getView().showEmptyView();
    }

    @Override // app.base.MvpView
    public void showError(Throwable th) {
        getView().showError(th);
    }

    @Override // app.base.MvpView
    public Context getContext() {
        return getView().getContext();
    }

    @Override // app.base.MvpView
    public BaseActivity getBaseActivity() {
        return getView().getBaseActivity();
    }

    @Override // app.base.MvpView
    public void onPageShow() {
        getView().onPageShow();
    }

    @Override // app.base.MvpView
    public void onRequestFinished(ApiException apiException) {
        getView().onRequestFinished(apiException);
    }
}
