// Stand-in for the old Aliyun SLS Android SDK 2.0 (com.aliyun.sls.android.sdk, obfuscated e.a.b.a.a, not served): ClientConfiguration; k = setCachable, a = setConnectType, a_2 = NetworkPolicy.
package e.a.b.a.a;

public class d_2 {
    public enum a_2 { WWAN_OR_WIFI, WIFI_ONLY }

    private int connectionTimeout = 15000, socketTimeout = 15000, maxConcurrentRequest = 5, maxErrorRetry = 2;
    private boolean cachable;
    private a_2 connectType = a_2.WWAN_OR_WIFI;

    public void setConnectionTimeout(int ms) { connectionTimeout = ms; }

    public void setSocketTimeout(int ms) { socketTimeout = ms; }

    public void setMaxConcurrentRequest(int n) { maxConcurrentRequest = n; }

    public void setMaxErrorRetry(int n) { maxErrorRetry = n; }

    /** setCachable */
    public void k(boolean cachable) { this.cachable = cachable; }

    /** setConnectType */
    public void a(a_2 type) { connectType = type; }
}
