/*
 * A Flowable transformer for compose: subscription and upstream work run on the io scheduler, and
 * items are delivered on the Android main thread.
 */
package app.repository;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;

import org.reactivestreams.Publisher;

public class FlowableIoSchedulerTransformer implements FlowableTransformer {
    @Override
    public Publisher apply(Flowable upstream) {
        return upstream.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }
}
