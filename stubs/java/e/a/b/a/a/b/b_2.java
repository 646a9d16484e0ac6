// Stand-in for the old Aliyun SLS Android SDK 2.0 (com.aliyun.sls.android.sdk, obfuscated e.a.b.a.a, not served): LogGroup(topic, source); a(log) = PutLog.
package e.a.b.a.a.b;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class b_2 {
    private final String topic, source;
    private final List<a_2> logs = new ArrayList<>();

    public b_2(String topic, String source) {
        this.topic = topic;
        this.source = source;
    }

    /** PutLog */
    public void a(a_2 log) { logs.add(log); }

    public String toJson() {
        try {
            JSONArray array = new JSONArray();
            for (a_2 log : logs) array.put(log.toJson());
            return new JSONObject().put("__topic__", topic).put("__source__", source).put("__logs__", array).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }
}
