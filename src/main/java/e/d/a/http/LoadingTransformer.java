/*
 * Wraps a stream so it subscribes on the IO scheduler, delivers on the main thread and is bound to
 * the view presenter's lifecycle. When loading is enabled, it calls the view's showEmptyView at
 * subscription and showLoading3 when the stream ends.
 */
package e.d.a.http;

import app.base.MvpView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * RxJava包装类，添加loading功能
 *
 */

public class LoadingTransformer<T> implements ObservableTransformer<T, T> {

    public MvpView mView;
    public boolean loadingEnabled;

    public LoadingTransformer(MvpView view) {
        this(view, true);
    }

    public LoadingTransformer(MvpView view, boolean loadingEnabled) {

        // The view is needed for the callbacks and the presenter's lifecycle binding, so
        // construction fails at once on null.
        if (view == null) {
            throw new RuntimeException("IBaseView is not NULL");
        }

        mView = view;
        this.loadingEnabled = loadingEnabled;
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return upstream.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((io.reactivex.functions.Consumer<Disposable>) disposable -> {
                    if (loadingEnabled)
                        mView.showEmptyView();
                }).doFinally(() -> {
                    if (loadingEnabled)
                        mView.showLoading3();
                })
                .compose(mView.getViewPresenter().bindToLifecycle());
    }
}
