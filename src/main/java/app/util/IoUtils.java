package app.util;

import app.log.BuoyLogger;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The utility class that handles stream-related operations and IO-related APIs.
 *
 */
public final class IoUtils {
    public static final String TAG = "IOUtil";

    /**
     * Close the input object 'Closeable'.
     *
     * <p>This method attempts to close the specified object and catches IO exceptions.
     *
     * @param closeable Object to be closed
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            // A null argument is a no-op, so callers can close resources that were never opened.
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException ex) {
            // The IOException is logged and swallowed, so callers cannot see a failed close,
            // including a failed final flush. Unchecked exceptions are not caught.
            BuoyLogger.e(TAG, "An exception occurred while closing the 'Closeable' object.");
        }
    }

    /**
     * Close the output stream.
     *
     * @param closeable Stream to be closed
     */
    public static void closeOutputStream(OutputStream closeable) {
        IoUtils.closeQuietly(closeable);
    }

    /**
     * Close the input stream.
     *
     * @param closeable Stream to be closed
     */
    public static void closeInputStream(InputStream closeable) {
        IoUtils.closeQuietly(closeable);
    }
}
