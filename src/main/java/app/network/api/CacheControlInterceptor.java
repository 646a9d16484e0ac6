package app.network.api;

import java.io.IOException;
import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.CacheControl;

import java.util.concurrent.TimeUnit;

public class CacheControlInterceptor implements Interceptor {

    //可以加入所需要处理的 url
    public String[] cacheUrls = {
      ApiUrls.REPLY_LIST_PATH,
    };

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Response originalResponse = chain.proceed(chain.request());
        String url = originalResponse.request().url().toString();
        boolean cache = false;
        //配置自定义路径
        for (String s : cacheUrls) {
            // Substring test on the whole URL, query included, so any URL containing
            // comment/v2/getReplyList matches.
            if (url.contains(s)) {
                cache = true;
                break;
            }
        }
        if (cache) {
           // 构建的缓存策略未被使用
           CacheControl CACHE_CONTROL = new CacheControl.Builder()
                    .maxAge(60, TimeUnit.SECONDS)
                    .maxStale(120, TimeUnit.SECONDS)
                    .build();
            // In OkHttp, a rewritten Cache-Control changes what the cache stores only when this
            // runs as a network interceptor.
            originalResponse = originalResponse.newBuilder()
                    .removeHeader("pragma")
                    .header("Cache-Control", "max-age=" + 60)
                    .build();
        }
        return originalResponse;
    }
}
