// Stand-in for the old Aliyun SLS Android SDK 2.0 (com.aliyun.sls.android.sdk, obfuscated e.a.b.a.a, not served): LOGClient; a(request, callback) = asyncPostLog. Nothing is posted to the internet: the group is logged locally (logcat, tag SLSStub) and the callback gets success.
package e.a.b.a.a;

import android.content.Context;
import android.util.Log;
import e.a.b.a.a.a.a.e_2;
import e.a.b.a.a.a.b.a_2;
import e.a.b.a.a.c.b_2;

public class k_2 {
    private final String endpoint;

    public k_2(Context context, String endpoint, e_2 credentialProvider, d_2 conf) { this.endpoint = endpoint; }

    /** asyncPostLog */
    public void a(b_2 request, a_2<b_2, e.a.b.a.a.d.b_2> callback) throws m_2 {
        if (request == null || request.group == null) throw new m_2("request or log group is null");
        Log.i("SLSStub", "post to " + endpoint + "/" + request.project + "/" + request.logStore + ": " + request.group.toJson());
        if (callback != null) callback.a(request, new e.a.b.a.a.d.b_2());
    }
}
