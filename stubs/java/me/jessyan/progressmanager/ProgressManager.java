// Stand-in for JessYan ProgressManager 1.5 (me.jessyan.progressmanager, not served): with(builder) adds an OkHttp interceptor that wraps the bodies of responses whose URL has listeners, so reading them reports progress.
package me.jessyan.progressmanager;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ConcurrentHashMap;
import me.jessyan.progressmanager.body.ProgressSource;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class ProgressManager {
    private static final ProgressManager INSTANCE = new ProgressManager();
    private final Map<String, List<ProgressListener>> responseListeners = new ConcurrentHashMap<>();
    private final Interceptor interceptor = chain -> {
        Request request = chain.request();
        Response response = chain.proceed(request);
        List<ProgressListener> down = responseListeners.get(request.url().toString());
        if (down == null) down = responseListeners.get(response.request().url().toString());
        if (down != null && response.body() != null) {
            response = response.newBuilder().body(ProgressSource.wrap(response.body(), down)).build();
        }
        return response;
    };

    public static ProgressManager getInstance() { return INSTANCE; }

    /**
     * Adds an application interceptor, where JessYan's adds a network one; a redirected response
     * is matched by its original or its final URL.
     */
    public OkHttpClient.Builder with(OkHttpClient.Builder builder) { return builder.addInterceptor(interceptor); }

    public void addResponseListener(String url, ProgressListener listener) {
        List<ProgressListener> list = responseListeners.get(url);
        if (list == null) responseListeners.put(url, list = new CopyOnWriteArrayList<>());
        list.add(listener);
    }
}
