/*
 * Keeps a tag with the upload settings and, when run as a TaskQueue callback, executes a new
 * UploadTask that carries that tag.
 */
package app.task.launch;

import android.content.Context;

import app.sdk.launch.upload.task.TaskQueue;
import app.sdk.launch.upload.task.UploadSettings;
import app.sdk.launch.upload.task.UploadTask;

public final class TagUploadTask
        implements TaskQueue.Callback {
    public final Context context;

    public final UploadSettings settings;
    public final String tag;

    public TagUploadTask(Context context, UploadSettings settings, String tag) {
        this.context = context;
        this.settings = settings;
        this.tag = tag;
    }

    @Override
    public void run() {
        // Caching is passed as false here, and neither retry nor forced is set.
        UploadTask task = new UploadTask(this.context, this.settings, false);
        task.setTag(this.tag);
        task.execute();
    }
}
