/*
 * Sends HTTP requests to arbitrary URLs using calls built by BaseRepo's buildCall and
 * buildCallWithParams, and exposes each one as an RxJava Observable. The JSON variants parse the
 * body into a ResponseWrapper of the given type and unwrap it, while the string variants emit the
 * raw body text. Each subscription clones the prepared OkHttp Call and executes it blocking, on
 * whatever thread observableTransformer subscribes on. CallCancellable links disposal of the
 * subscription to cancelling that call.
 */
package com.syritra.jgdc.data.repository;

import com.mitavia.baselibrary.bean.ResponseWrapper;

import app.common2.JsonUtils;
import app.network.api.HttpMethod;

import e.d.a.http.ResultCallback;
import base.common.library.http.exception.ApiException;

import ikidou.reflect.TypeBuilder;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

import okhttp3.Call;
import okhttp3.Response;

import java.lang.reflect.Type;
import java.util.HashMap;

public class FlutterRepo extends BaseRepo {


    /**
     * A GET with no parameter map, handled by the same pipeline as getJsonWithParams.
     */
    public void getJson(String url, Type dataType, ResultCallback callback) {
        getJsonWithParams(url, dataType, null, callback);
    }


    /**
     * A POST with no parameter map. Parameterized POSTs go through postJsonMap or postFormJson.
     */
    public void postJson(String url, Type dataType, ResultCallback callback) {
        subscribe(new JsonObservable<>(buildCall(HttpMethod.POST, url), dataType)
                .map(unwrapResponse())
                .compose(observableTransformer()), callback);
    }


    public void postJsonMap(String url, Type dataType, HashMap<String, String> map, ResultCallback callback) {
        subscribe(new JsonObservable<>(buildCallWithParams(HttpMethod.POST_JSON, url, map), dataType)
                .map(unwrapResponse())
                .compose(observableTransformer()), callback);
    }


    public void getString(String url, ResultCallback<String> callback) {
        subscribe(new StringObservable(buildCall(HttpMethod.GET, url))
                .compose(observableTransformer()), callback);
    }


    public void postString(String url, ResultCallback<String> callback) {
        subscribe(new StringObservable(buildCall(HttpMethod.POST, url))
                .compose(observableTransformer()), callback);
    }


    public void getJsonWithParams(String url, Type dataType, HashMap<String, String> map, ResultCallback callback) {
        subscribe(new JsonObservable<>(buildCallWithParams(HttpMethod.GET, url, map), dataType)
                .map(unwrapResponse())
                .compose(observableTransformer()), callback);
    }


    public void postFormJson(String url, Type dataType, HashMap<String, String> map, ResultCallback callback) {
        subscribe(new JsonObservable<>(buildCallWithParams(HttpMethod.POST_FORM, url, map), dataType)
                .map(unwrapResponse())
                .compose(observableTransformer()), callback);
    }


    /**
     * Accepts values of any type, unlike the JSON-parsing variants, which take String values. The
     * reply is emitted as raw text.
     */
    public void postJsonString(String url, HashMap<String, ?> map, ResultCallback<String> callback) {
        subscribe(new StringObservable(buildCallWithParams(HttpMethod.POST_JSON, url, map))
                .compose(observableTransformer()), callback);
    }


    public void getStringWithParams(String url, HashMap<String, String> map, ResultCallback<String> callback) {
        subscribe(new StringObservable(buildCallWithParams(HttpMethod.GET, url, map))
                .compose(observableTransformer()), callback);
    }


    public void postFormString(String url, HashMap<String, ?> map, ResultCallback<String> callback) {
        subscribe(new StringObservable(buildCallWithParams(HttpMethod.POST_FORM, url, map))
                .compose(observableTransformer()), callback);
    }


    /**
     * Adapts an OkHttp Call to Disposable, so disposing the subscription cancels the in-flight
     * call, and isDisposed reports the call's cancelled state.
     */
    private static final class CallCancellable implements Disposable {

        public final Call call;

        public CallCancellable(Call call) {
            this.call = call;
        }

        @Override
        public void dispose() {
            call.cancel();
        }

        @Override
        public boolean isDisposed() {
            return call.isCanceled();
        }
    }


    private static final class StringObservable extends Observable<String> {

        public Call call;

        public StringObservable(Call call) {
            this.call = call;
        }

        @Override
        public void subscribeActual(Observer<? super String> observer) {
            // An OkHttp Call can run only once, so each subscriber executes a fresh clone and the
            // Observable can be subscribed again.
            Call call = this.call.clone();
            // Handed to the observer before the blocking execute, so the observer can cancel while
            // the request is in flight.
            observer.onSubscribe(new CallCancellable(call));
            boolean terminated = false;
            try {
                Response response = call.execute();
                // A non-2xx reply becomes an ApiException carrying the status code and message.
                // The JSON variant below has no such check and parses any body.
                if (!response.isSuccessful()) {
                    response.close();
                    observer.onError(new ApiException(response.code(), response.message()));
                    return;
                }
                // If the call was cancelled during execute, the body is closed and nothing is
                // emitted.
                if (!call.isCanceled()) {
                    observer.onNext(response.body().string());
                } else {
                    response.close();
                }
                if (!call.isCanceled()) {
                    // Set before onComplete, so an exception thrown from onComplete goes to the
                    // global handler instead of producing a second terminal signal.
                    terminated = true;
                    observer.onComplete();
                }
            } catch (Throwable t) {
                Exceptions.throwIfFatal(t);
                // After termination, errors go to RxJavaPlugins, and after cancellation they are
                // swallowed. Otherwise they reach onError, and if onError itself throws, both
                // throwables are reported together as a CompositeException.
                if (terminated) {
                    RxJavaPlugins.onError(t);
                } else if (!call.isCanceled()) {
                    try {
                        observer.onError(t);
                    } catch (Throwable inner) {
                        Exceptions.throwIfFatal(inner);
                        RxJavaPlugins.onError(new CompositeException(t, inner));
                    }
                }
            }
        }
    }


    private static final class JsonObservable<T> extends Observable<ResponseWrapper<T>> {

        public Call call;
        public Type type;

        public JsonObservable(Call call, Type type) {
            this.call = call;
            this.type = type;
        }

        @Override
        public void subscribeActual(Observer<? super ResponseWrapper<T>> observer) {
            Call call = this.call.clone();
            observer.onSubscribe(new CallCancellable(call));
            boolean terminated = false;
            try {
                Response response = call.execute();
                if (!call.isCanceled()) {
                    // Builds the parameterized type ResponseWrapper<type> at runtime. For example,
                    // type User.class gives ResponseWrapper<User>, so JsonUtils deserializes the
                    // wrapper's payload as the requested class.
                    ResponseWrapper<T> wrapper = JsonUtils.fromJson(response.body().string(), TypeBuilder.newInstance(ResponseWrapper.class).addTypeParam(type).build());
                    observer.onNext(wrapper);
                } else {
                    response.close();
                }
                if (!call.isCanceled()) {
                    terminated = true;
                    observer.onComplete();
                }
            } catch (Throwable t) {
                Exceptions.throwIfFatal(t);
                if (terminated) {
                    RxJavaPlugins.onError(t);
                } else if (!call.isCanceled()) {
                    try {
                        observer.onError(t);
                    } catch (Throwable inner) {
                        Exceptions.throwIfFatal(inner);
                        RxJavaPlugins.onError(new CompositeException(t, inner));
                    }
                }
            }
        }
    }

}
