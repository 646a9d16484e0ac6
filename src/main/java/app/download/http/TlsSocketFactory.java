/*
 * Creates TLS sockets limited to TLSv1.2 with a reduced cipher list, shared through one lazily
 * built instance. getInstance builds that instance under a lock and returns the platform default
 * SSL factory if the TLSv1.2 context cannot be set up. Each createSocket overload delegates to the
 * context's own factory. When the result is an SSLSocket, it then pins the protocol and drops
 * suites whose names contain any listed marker.
 */
package app.download.http;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import javax.net.SocketFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import app.log.BuoyLogger;

public final class TlsSocketFactory extends SSLSocketFactory {
    public static final String TAG = "TLSSocketFactory";

    /**
     * Guards lazy creation of sharedFactory so that concurrent first callers share one instance.
     */
    public static final Object lock = new Object();
    /**
     * Stays null after a failed construction, so each later getInstance call tries again.
     */
    public static SocketFactory sharedFactory;

    /**
     * This initializer runs before the constructor body, so its NoSuchAlgorithmException, thrown
     * when TLSv1.2 is unavailable, is declared by the constructor.
     */
    public final SSLContext sslContext = SSLContext.getInstance("TLSv1.2");

    public TlsSocketFactory() throws KeyManagementException, NoSuchAlgorithmException {
        // Null arguments select the default key managers, trust managers and random source.
        sslContext.init(null, null, null);
    }

    private void enableTlsProtocol(SSLSocket socket) {
        // Replaces the whole enabled list, so a handshake with a server offering no TLSv1.2 fails.
        socket.setEnabledProtocols(new String[] {"TLSv1.2"});
    }

    public static void filterWeakCiphers(SSLSocket socket){
        String[] avaiableCiphers = socket.getEnabledCipherSuites();
        // A null or empty suite list is left as is rather than replaced by an empty array.
        if (avaiableCiphers == null || avaiableCiphers.length == 0)
            return;

        List<String> filtered = new ArrayList<>();
        for (String cipher : avaiableCiphers) {
            // Matching is by plain substring anywhere in the name. For example,
            // TLS_RSA_WITH_3DES_EDE_CBC_SHA is dropped because it contains DES, while a name
            // ending in _SHA alone matches no marker.
            if (cipher.contains("RC2")
                    || cipher.contains("RC4")
                    || cipher.contains("DES")
                    || cipher.contains("MD2")
                    || cipher.contains("MD4")
                    || cipher.contains("MD5")
                    || cipher.contains("ANON")
                    || cipher.contains("NULL")
                    || cipher.contains("SKIPJACK")
                    || cipher.contains("SHA1")
                    || cipher.contains("TEA")
                    || cipher.contains("SHA0")
                    || cipher.contains("RIPEMD")
                    || cipher.contains("TLS_EMPTY_RENEGOTIATION_INFO_SCSV")
                    ) {
                continue;
            }
            filtered.add(cipher);
        }
        // The surviving suites keep their original relative order.
        socket.setEnabledCipherSuites(filtered.toArray(new String[filtered.size()]));
    }

    /**
     * Called by every createSocket overload; a socket that is not an SSLSocket is returned
     * unchanged.
     */
    private void upgradeSocket(Socket socket) {
        if (socket instanceof SSLSocket) {
            SSLSocket sslSocket = (SSLSocket) socket;
            enableTlsProtocol(sslSocket);
            filterWeakCiphers(sslSocket);
        }
    }

    public static SocketFactory getInstance() {
        synchronized (lock) {
            try {
                if (sharedFactory == null) {
                    sharedFactory = new TlsSocketFactory();
                }
                return sharedFactory;
            } catch (KeyManagementException | NoSuchAlgorithmException e) {
                BuoyLogger.e(TAG, "Failed to new TLSSocketFactory instance");
                // The fallback is not stored, so the next call retries building the TLSv1.2
                // factory.
                return SSLSocketFactory.getDefault();
            }
        }
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // autoClose decides whether closing the returned SSL socket also closes the wrapped socket
        // s.
        final Socket socket = sslContext.getSocketFactory().createSocket(s, host, port, autoClose);
        upgradeSocket(socket);
        return socket;
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        final Socket socket =  sslContext.getSocketFactory().createSocket(host, port);
        upgradeSocket(socket);
        return socket;
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        final Socket socket = sslContext.getSocketFactory().createSocket(host, port, localHost, localPort);
        upgradeSocket(socket);
        return socket;
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        final Socket socket = sslContext.getSocketFactory().createSocket(host, port);
        upgradeSocket(socket);
        return socket;
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort)
            throws IOException {
        final Socket socket = sslContext.getSocketFactory().createSocket(address, port, localAddress, localPort);
        upgradeSocket(socket);
        return socket;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        // Reports no suites here; the suites actually used are those left enabled on each socket
        // by filterWeakCiphers.
        return new String[0];
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return new String[0];
    }
}
