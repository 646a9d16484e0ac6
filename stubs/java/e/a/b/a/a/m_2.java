// Stand-in for the old Aliyun SLS Android SDK 2.0 (com.aliyun.sls.android.sdk, obfuscated e.a.b.a.a, not served): LogException.
package e.a.b.a.a;

public class m_2 extends Exception {
    public m_2(String message) {
        super(message);
    }
}
