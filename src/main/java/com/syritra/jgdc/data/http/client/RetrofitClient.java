/*
 * Builds one OkHttpClient, shared by every APIService handed out, holding timeouts, interceptors
 * and a cookie jar that persists cookies in SharedPreferences. getInstance must run first: it
 * creates the client and cookie jar before publishing the singleton, and getAPIService reads that
 * client. Each getAPIService call builds a fresh Retrofit over the same client, so all of them
 * share cookies, the connection pool and the interceptors.
 */
package com.syritra.jgdc.data.http.client;

import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.syritra.jgdc.data.http.APIService;
import com.syritra.jgdc.data.http.URL;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

public class RetrofitClient {
    private static volatile RetrofitClient sInstance;
    private static OkHttpClient sOkHttpClient;
    /**
     * Public and static; it is null until the first call to getInstance.
     */
    public static PersistentCookieJar sCookieJar;
    private RetrofitClient() {

    }

    /**
     * 获取网络请求对象
     *
     * @return RetrofitClient
     */
    public static RetrofitClient getInstance() {
        if (sInstance == null) {
            synchronized (RetrofitClient.class) {
                // The client and cookie jar are assigned before the volatile sInstance, so any
                // thread that sees a non-null instance also sees them set.
                if (sInstance == null) {
                    sCookieJar = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(Utils.getApp()));
                    // NO_PROXY makes requests ignore any system proxy. NetworkStateInterceptor, as
                    // an application interceptor, runs first. The two network interceptors run in
                    // the order they are added, so the logger already sees the replaced
                    // User-Agent, though BASIC level logs only the request and response lines.
                    sOkHttpClient = new OkHttpClient.Builder()
                            .proxy(Proxy.NO_PROXY)
                            .connectTimeout(30, TimeUnit.SECONDS)
                            .readTimeout(20, TimeUnit.SECONDS)
                            .writeTimeout(20, TimeUnit.SECONDS)
                            .addInterceptor(new NetworkStateInterceptor())
                            .addNetworkInterceptor(new UserAgentInterceptor())
                            .addNetworkInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC))
                            .cookieJar(sCookieJar)
                            .build();
                    sInstance = new RetrofitClient();
                }
            }
        }
        return sInstance;
    }

    private static Proxy getSystemProxy() {
        final String httpProxyHost = System.getProperty("http.proxyHost");
        final String httpProxyPort = System.getProperty("http.proxyPort");
        if (TextUtils.isEmpty(httpProxyHost) || TextUtils.isEmpty(httpProxyPort)) {
            return Proxy.NO_PROXY;
        } else {
            return new Proxy(Proxy.Type.HTTP, new InetSocketAddress(httpProxyHost, Integer.parseInt(httpProxyPort)));
        }
    }

    /**
     * 获取 APIService
     *
     * @return APIService
     */
    public APIService getAPIService() {
        // Relative paths in APIService resolve against URL.BASE. The converter added here makes
        // unsuccessful replies surface as ApiException errors in the Observable.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(URL.BASE)
                .client(sOkHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactoryFix.create())
                .build();
        return retrofit.create(APIService.class);
    }
}
