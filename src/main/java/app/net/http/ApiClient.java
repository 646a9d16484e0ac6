/*
 * Builds one shared OkHttp client and a cookie-holding cache the first time init runs, then hands
 * out Retrofit service proxies bound to that client. init must run before createService or
 * getClient, because client stays null until then. Later init calls return the existing instance
 * and ignore their arguments. Requests pass through the network check, user-agent and body-logging
 * interceptors in that order, and cookies are stored and supplied through the cache acting as the
 * cookie jar.
 */
package app.net.http;

import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;

import me.jessyan.progressmanager.ProgressManager;

import app.cache.HttpCache;
import app.cache.memory.MemoryCacheStore;
import app.cache.disk.DiskCacheStore;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class ApiClient {

    public static HttpCache cache;

    public static OkHttpClient client;

    public static volatile ApiClient sInstance;

    /**
     * Returns an HTTP proxy only when both system properties are non-empty; a port that is not an
     * integer makes parseInt throw NumberFormatException.
     */
    public static Proxy getSystemProxy() {
        String proxyHost = System.getProperty("http.proxyHost");
        String proxyPort = System.getProperty("http.proxyPort");
        return (!TextUtils.isEmpty(proxyHost) && !TextUtils.isEmpty(proxyPort)) ?
                new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxyHost, Integer.parseInt(proxyPort))) : Proxy.NO_PROXY;
    }

    //单例模式
    public static ApiClient init(String domain, HttpCache httpCache, String channel, int versionCode, String tag) {
        // Double-checked locking: the volatile sInstance is written last, so a thread that sees it
        // non-null also sees the client and cache set before it.
        if (null == sInstance) {
            synchronized (ApiClient.class) {
                if (null == sInstance) {
                    if (null != httpCache) {
                        cache = httpCache;
                    } else {
                        // The domain is used only on this default path; its suffix from
                        // getDomainSuffix is passed to the new cache.
                        cache = new HttpCache(new MemoryCacheStore(), new DiskCacheStore(Utils.getApp()), getDomainSuffix(domain));
                    }
                    OkHttpClient.Builder builder = new OkHttpClient.Builder()
                            .proxy(Proxy.NO_PROXY)
                            .connectTimeout(30, TimeUnit.SECONDS)
                            .readTimeout(20, TimeUnit.SECONDS)
                            .writeTimeout(20, TimeUnit.SECONDS)
                            .retryOnConnectionFailure(true)
                            .addInterceptor(new NetworkCheckInterceptor())
                            .addInterceptor(new UserAgentInterceptor(channel, versionCode, tag))
                            .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
                            .cookieJar(cache);
                    // ProgressManager receives the builder before build so its hooks are part of
                    // the single shared client.
                    client = ProgressManager.getInstance().with(builder).build();
                    sInstance = new ApiClient();
                }
            }
        }
        return sInstance;
    }

    //获取后缀名
    public static String getDomainSuffix(String domain) {
        // Only a three-part host keeps its last two labels: "api.example.com" gives
        // ".example.com", while "example.com" and "a.b.example.com" both give "". A null domain
        // throws here.
        String[] domainSuffix = domain.split("\\.");
        return domainSuffix.length == 3 ? "." + domainSuffix[1] + "." + domainSuffix[2] : "";
    }

    /**
     * 清除缓存
     */
    public void clearCache() {
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * 创建服务api方法，域名，可以不同
     */
    public <T> T createService(String baseUrl, Class<T> serviceClass) {
        // Each call builds a fresh Retrofit around the shared client, so services with different
        // base URLs still share connections, cookies and interceptors.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(serviceClass);
    }

    /**
     * Cancels every queued and running call of the shared client.
     */
    public void cancelAll() {
        if (client != null) {
            client.dispatcher().cancelAll();
        }
    }

    public OkHttpClient getClient() {
        return client;
    }
}
