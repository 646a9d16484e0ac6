package app.net.http;

import a.b.a.F;

import i.H;
import i.V;

import java.util.List;

/**
 * Passes each request through and returns the response it receives unchanged.
 */
public class CookieInterceptor implements H {
    @F
    @Override
    public V intercept(H.a_2 chain) {
        V response = chain.a(chain.request().newBuilder()
                .build());
        List<String> cookies = response.Ek("set-cookie");
        StringBuilder sb = new StringBuilder();
        for (String cookie : cookies) {
            sb.append(cookie);
        }
        return response;
    }
}
