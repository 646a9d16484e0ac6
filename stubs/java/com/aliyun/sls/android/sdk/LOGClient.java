// Stand-in for the old Aliyun SLS Android SDK 2.0 (com.aliyun.sls.android.sdk, not served): LOGClient (asyncPostLog). Nothing is posted to the internet: the group is logged locally (logcat, tag SLSStub) and the callback gets success.
package com.aliyun.sls.android.sdk;

import android.content.Context;
import android.util.Log;
import com.aliyun.sls.android.sdk.core.auth.PlainTextAKSKCredentialProvider;
import com.aliyun.sls.android.sdk.core.callback.CompletedCallback;
import com.aliyun.sls.android.sdk.request.PostLogRequest;
import com.aliyun.sls.android.sdk.result.PostLogResult;

public class LOGClient {
    private final String endpoint;

    public LOGClient(Context context, String endpoint, PlainTextAKSKCredentialProvider credentialProvider, ClientConfiguration conf) { this.endpoint = endpoint; }

    public void asyncPostLog(PostLogRequest request, CompletedCallback<PostLogRequest, PostLogResult> completedCallback) throws LogException {
        if (request == null || request.group == null) throw new LogException("request or log group is null");
        Log.i("SLSStub", "post to " + endpoint + "/" + request.project + "/" + request.logStore + ": " + request.group.toJson());
        if (completedCallback != null) completedCallback.onSuccess(request, new PostLogResult());
    }
}
