// Stand-in for the old Aliyun SLS Android SDK 2.0 (com.aliyun.sls.android.sdk, not served): ClientConfiguration and its NetworkPolicy.
package com.aliyun.sls.android.sdk;

public class ClientConfiguration {
    public enum NetworkPolicy { WWAN_OR_WIFI, WIFI_ONLY }

    /**
     * These are only stored; nothing reads them, whereas the SDK's client applies them to its
     * requests.
     */
    private int connectionTimeout = 15000, socketTimeout = 15000, maxConcurrentRequest = 5, maxErrorRetry = 2;
    private boolean cachable;
    private NetworkPolicy connectType = NetworkPolicy.WWAN_OR_WIFI;

    public void setConnectionTimeout(int ms) { connectionTimeout = ms; }

    public void setSocketTimeout(int ms) { socketTimeout = ms; }

    public void setMaxConcurrentRequest(int n) { maxConcurrentRequest = n; }

    public void setMaxErrorRetry(int n) { maxErrorRetry = n; }

    public void setCachable(Boolean cachable) { this.cachable = cachable; }

    public void setConnectType(NetworkPolicy type) { connectType = type; }
}
