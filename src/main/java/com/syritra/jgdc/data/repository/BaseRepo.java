package com.syritra.jgdc.data.repository;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.text.TextUtils;

import com.mitavia.baselibrary.bean.ResponseWrapper;
import com.syritra.jgdc.WordsApp;
import com.zenbetec.environmentswitcher.EnvironmentSwitcher;

import app.common2.EnvironmentHelper;
import app.common2.JsonUtils;
import app.net.http.SessionExpiredException;
import app.network.api.HttpMethod;
import app.network.api2.UrlApiManager;
import app.network.error.ErrorHandler;
import app.repository.BaseRepoEmptyAction;
import app.repository.BaseRepoErrorConsumer;
import app.repository.BaseRepoObserver;
import app.repository.BaseRepoSuccessConsumer;
import app.repository.HttpMethodSwitchMap;
import app.repository.ObservableIoSchedulerTransformer;
import app.repository.ResponseDataUnwrapper;
import app.repository.SingleIoSchedulerTransformer;
import base.common.library.http.exception.ApiException;
import e.d.a.http.ResultCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Base of the repositories. Screens add a repository as a lifecycle observer; every request it
 * starts is kept in its disposables and dropped when the screen is destroyed. Results go to a
 * ResultCallback: data to onSuccess (null for a success without data), errors to onFailure with
 * an ApiException, after the session-expired and bind-phone handling.
 */
public class BaseRepo implements LifecycleObserver {

    public static final MediaType JSON = MediaType.parse("application/json; charset=UTF-8");

    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * A media path from the server as a full URL on the file host; a URL with a scheme stays as is.
     */
    public static String getFullUrl(String path) {
        if (TextUtils.isEmpty(path) || path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        return EnvironmentSwitcher.getFileEnvironment(WordsApp.getContext(), false) + path;
    }

    public static CompositeDisposable getDisposables(BaseRepo repo) {
        return repo.disposables;
    }

    /**
     * Session expiry opens the login screen and a code 201 the bind-phone screen; the callback
     * then gets onFailure with the error's code and message.
     */
    public static void handleError(BaseRepo repo, ResultCallback callback, Throwable e) {
        ErrorHandler.handleLogout(e);
        ErrorHandler.handleBindPhone(e);
        if (callback == null) {
            return;
        }
        ApiException apiException = e instanceof SessionExpiredException
                ? new ApiException(-100, ((SessionExpiredException) e).getMsg())
                : ErrorHandler.toErrorResponse(e);
        callback.onFailure(apiException);
    }

    /**
     * Unwraps the envelope; the request itself runs on the io scheduler (see execute).
     */
    @SuppressWarnings("unchecked")
    public <T> Function<ResponseWrapper<T>, T> ioScheduler() {
        return (Function) new ResponseDataUnwrapper();
    }

    public Scheduler mainScheduler() {
        return AndroidSchedulers.mainThread();
    }

    @SuppressWarnings("unchecked")
    public <T> Function<ResponseWrapper<T>, T> unwrapResponse() {
        return (Function) new ResponseDataUnwrapper();
    }

    @SuppressWarnings("unchecked")
    public <T> SingleTransformer<T, T> transformer() {
        return new SingleIoSchedulerTransformer();
    }

    @SuppressWarnings("unchecked")
    public <T> SingleTransformer<T, T> applySchedulers() {
        return new SingleIoSchedulerTransformer();
    }

    @SuppressWarnings("unchecked")
    public <T> ObservableTransformer<T, T> observableTransformer() {
        return new ObservableIoSchedulerTransformer();
    }

    /**
     * Subscribes on the io scheduler; results arrive where the chain observes them (the main
     * thread with mainScheduler).
     */
    @SuppressWarnings("unchecked")
    public <T> void execute(Observable<T> observable, ResultCallback<T> callback) {
        disposables.add(observable.subscribeOn(Schedulers.io())
                .subscribe(new BaseRepoSuccessConsumer(this, callback),
                        new BaseRepoErrorConsumer(this, callback),
                        new BaseRepoEmptyAction(this)));
    }

    @SuppressWarnings("unchecked")
    public void subscribe(Observable<?> observable, ResultCallback callback) {
        disposables.add(((Observable<Object>) observable).subscribe(new BaseRepoSuccessConsumer(this, callback),
                new BaseRepoErrorConsumer(this, callback),
                new BaseRepoEmptyAction(this)));
    }

    @SuppressWarnings("unchecked")
    public void subscribe(Single<?> single, ResultCallback callback) {
        ((Single<Object>) single).subscribe(new BaseRepoObserver(this, callback));
    }

    public void addDisposable(Single<?> single, ResultCallback callback) {
        subscribe(single, callback);
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    public Call buildCall(HttpMethod method, String url) {
        return buildCallWithParams(method, url, null);
    }

    /**
     * A request on the app host (or on url itself when it has a scheme) through the app's client,
     * so it carries the session cookie and user agent. GET and DELETE send params as the query,
     * POST and POST_FORM as a form, POST_JSON, PUT and PATCH as JSON.
     */
    public Call buildCallWithParams(HttpMethod method, String url, HashMap<String, ?> params) {
        String fullUrl = url;
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            String base = EnvironmentHelper.getAppEnvironment().getUrl();
            fullUrl = base.endsWith("/") && url.startsWith("/") ? base + url.substring(1)
                    : (base.endsWith("/") || url.startsWith("/") ? base + url : base + "/" + url);
        }
        Request.Builder builder = new Request.Builder();
        HttpUrl.Builder urlBuilder = HttpUrl.get(fullUrl).newBuilder();
        RequestBody body;
        switch (HttpMethodSwitchMap.METHOD_CASE_INDEX[method.ordinal()]) {
            case 1: // POST
            case 2: // POST_FORM
                FormBody.Builder form = new FormBody.Builder();
                if (params != null) {
                    for (Map.Entry<String, ?> entry : params.entrySet()) {
                        form.add(entry.getKey(), String.valueOf(entry.getValue()));
                    }
                }
                builder.post(form.build());
                break;
            case 3: // POST_JSON
            case 4: // PUT
            case 6: // PATCH
                body = RequestBody.create(JSON, params == null ? "{}" : JsonUtils.mapToJson(params));
                builder.method(method == HttpMethod.PUT ? "PUT" : method == HttpMethod.PATCH ? "PATCH" : "POST", body);
                break;
            case 5: // DELETE
            case 7: // GET
            default:
                if (params != null) {
                    for (Map.Entry<String, ?> entry : params.entrySet()) {
                        urlBuilder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
                    }
                }
                builder.method(method == HttpMethod.DELETE ? "DELETE" : "GET", null);
                break;
        }
        OkHttpClient client = UrlApiManager.getInstance().getClient();
        return client.newCall(builder.url(urlBuilder.build()).build());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        disposables.clear();
    }
}
