// Stand-in for the old Aliyun SLS Android SDK 2.0 (com.aliyun.sls.android.sdk, not served): LogException.
package com.aliyun.sls.android.sdk;

public class LogException extends Exception {
    public LogException(String message) {
        super(message);
    }
}
