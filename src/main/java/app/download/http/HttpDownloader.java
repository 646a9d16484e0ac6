package app.download.http;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Each download method returns the HTTP status, so callers can tell a full 200 response from a 206
 * partial one, for example when downloadRange is called with start 0 and end 1023. Failures are
 * thrown as DownloadException or IOException. cancel stops a running transfer and close releases
 * the connection.
 */
public interface HttpDownloader {
    /**
     * HTTP 206 Partial Content.
     */
    public static final int HTTP_PARTIAL = 206;

    /**
     * HTTP 200 OK.
     */
    public static final int HTTP_OK = 200;

    /**
     * Downloads the data found at the given URL into the given stream.
     * @param url the URL to connect to
     * @param out the stream where data should be written
     * @return HTTP status code
     * @throws DownloadException on failure
     * @throws IOException on failure
     */
    public int download(String url, OutputStream out) throws DownloadException, IOException;

    /**
     * Downloads the given part of the data found at the given URL.
     * @param url the URL to connect to
     * @param out the stream where data should be written
     * @param start start index of data to download
     * @param end end index of data to download
     * @return HTTP status code
     * @throws DownloadException on failure
     * @throws IOException on failure
     */
    public int downloadRange(String url, OutputStream out, int start, int end) throws DownloadException, IOException;

    /**
     * Downloads from the given URL using a caller-provided input stream.
     * @param url the URL to connect to
     * @param from the stream where data should be read from
     * @param out the stream where data should be written
     * @return HTTP status code
     * @throws DownloadException on failure
     * @throws IOException on failure
     */
    public int downloadFrom(String url, InputStream from, OutputStream out) throws DownloadException, IOException;

    /**
     * Cancels a running download.
     */
    public void cancel();

    /**
     * Closes the connection and does cleanup.
     */
    public void close();
}
