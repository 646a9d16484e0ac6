package app.repository;

import com.syritra.jgdc.data.repository.BaseRepo;

import app.refresh.http.error.EmptyDataException;
import e.d.a.http.ResultCallback;

import h.b.f.g_2;

public class BaseRepoErrorConsumer implements g_2<Throwable> {
    public final BaseRepo repo;
    public final ResultCallback callback;

    public BaseRepoErrorConsumer(BaseRepo repo, ResultCallback callback) {
        this.repo = repo;
        this.callback = callback;
    }

    @Override
    public void accept(Throwable t) throws Exception {
        // EmptyDataException means a successful response without data. The callback gets
        // onSuccess(null), and nothing is printed or passed to handleError.
        if (t instanceof EmptyDataException) {
            if (callback != null) {
                callback.onSuccess(null);
            }
            return;
        }
        t.printStackTrace();
        // Every other error goes to handleError, even when callback is null.
        BaseRepo.handleError(repo, callback, t);
    }
}
