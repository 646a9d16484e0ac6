package app.repository;

import com.syritra.jgdc.data.repository.BaseRepo;

import app.refresh.http.error.EmptyDataException;
import e.d.a.http.ResultCallback;
import e.e.a.b.L;

import h.b.O;
import h.b.c.c_2;

public class BaseRepoObserver implements O<Object> {
    public final BaseRepo repo;
    public final ResultCallback callback;

    public BaseRepoObserver(BaseRepo repo, ResultCallback callback) {
        this.repo = repo;
        this.callback = callback;
    }

    /**
     * d is handed to the repo's disposables only when getDisposables returns non-null. Otherwise
     * nothing here keeps it.
     */
    @Override
    public void c(c_2 d) {
        if (BaseRepo.getDisposables(repo) != null) {
            BaseRepo.getDisposables(repo).b(d);
        }
    }

    @Override
    public void j(Object obj) {
        // Logs and forwards like BaseRepoSuccessConsumer. A null callback drops the value after
        // logging.
        L.e("=====>网络请求成功", obj);
        if (callback != null) {
            callback.onSuccess(obj);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Same split as BaseRepoErrorConsumer: EmptyDataException reaches onSuccess(null), and
        // every other error is printed and goes to handleError.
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
