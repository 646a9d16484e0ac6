/*
 * Forwards stream events to a ResultCallback. Subscription maps to onStart, each item's unwrapped
 * data to onSuccess, and completion to onFinish. An error calls onError, then onFailure with the
 * error mapped by ExceptionEngine, then onFinish. A null callback makes every event a no-op.
 */
package e.d.a.http;

import com.mitavia.baselibrary.bean.EmptyObject;

import io.reactivex.disposables.Disposable;

/**
 * 回调观察者
 *
 */
public class CallbackObserver<T> extends SimpleObserver<T> {

    public ResultCallback<T> callback;

    public CallbackObserver(ResultCallback<T> callback) {
        this.callback = callback;
    }


    @Override
    public void onNext(EmptyObject<T> emptyObject) {
        if (null == callback) return;
        callback.onSuccess(emptyObject.getData());
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (null == callback) return;
        // The disposable is not kept, so the callback has no way to cancel the request from here.
        callback.onStart();
    }

    @Override
    public void onComplete() {
        if (null == callback) return;
        callback.onFinish();
    }

    @Override
    public void onError(Throwable e) {
        if (null == callback) return;
        // An errored stream never calls onComplete, so onFinish is called here as well. That way
        // the callback gets onFinish once whichever way the stream ends.
        callback.onError(e);
        callback.onFailure(ExceptionEngine.handleException(e));
        callback.onFinish();
    }
}
