/*
 * Keeps the upload arguments and, when run as a TaskQueue callback, builds a new UploadTask from
 * them, sets its retry flag and executes it, leaving the forced flag unset.
 */
package app.task.launch;

import android.content.Context;

import app.sdk.launch.upload.task.TaskQueue;
import app.sdk.launch.upload.task.UploadSettings;
import app.sdk.launch.upload.task.UploadTask;

public final class DeferredUploadTask implements TaskQueue.Callback {

    public final Context context;
    public final UploadSettings settings;
    public final boolean retry;
    public final boolean cacheEnabled;

    /**
     * The argument order is cacheEnabled then retry, the reverse of the field order.
     */
    public DeferredUploadTask(Context context, UploadSettings settings, boolean cacheEnabled, boolean retry) {
        super();
        this.context = context;
        this.settings = settings;
        this.cacheEnabled = cacheEnabled;
        this.retry = retry;
    }

    @Override
    public void run() {
        UploadTask task = new UploadTask(this.context, this.settings, this.cacheEnabled);
        task.setRetry(this.retry);
        task.execute();
    }
}
