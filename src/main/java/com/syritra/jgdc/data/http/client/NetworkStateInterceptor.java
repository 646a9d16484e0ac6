/*
 * Fails a request before it is sent when the device reports no network connection, using an error
 * message taken from the app's string resources. Requests made while connected pass through
 * unchanged.
 */
package com.syritra.jgdc.data.http.client;

import android.support.annotation.NonNull;

import com.blankj.utilcode.util.NetworkUtils;
import com.syritra.jgdc.R;
import com.syritra.jgdc.WordsApp;
import base.common.library.http.exception.ApiException;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 网络状态拦截器
 * 检测网络连接状态
 * 未连接时抛出 code 700 的 ApiException
 */
public class NetworkStateInterceptor implements Interceptor {
    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        // RetrofitClient adds this as an application interceptor, so the check runs once per call,
        // before any connection attempt or redirect.
        if (!NetworkUtils.isConnected()) {
            ApiException apiException = new ApiException();
            apiException.setCode(700);
            apiException.setMsg(WordsApp.getApp().getString(R.string.please_check_network));
            throw apiException;
        }
        Request request = chain.request();
        return chain.proceed(request);
    }
}
