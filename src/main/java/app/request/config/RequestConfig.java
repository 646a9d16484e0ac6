/*
 * Holds the parameters for a request to the EndpointStore endpoint under the fixed path tlsApis.
 * The constructor fills values that stay the same for the app: the URL, the path, the sign key
 * taken from the cached token, the package name, the app id and a hash of the app signature.
 * prepare() then sets the values for each send: the current time, the network type, the device
 * token and fixed sdk and protocol version strings. Those fields stay null until prepare() runs.
 */
package app.request.config;

import app.sdk.core.common.base.context.AppContextHolder;
import app.net.request.ApiRequest;
import app.sdk.core.common.util.device.HashUtil;
import app.sdk.core.common.util.device.net.NetworkUtil;
import app.sdk.core.common.util.device.pkg.AppInfo;
import app.sdk.core.store.prefs.AppCacheManager;
import app.sdk.core.store.prefs.EndpointStore;

@SuppressWarnings("unused")
public class RequestConfig extends ApiRequest {

    public static final String SERVICE_NAME = "tlsApis";

    public String signKey = null;

    public int methodType = 0;

    public String packageName = null;

    // The network type
    public String netType = null;

    public String sdkVersion = null;

    public String timestamp = null;
    public String protocolVersion = null;
    public String deviceToken = null;

    // UserAgent
    public String userAgent;

    /**
     * TLS is on by default, while debug (below) is off until setDebugEnabled(true) is called.
     */
    public boolean tlsEnabled = true;

    public String appId = null;
    public String certHash = null;

    public boolean debugEnabled = false;

    /**
     * Contruct a config instance
     */
    public RequestConfig() {
        // The base URL comes from EndpointStore, and the path is always SERVICE_NAME.
        setUrl(EndpointStore.Endpoint.getUrl());
        setPath(SERVICE_NAME);

        // The sign key is a copy of the cached token at construction. A token later replaced by
        // ConfigBatch.applyTokenIfChanged reaches only instances built after that.
        setSignKey(AppCacheManager.getInstance().getToken());
        setPackageName(AppContextHolder.getInstance().getContext().getPackageName());
        setAppId(AppInfo.getAppId());
        // certHash stores the HashUtil hash of the app signature, never the raw signature.
        setCertHash(HashUtil.hash(AppInfo.getSignature()));
    }

    public String getUserAgent() {
        return this.userAgent;
    }

    /**
     * This method returns netType
     *
     * @return netType
     */
    public String getNetType() {
        return this.netType;
    }

    /**
     * @param packageName package name
     */
    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getAppId() {
        return this.appId;
    }

    public void setSdkVersion(String ver) {
        this.sdkVersion = ver;
    }

    /**
     * This method returns methodType
     *
     * @return methodType
     */
    public int getMethodType() {
        return this.methodType;
    }

    public void setProtocolVersion(String ver) {
        this.protocolVersion = ver;
    }

    public String getDeviceToken() {
        return this.deviceToken;
    }

    public void setCertHash(String hash) {
        this.certHash = hash;
    }

    public String getTimestamp() {
        return this.timestamp;
    }

    public void setTlsEnabled(boolean enabled) {
        this.tlsEnabled = enabled;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public boolean getTlsEnabled() {
        return this.tlsEnabled;
    }

    public void setDebugEnabled(boolean enabled) {
        this.debugEnabled = enabled;
    }

    public void setNetType(String netType) {
        this.netType = netType;
    }

    public boolean getDebugEnabled() {
        return this.debugEnabled;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setDeviceToken(String token) {
        this.deviceToken = token;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * This method returns signKey
     *
     * @return signKey
     */
    public String getSignKey() {
        return signKey;
    }

    /**
     * getSign and setSign are aliases that read and write signKey.
     */
    public String getSign() {
        return getSignKey();
    }

    /**
     * @param signKey sign key
     */
    public void setSignKey(String signKey) {
        this.signKey = signKey;
    }

    /**
     * @param methodType method type
     */
    public void setMethodType(int methodType) {
        this.methodType = methodType;
    }

    @Override
    public String buildQuery() throws IllegalAccessException {
        // Concatenating with an empty string means a null from super.buildQuery() comes back as
        // the text "null" rather than as null.
        return "" + super.buildQuery();
    }

    public void setSign(String sign) {
        setSignKey(sign);
    }

    @Override
    public String toString() {
        // Only the fragment and the network type are printed. netType shows null until prepare()
        // has run.
        return getClass().getName() + " {\n" + "\tmethod_: " + getFragment() + "\n\tnet_: " + getNetType() + "\n}";
    }

    @Override
    public void prepare() {
        // The timestamp is epoch milliseconds as decimal text, so a clock value of 1234 gives
        // "1234". It is refreshed on every prepare() call.
        setTimestamp(String.valueOf(System.currentTimeMillis()));

        final AppContextHolder appContext = AppContextHolder.getInstance();
        // The network type from NetworkUtil is kept as its String.valueOf text.
        setNetType(String.valueOf(NetworkUtil.getNetworkType(appContext.getContext())));
        setDeviceToken(AppCacheManager.getInstance().getDeviceToken());
        // Both version strings are constants, rewritten on each prepare() call.
        setSdkVersion("4010002");
        setProtocolVersion("0500");
    }

    public String getPackageName() {
        return packageName;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public String getProtocolVersion() {
        return protocolVersion;
    }

    public String getCertHash() {
        return certHash;
    }
}
