// Stand-in for the old Aliyun SLS Android SDK 2.0 (com.aliyun.sls.android.sdk, not served): LogGroup(topic, source) (PutLog).
package com.aliyun.sls.android.sdk.model;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LogGroup {
    private final String topic, source;
    private final List<Log> logs = new ArrayList<>();

    public LogGroup(String topic, String source) {
        this.topic = topic;
        this.source = source;
    }

    public void PutLog(Log log) { logs.add(log); }

    public String toJson() {
        try {
            JSONArray array = new JSONArray();
            for (Log log : logs) array.put(log.toJson());
            return new JSONObject().put("__topic__", topic).put("__source__", source).put("__logs__", array).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }
}
