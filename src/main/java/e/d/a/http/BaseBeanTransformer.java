/*
 * Turns a stream of response wrappers into their payloads. It runs the request on the IO scheduler
 * and delivers on the main thread. A response that is not a success becomes an ApiException
 * carrying its code and message. Some network and parse failures also show a short toast, and the
 * stream can be bound to a lifecycle. Subscribers such as CallbackObserver receive the payload
 * wrapped in EmptyObject.
 */
package e.d.a.http;

import com.mitavia.baselibrary.BaseApplication;
import com.mitavia.baselibrary.R;
import com.mitavia.baselibrary.bean.BaseBean;
import com.mitavia.baselibrary.bean.EmptyObject;
import com.google.gson.JsonParseException;

import base.common.library.http.exception.ApiException;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * RxJava包装类，包裹BaseBean
 *
 */
public class BaseBeanTransformer<T> implements ObservableTransformer<BaseBean<T>, T> {

    public com.trello.rxlifecycle2.LifecycleProvider lifecycleProvider;

    public BaseBeanTransformer(com.trello.rxlifecycle2.LifecycleProvider lifecycleProvider) {
        this.lifecycleProvider = lifecycleProvider;
    }

    @Override
    public ObservableSource<T> apply(Observable<BaseBean<T>> upstream) {
        // Raw Observable because the mapper emits EmptyObject<T> rather than T. doOnError sits
        // after the map, so it also sees the ApiException thrown for unsuccessful responses. That
        // exception is not one of the toasted types, so it reaches the subscriber without a toast.
        Observable bC = upstream
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(createMapper())
                .doOnError((io.reactivex.functions.Consumer<Throwable>) e -> {
                    // Only these four exception types give a user message through ToastUtils.showShort; other
                    // errors get none here.
                    if (e instanceof ConnectException) {
                        ToastUtils.showShort(BaseApplication.getInstance().getString(R.string.base_connect_failed));
                    }else if(e instanceof UnknownHostException){
                        ToastUtils.showShort(BaseApplication.getInstance().getString(R.string.base_request_serve_failed));
                    }else if(e instanceof SocketTimeoutException){
                        ToastUtils.showShort(BaseApplication.getInstance().getString(R.string.base_socket_timeout));
                    }else if(e instanceof JsonParseException){
                        ToastUtils.showShort(BaseApplication.getInstance().getString(R.string.base_parse_failed));
                        e.printStackTrace();
                    }
                });
        // With a null provider the stream is returned without lifecycle binding, so it keeps
        // running until it ends or is disposed by the subscriber.
        if (null != lifecycleProvider) {
            bC = bC.compose(lifecycleProvider.bindToLifecycle());
        }
        return bC;
    }

    /**
     * The payload is wrapped in EmptyObject, which lets a null data field pass through the stream
     * instead of being emitted as a bare null.
     */
    public Function<? super BaseBean<T>, EmptyObject<T>> createMapper() {
        return t -> {
            // A failed response ends the stream with an error carrying the server's code and
            // message rather than emitting anything.
            if (!t.isSuccess()) {
                throw new ApiException(t.code, t.msg);
            }
            return new EmptyObject<>(t.data);
        };
    }
}
