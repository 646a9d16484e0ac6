/*
 * Handles errors the same way as BaseRepoErrorConsumer: an EmptyDataException becomes
 * onSuccess(null), and any other throwable is printed and then passed to BaseRepo.handleError.
 */
package app.repository;

import com.syritra.jgdc.data.repository.BaseRepo;

import e.d.a.http.EmptyDataException;
import e.d.a.http.ResultCallback;

import io.reactivex.functions.Consumer;

public class BaseRepoErrorHandler implements Consumer<Throwable> {
    public final BaseRepo repo;
    public final ResultCallback callback;

    public BaseRepoErrorHandler(BaseRepo repo, ResultCallback callback) {
        this.repo = repo;
        this.callback = callback;
    }

    @Override
    public void accept(Throwable t) throws Exception {
        // A missing callback turns an empty result into a silent no-op. The return stops it from
        // also being reported as an error.
        if (t instanceof EmptyDataException) {
            if (callback != null) {
                callback.onSuccess(null);
            }
            return;
        }
        t.printStackTrace();
        BaseRepo.handleError(repo, callback, t);
    }
}
