/*
 * Forwards each request unchanged and returns the server's response as received, meanwhile
 * concatenating the values of its Set-Cookie headers into a local string with no separator.
 */
package app.net.http;

import java.io.IOException;
import android.support.annotation.NonNull;

import okhttp3.Interceptor;
import okhttp3.Response;

import java.util.List;

public class CookieInterceptor implements Interceptor {
    @NonNull
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Response response = chain.proceed(chain.request().newBuilder()
                .build());
        // Header names match case-insensitively here; with no cookies the list is empty and the
        // loop does nothing.
        List<String> cookies = response.headers("set-cookie");
        StringBuilder sb = new StringBuilder();
        for (String cookie : cookies) {
            sb.append(cookie);
        }
        return response;
    }
}
