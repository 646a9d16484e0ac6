/*
 * A Single transformer for compose: subscription and upstream work run on the io scheduler, and
 * the result or error arrives on the Android main thread.
 */
package app.repository;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class SingleIoSchedulerTransformer implements SingleTransformer {
    @Override
    public SingleSource apply(Single upstream) {
        return upstream.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
