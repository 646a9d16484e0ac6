/*
 * Sends each HTTP log line to OkHttp's platform logger at its INFO level (4).
 */
package app.net.http;

import okhttp3.internal.platform.Platform;
import okhttp3.logging.HttpLoggingInterceptor;

public class HttpLogger implements HttpLoggingInterceptor.Logger {
    @Override
    public void log(String message) {
        Platform.get().log(4, message, null);
    }
}
