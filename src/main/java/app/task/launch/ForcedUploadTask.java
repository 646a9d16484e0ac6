/*
 * Keeps the upload arguments and, when run as a TaskQueue callback, builds a new UploadTask, marks
 * it forced, sets retry and executes it.
 */
package app.task.launch;

import android.content.Context;

import app.sdk.launch.upload.task.TaskQueue;
import app.sdk.launch.upload.task.UploadSettings;
import app.sdk.launch.upload.task.UploadTask;

public final class ForcedUploadTask implements TaskQueue.Callback {
    public final Context context;
    public final UploadSettings settings;
    public final boolean retry;
    public final boolean cacheEnabled;

    public ForcedUploadTask(Context context, UploadSettings settings, boolean cacheEnabled, boolean retry) {
        super();
        this.context = context;
        this.settings = settings;
        this.cacheEnabled = cacheEnabled;
        this.retry = retry;
    }

    @Override
    public void run() {
        UploadTask task = new UploadTask(this.context, this.settings, this.cacheEnabled);
        // The forced flag is set before execute so it applies to this run; it is the only
        // difference from DeferredUploadTask.
        task.setForced(true);
        task.setRetry(this.retry);
        task.execute();
    }
}
