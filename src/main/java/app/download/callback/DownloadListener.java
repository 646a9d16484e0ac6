/*
 * Callback through which a download reports status changes and its finished file.
 */
package app.download.callback;

import java.io.File;

public interface DownloadListener {
    public void onStatus(int status, DownloadInfo info);

    public void onFinished(int status, int progress, int size, File file);
}
