package app.net.http;

import i.a.i.f_2;

/**
 * Forwards each log message with a null throwable.
 */
public class HttpLogger implements HttpLoggingInterceptor.Logger2 {
    @Override
    public void log(String message) {
        f_2.get().b(4, message, null);
    }
}
