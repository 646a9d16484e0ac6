/*
 * Creates API service instances the same way as ApiManager, but takes each host from
 * EnvironmentHelper's environment objects through getUrl(). The client itself is still initialised
 * from EnvironmentSwitcher's default environment and the channel on every getApiClient call. The
 * config, video, community (getServiceD) and reading services use the new environment URL, while
 * the main API and file-download services use the default one. One UrlApiManager is shared through
 * getInstance.
 */
package app.network.api2;

import com.syritra.jgdc.WordsApp;
import com.zenbetec.environmentswitcher.EnvironmentSwitcher;

import app.common2.ChannelHelper;
import app.common2.EnvironmentHelper;
import app.data.api.ApiService;
import app.data.api.AppConfigService;
import app.data.api.CommunityApi;
import app.data.api.ReadingApi;
import app.data.api.VideoApiService;
import app.net.http.ApiClient;
import share.save.FileDownloadApi;

import okhttp3.OkHttpClient;

public class UrlApiManager {

    public static UrlApiManager sInstance;

    public UrlApiManager() {
    }

    public static ApiClient getApiClient() {
        return ApiClient.init(EnvironmentSwitcher.getAppEnvironment(WordsApp.getContext(), false), null, ChannelHelper.getChannel(), 41, "");
    }

    public void cancelAll() {
        getApiClient().cancelAll();
    }

    public static <T> T createService(String engHost, Class<T> serviceClass) {
        return getApiClient().createService(engHost, serviceClass);
    }

    /**
     * @return AppConfigService
     */
    public AppConfigService getAppConfigService() {
        return createService(EnvironmentHelper.getAppNewEnvironment().getUrl(), AppConfigService.class);
    }

    /**
     * @return ApiService
     */
    public ApiService getApiService() {
        return createService(EnvironmentHelper.getAppEnvironment().getUrl(), ApiService.class);
    }

    /**
     * @return VideoApiService
     */
    public VideoApiService getVideoApiService() {
        return createService(EnvironmentHelper.getAppNewEnvironment().getUrl(), VideoApiService.class);
    }

    /**
     * @return CommunityApi
     */
    public CommunityApi getServiceD() {
        // Returns CommunityApi under this name. ApiManager exposes the same interface through its
        // static getCommunityApi.
        return createService(EnvironmentHelper.getAppNewEnvironment().getUrl(), CommunityApi.class);
    }

    /**
     * @return ReadingApi
     */
    public ReadingApi getReadingApi() {
        return createService(EnvironmentHelper.getAppNewEnvironment().getUrl(), ReadingApi.class);
    }

    /**
     * @return FileDownloadApi
     */
    public FileDownloadApi getFileDownloadApi() {
        return createService(EnvironmentHelper.getAppEnvironment().getUrl(), FileDownloadApi.class);
    }

    public OkHttpClient getClient() {
        return getApiClient().getClient();
    }


    /**
     * Lazily creates the shared instance with double-checked locking. The outer check skips the
     * lock once the instance is set, and the inner check stops two threads that both saw null from
     * each creating one.
     */
    public static UrlApiManager getInstance() {
        if (sInstance == null) {
            synchronized (UrlApiManager.class) {
                if (sInstance == null) {
                    sInstance = new UrlApiManager();
                }
            }
        }
        return sInstance;
    }
}
