// Stand-in for the old Aliyun SLS Android SDK 2.0 (com.aliyun.sls.android.sdk, not served): PostLogRequest(project, logStore, group).
package com.aliyun.sls.android.sdk.request;

import com.aliyun.sls.android.sdk.model.LogGroup;

public class PostLogRequest {
    public final String project, logStore;
    public final LogGroup group;

    public PostLogRequest(String project, String logStore, LogGroup group) {
        this.project = project;
        this.logStore = logStore;
        this.group = group;
    }
}
