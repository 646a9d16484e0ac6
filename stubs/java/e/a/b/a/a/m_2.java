// Stand-in for the old Aliyun SLS Android SDK 2.0 (com.aliyun.sls.android.sdk, obfuscated e.a.b.a.a, not served): LogException.
package e.a.b.a.a;

public class m_2 extends Exception {
    private final String errorCode, requestId;

    public m_2(String errorCode, String message, String requestId) {
        super(message);
        this.errorCode = errorCode;
        this.requestId = requestId;
    }

    public String getErrorCode() { return errorCode; }

    public String getRequestId() { return requestId; }
}
