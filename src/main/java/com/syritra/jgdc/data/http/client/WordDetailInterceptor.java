/*
 * Redirects requests flagged with a replaceHost header. The header is stripped, and when its first
 * value is "true" the host becomes the one in URL.BASE_FILE. Only the host changes; the scheme,
 * port, path and query stay as the request had them.
 */
package com.syritra.jgdc.data.http.client;

import com.syritra.jgdc.data.http.URL;

import java.io.IOException;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class WordDetailInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl oldHttpUrl = request.url();
        Request.Builder newBuilder = request.newBuilder();
        List<String> urlnameList = request.headers("replaceHost");
        // Requests without the header pass through untouched. With any other value the header is
        // still removed, but the host stays the same.
        if (urlnameList.size() > 0) {
            newBuilder.removeHeader("replaceHost");
            HttpUrl newBaseUrl;
            if ("true".equals(urlnameList.get(0))) {
                newBaseUrl = HttpUrl.parse(URL.BASE_FILE);
            } else {
                newBaseUrl = oldHttpUrl;
            }
            // For example, a request for /words/apple.json keeps that path and only moves to
            // BASE_FILE's host.
            HttpUrl newUrl = oldHttpUrl.newBuilder()
                    .host(newBaseUrl.host())
                    .build();
            return chain.proceed(newBuilder.url(newUrl).build());
        }
        return chain.proceed(request);
    }
}
