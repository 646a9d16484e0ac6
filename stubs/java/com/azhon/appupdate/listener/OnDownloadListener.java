// Stand-in for azhon AppUpdate 2.x (com.azhon.appupdate, not served): OnDownloadListener (start, downloading, done, cancel, error).
package com.azhon.appupdate.listener;

import java.io.File;

public interface OnDownloadListener {
    void start();

    void downloading(int max, int progress);

    void done(File apk);

    void cancel();

    void error(Exception e);
}
