// Stand-in for the old Aliyun SLS Android SDK 2.0 (com.aliyun.sls.android.sdk, not served): SLSDatabaseManager (setupDB: no offline cache is kept here).
package com.aliyun.sls.android.sdk;

import android.content.Context;

public class SLSDatabaseManager {
    private static final SLSDatabaseManager INSTANCE = new SLSDatabaseManager();

    public static SLSDatabaseManager getInstance() { return INSTANCE; }

    public void setupDB(Context context) {}
}
