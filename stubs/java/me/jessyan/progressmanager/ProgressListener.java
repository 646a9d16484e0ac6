// Stand-in for JessYan ProgressManager 1.5 (me.jessyan.progressmanager, not served): told of a request/response body's progress.
package me.jessyan.progressmanager;

import me.jessyan.progressmanager.body.ProgressInfo;

public interface ProgressListener {
    void onProgress(ProgressInfo progressInfo);

    void onError(long id, Exception e);
}
