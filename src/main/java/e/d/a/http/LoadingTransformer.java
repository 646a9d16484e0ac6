package e.d.a.http;

import app.base.MvpView;

import h.b.C;
import h.b.H;
import h.b.I;
import h.b.a.b.b_2;
import h.b.c.Disposable;

/**
 * RxJava包装类，添加loading功能
 *
 */

public class LoadingTransformer<T> implements I<T, T> {

    public MvpView mView;
    public boolean loadingEnabled;

    public LoadingTransformer(MvpView view) {
        this(view, true);
    }

    public LoadingTransformer(MvpView view, boolean loadingEnabled) {

        // A view is needed even when loading is off, because its presenter is always used in the
        // chain.
        if (view == null) {
            throw new RuntimeException("IBaseView is not NULL");
        }

        mView = view;
        this.loadingEnabled = loadingEnabled;
    }

    @Override
    public H<T> a(C<T> upstream) {
        return upstream.b(h.b.m.b_2.vT())
                .a(b_2.OR())
                .c((h.b.f.g_2<Disposable>) disposable -> {
                    // Both view callbacks are skipped when loadingEnabled is false; the rest of
                    // the chain does not change.
                    if (loadingEnabled)
                        mView.showEmptyView();
                }).b(() -> {
                    if (loadingEnabled)
                        mView.showLoading3();
                })
                .a(mView.getViewPresenter());
    }
}
