/*
 * Builds implementations of the app's API interfaces by asking an ApiClient for each one against a
 * host read from EnvironmentSwitcher. The config, video and community services use the new
 * environment host, while the main API and file-download services use the default one. Every
 * getter, cancelAll and getClient calls getApiClient again, because this class keeps no client of
 * its own.
 */
package app.network.api2;

import android.text.TextUtils;

import com.syritra.jgdc.WordsApp;
import com.zenbetec.environmentswitcher.EnvironmentSwitcher;

import app.common2.ChannelHelper;
import app.data.api.ApiService;
import app.data.api.AppConfigService;
import app.data.api.CommunityApi;
import app.data.api.VideoApiService;
import app.net.http.ApiClient;
import share.save.FileDownloadApi;

import okhttp3.OkHttpClient;

import java.net.InetSocketAddress;
import java.net.Proxy;

/**
 * description: 请求管理类
 */

public class ApiManager {

    public static ApiManager sInstance;

    public ApiManager() {
    }

    /**
     * Reads the JVM-wide http.proxyHost and http.proxyPort properties and returns an HTTP proxy
     * only when both are non-empty, otherwise NO_PROXY. A non-numeric port makes Integer.parseInt
     * throw NumberFormatException.
     */
    public static Proxy getSystemProxy (){
        String proxyHost = System.getProperty("http.proxyHost");
        String proxyPort = System.getProperty("http.proxyPort");

        if (!TextUtils.isEmpty(proxyHost) && !TextUtils.isEmpty(proxyPort))
            return new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxyHost, Integer.parseInt(proxyPort)));

        return Proxy.NO_PROXY;

    }
    /**
     * Initialises the client with the default environment host and the channel from ChannelHelper,
     * then returns it.
     */
    public static ApiClient getApiClient() {
        return ApiClient.init(EnvironmentSwitcher.getAppEnvironment(WordsApp.getContext(), false),
                   null, ChannelHelper.getChannel(),
                41, "");
    }

    public void cancelAll() {
        getApiClient().cancelAll();
    }

    /**
     * Static so that static getters such as getCommunityApi can use it without an instance. The
     * host string is handed to the client together with the interface type.
     */
    public static <T> T createService(String engHost, Class<T> serviceClass) {
        return getApiClient().createService(engHost, serviceClass);
    }

    /**
     * @return AppConfigService
     */
    public AppConfigService getAppConfigService() {
        return createService(EnvironmentSwitcher.getAppNewEnvironment(WordsApp.getContext(), false),
                AppConfigService.class);
    }

    /**
     * @return ApiService
     */
    public ApiService getApiService() {
        return createService(EnvironmentSwitcher.getAppEnvironment(WordsApp.getContext(), false),
                ApiService.class);
    }

    /**
     * @return VideoApiService
     */
    public VideoApiService getVideoApiService() {
        return createService(EnvironmentSwitcher.getAppNewEnvironment(WordsApp.getContext(), false),
                VideoApiService.class);
    }

    /**
     * @return CommunityApi
     */
    public static CommunityApi getCommunityApi() {
        return createService(EnvironmentSwitcher.getAppNewEnvironment(WordsApp.getContext(), false),
                CommunityApi.class);
    }

    /**
     * @return FileDownloadApi
     */
    public FileDownloadApi getFileDownloadApi() {
        return createService(EnvironmentSwitcher.getAppEnvironment(WordsApp.getContext(), false),
                FileDownloadApi.class);
    }

    public OkHttpClient getClient() {
        return getApiClient().getClient();
    }


    /**
     * Each call constructs a new ApiManager and overwrites sInstance, so two calls return
     * different objects. The class holds no other state, so those objects behave alike.
     */
    public static ApiManager getInstance() {
        sInstance = new ApiManager();

        return sInstance;
    }
}
