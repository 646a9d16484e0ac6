// Stand-in for the old Aliyun SLS Android SDK 2.0 (com.aliyun.sls.android.sdk, obfuscated e.a.b.a.a, not served): SLSLog.
package e.a.b.a.a;

public class p {
    static boolean enabled;

    public static void enableLog() { enabled = true; }
}
