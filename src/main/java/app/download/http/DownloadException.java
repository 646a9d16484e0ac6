/*
 * Checked exception with only a message, declared by the HttpDownloader download methods.
 */
package app.download.http;

public class DownloadException extends Exception {

    public static final long serialVersionUID = 2300850367412457719L;

    public DownloadException(final String message) {
        super(message);
    }

}
