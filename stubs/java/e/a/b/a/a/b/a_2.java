// Stand-in for the old Aliyun SLS Android SDK 2.0 (com.aliyun.sls.android.sdk, obfuscated e.a.b.a.a, not served): Log; t(key, value) = PutContent.
package e.a.b.a.a.b;

import java.util.LinkedHashMap;
import java.util.Map;
import org.json.JSONObject;

public class a_2 {
    final Map<String, String> content = new LinkedHashMap<>();

    public a_2() { content.put("__time__", String.valueOf(System.currentTimeMillis() / 1000)); }

    /** PutContent */
    public void t(String key, String value) { content.put(key, value == null ? "null" : value); }

    JSONObject toJson() { return new JSONObject(content); }
}
