// Stand-in for the old Aliyun SLS Android SDK 2.0 (com.aliyun.sls.android.sdk, not served): Log (PutContent).
package com.aliyun.sls.android.sdk.model;

import java.util.LinkedHashMap;
import java.util.Map;
import org.json.JSONObject;

public class Log {
    final Map<String, String> content = new LinkedHashMap<>();

    public Log() { content.put("__time__", String.valueOf(System.currentTimeMillis() / 1000)); }

    public void PutContent(String key, String value) { content.put(key, value == null ? "null" : value); }

    JSONObject toJson() { return new JSONObject(content); }
}
