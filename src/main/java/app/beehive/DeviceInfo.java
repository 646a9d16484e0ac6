/*
 * Builds device-description maps, plus JSON forms of them, using helpers inherited from
 * TrackUtils. getDeviceInfo returns a new HashMap on each call, with app version, manufacturer,
 * model, OS, OS version ("UNKNOWN" when null), device id, trace and platform "APP".
 * getDeviceIdInfo holds only the Android ID, under the key "deviceId" rather than "device_id". The
 * JSON variants wrap these maps, optionally with extra pairs.
 */
package app.beehive;

import android.content.Context;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class DeviceInfo extends TrackUtils {

    public static JSONObject getDeviceJson(Context context) {
        return new JSONObject(getDeviceInfo(context));
    }

    public static Map<String, Object> getDeviceInfo(Context context) {
        Map<String, Object> content = new HashMap<>();

        content.put("app_version", getAppVersion(context));
        content.put("manufacturer", getManufacturer());
        content.put("model", getModel());
        content.put("os", "Android");

        String system_v = Build.VERSION.RELEASE;
        content.put("os_version", system_v == null ? "UNKNOWN" : system_v);

        content.put("device_id", getAndroidID(context));
        content.put("trace", getTraceId(context));
        content.put("platform", "APP");
        return content;
    }

    public static JSONObject getDeviceIdJson(Context context) {
        return new JSONObject(getDeviceIdInfo(context));
    }

    public static Map<String, Object> getDeviceIdInfo(Context context) {
        HashMap<String, Object> content = new HashMap<>();
        content.put("deviceId", getAndroidID(context));
        return content;
    }

    public static JSONObject getJsonWithProperties(Context context, HashMap<String, Object> content) {
        return TrackUtils.putAll(getDeviceJson(context), content);
    }

    public static JSONObject getJsonWithPair(Context context, String key, String value) {
        return TrackUtils.putString(getDeviceJson(context), key, value);
    }
}
