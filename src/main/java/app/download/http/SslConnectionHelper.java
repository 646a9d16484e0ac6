/*
 * Sets the shared factory from TlsSocketFactory.getInstance, or the platform default SSL factory
 * it falls back to, on an HTTPS connection.
 */
package app.download.http;

import javax.net.SocketFactory;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

public final class SslConnectionHelper {
    public static void applySslFactory(final HttpsURLConnection connection) {
        SocketFactory factory = TlsSocketFactory.getInstance();
        if (factory instanceof SSLSocketFactory) {
            connection.setSSLSocketFactory((SSLSocketFactory)factory);
        }
    }
}
