// Stand-in for the old Aliyun SLS Android SDK 2.0 (com.aliyun.sls.android.sdk, obfuscated e.a.b.a.a, not served): PlainTextAKSKCredentialProvider.
package e.a.b.a.a.a.a;

public class e_2 {
    private final String accessKeyId;

    public e_2(String accessKeyId, String accessKeySecret, String securityToken) { this.accessKeyId = accessKeyId; }
}
