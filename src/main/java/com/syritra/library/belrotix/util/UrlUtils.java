/*
 * Appends an OSS processing parameter to a URL, returning null for null or empty input and the URL
 * unchanged if it already contains x-oss-process.
 */
package com.syritra.library.belrotix.util;

import android.text.TextUtils;

public final class UrlUtils {
    public static final CharSequence OSS_PROCESS = "x-oss-process";

    public static String appendOssProcess(String url, String ossProcess) {
        if (url == null || TextUtils.isEmpty(url)) {
            return null;
        }

        if (url.contains(OSS_PROCESS)) {
            return url;
        }

        // Example: "a.jpg" becomes "a.jpg?" plus ossProcess, while "a.jpg?v=1" gets "&" plus
        // ossProcess.
        return url.contains("?") ? url + "&" + ossProcess : url + "?" + ossProcess;
    }
}
