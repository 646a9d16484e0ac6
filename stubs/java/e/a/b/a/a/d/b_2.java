// Stand-in for the old Aliyun SLS Android SDK 2.0 (com.aliyun.sls.android.sdk, obfuscated e.a.b.a.a, not served): PostLogResult.
package e.a.b.a.a.d;

public class b_2 {
}
