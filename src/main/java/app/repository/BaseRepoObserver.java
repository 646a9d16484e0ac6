/*
 * A SingleObserver that bridges a Single to a ResultCallback. onSubscribe registers the Disposable
 * with the repo so the repo can cancel the request. onSuccess logs the value and forwards it.
 * onError maps EmptyDataException to onSuccess(null) and sends every other error to
 * BaseRepo.handleError.
 */
package app.repository;

import com.syritra.jgdc.data.repository.BaseRepo;

import e.d.a.http.EmptyDataException;
import e.d.a.http.ResultCallback;
import com.blankj.utilcode.util.LogUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class BaseRepoObserver implements SingleObserver<Object> {
    public final BaseRepo repo;
    public final ResultCallback callback;

    public BaseRepoObserver(BaseRepo repo, ResultCallback callback) {
        this.repo = repo;
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // With no disposable container the request still runs, but the repo cannot cancel it.
        if (BaseRepo.getDisposables(repo) != null) {
            BaseRepo.getDisposables(repo).add(d);
        }
    }

    @Override
    public void onSuccess(Object obj) {
        LogUtils.e("=====>网络请求成功", obj);
        if (callback != null) {
            callback.onSuccess(obj);
        }
    }

    @Override
    public void onError(Throwable e) {
        // ResponseDataUnwrapper throws this when a successful response has no data, so it is
        // reported as success with a null value, not as a failure.
        if (e instanceof EmptyDataException) {
            if (callback != null) {
                callback.onSuccess(null);
            }
            return;
        }
        e.printStackTrace();
        BaseRepo.handleError(repo, callback, e);
    }
}
