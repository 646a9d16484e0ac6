/*
 * Static helpers that build the event maps and JSON bodies and read the device facts sent with
 * them. The map helpers tolerate null inputs, and JSON errors are printed rather than thrown, so
 * one bad value does not stop an event. The device getters return "" or "UNKNOWN" instead of null.
 * getTraceId keeps its id in the "beehive" preferences file, so it persists across launches.
 */
package app.beehive;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Map, JSON and device helpers for the tracking events. The map helpers create the map when given
 * null and return it, so a caller can keep the result.
 */
public class TrackUtils {

    /**
     * A new mutable map on every call; nothing is shared between callers.
     */
    public static Map<String, Object> getMap() {
        return new HashMap<>();
    }

    public static Map<String, Object> mapOf(String key, Object value) {
        Map<String, Object> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    /**
     * A null key is ignored, while a null value is stored; when map is null only the returned map
     * holds the entry.
     */
    public static Map<String, Object> putValue(Map<String, Object> map, String key, Object value) {
        if (map == null) {
            map = new HashMap<>();
        }
        if (key != null) {
            map.put(key, value);
        }
        return map;
    }

    /**
     * Discards putValue's result, so it only has an effect on a map the caller already holds.
     */
    public static void putAttribute(Map<String, Object> map, String key, Object value) {
        putValue(map, key, value);
    }

    /**
     * Puts the entries of source into target (source wins) and returns target.
     */
    public static Map<String, Object> mergeMaps(Map<String, Object> target, Map<String, Object> source) {
        if (target == null) {
            target = new HashMap<>();
        }
        if (source != null) {
            target.putAll(source);
        }
        return target;
    }

    /**
     * A new map holding both; the second wins on equal keys.
     */
    public static Map<String, Object> merge(Map<String, Object> first, Map<String, Object> second) {
        // Neither input is changed; with first {a=1} and second {a=2, b=3} the result is {a=2,
        // b=3}.
        Map<String, Object> result = new HashMap<>();
        if (first != null) {
            result.putAll(first);
        }
        if (second != null) {
            result.putAll(second);
        }
        return result;
    }

    public static JSONObject toJson(Map<String, Object> map) {
        // Null gives an empty object instead of failing.
        return map == null ? new JSONObject() : new JSONObject(map);
    }

    public static String toLogString(Map<?, ?> map) {
        return map == null ? "{}" : map.toString();
    }

    /**
     * Each entry goes through putString, so an entry that org.json rejects is printed and skipped
     * while the rest are still added.
     */
    public static JSONObject putAll(JSONObject json, Map<String, Object> content) {
        if (content != null) {
            for (Map.Entry<String, Object> entry : content.entrySet()) {
                putString(json, entry.getKey(), entry.getValue());
            }
        }
        return json;
    }

    /**
     * JSONException, which org.json throws for example for NaN or infinite numbers, is printed and
     * the object is returned unchanged.
     */
    public static JSONObject putString(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public static String getActivityTitle(Activity activity) {
        // A null activity or a null title both give "".
        CharSequence title = activity == null ? null : activity.getTitle();
        return title == null ? "" : title.toString();
    }

    public static String getPageTitle(Activity activity) {
        return getActivityTitle(activity);
    }

    /**
     * The log source: the device's IP address.
     */
    public static String getSource(Context context) {
        return getIpAddress(context);
    }

    /**
     * The Wi-Fi address when on Wi-Fi, else the first non-loopback IPv4 address; "" if none.
     */
    @SuppressWarnings("deprecation")
    public static String getIpAddress(Context context) {
        // Any failure while reading the addresses is printed and ends in "".
        try {
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifi != null && wifi.isWifiEnabled() && wifi.getConnectionInfo() != null) {
                // WifiManager packs the address with the first octet in the lowest byte;
                // 0x0101A8C0 gives 192.168.1.1. Zero means no address, so the interface scan below
                // runs instead.
                int ip = wifi.getConnectionInfo().getIpAddress();
                if (ip != 0) {
                    return (ip & 0xFF) + "." + (ip >> 8 & 0xFF) + "." + (ip >> 16 & 0xFF) + "." + (ip >> 24 & 0xFF);
                }
            }
            // Takes the first non-loopback IPv4 address in enumeration order, so with several
            // interfaces the choice depends on that order.
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getAppVersion(Context context) {
        try {
            // Any lookup failure gives ""; the result is null if the package declares no
            // versionName.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER == null ? "UNKNOWN" : Build.MANUFACTURER;
    }

    public static String getModel() {
        // The model is trimmed of surrounding blanks; a null manufacturer or model becomes
        // "UNKNOWN".
        return Build.MODEL == null ? "UNKNOWN" : Build.MODEL.trim();
    }

    public static String getAndroidID(Context context) {
        // Null becomes "" so callers can concatenate without checks.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * An id made once per install and kept, which ties the events of one install together.
     */
    public static String getTraceId(Context context) {
        // A missing or empty "trace_id" makes a new 32-character hex id (a random UUID without
        // dashes); apply() writes it in the background, and reads in this process see it at once.
        SharedPreferences sp = context.getSharedPreferences("beehive", Context.MODE_PRIVATE);
        String trace = sp.getString("trace_id", null);
        if (TextUtils.isEmpty(trace)) {
            trace = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("trace_id", trace).apply();
        }
        return trace;
    }
}
