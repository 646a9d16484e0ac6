// Stand-in for the old Aliyun SLS Android SDK 2.0 (com.aliyun.sls.android.sdk, not served): PlainTextAKSKCredentialProvider.
package com.aliyun.sls.android.sdk.core.auth;

public class PlainTextAKSKCredentialProvider {
    private final String accessKeyId;

    public PlainTextAKSKCredentialProvider(String accessKeyId, String accessKeySecret, String securityToken) { this.accessKeyId = accessKeyId; }
}
