// Stand-in for the old Aliyun SLS Android SDK 2.0 (com.aliyun.sls.android.sdk, not served): PostLogResult.
package com.aliyun.sls.android.sdk.result;

public class PostLogResult {
}
