/*
 * A download that can be started and cancelled, reports to a listener, and exposes its Context.
 */
package app.download.callback;

import android.content.Context;

public interface DownloadTask {
    public void start(DownloadListener listener, DownloadInfo info);
    public void cancel();
    public Context getContext();
}
