/*
 * Builds the JSON property objects that are attached to analytics events, and offers track, login
 * and profile entry points. The one piece of shared state is sPreviousEvent. It is copied into the
 * object under the before_event key when a caller asks for it. The short overloads of track and
 * login only fill in defaults and then call the fullest overload.
 */
package com.syritra.jgdc.util.trace.sensor;

import static com.syritra.jgdc.util.trace.sensor.SensorsConstant.EVENT_NO_EVENT;
import static com.syritra.jgdc.util.trace.sensor.SensorsConstant.PROPERTY_PREVIOUS_EVENT;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 神策工具类
 * 当前公共信息只记录了之前的一个事件名，需要更多的属性在需要处理
 */
public class SensorsUtils {
    /**
     * Shared across every caller and read at the moment an object is built, so each object keeps
     * the value current at that call. It starts as "no_event" until it is reassigned.
     */
    public static String sPreviousEvent = EVENT_NO_EVENT;

    /**
     * Builds a new object that holds one property. If previous is true, before_event is written
     * first, so a property named before_event would then overwrite it. For example, ("book_id",
     * "12", true) gives {"before_event":"no_event","book_id":"12"} while nothing has been assigned
     * yet.
     */
    public static JSONObject getProperty(String property, String value, boolean previous) {
        JSONObject jsonObject = new JSONObject();
        try {
            if (previous) {
                jsonObject.put(PROPERTY_PREVIOUS_EVENT, sPreviousEvent);
            }
            jsonObject.put(property, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public static JSONObject getProperty() {
        // Passes a null map, so the result holds only before_event.
        return getProperty(null);
    }

    public static JSONObject getProperty(HashMap<String, ?> hashMap) {
        JSONObject jsonObject = new JSONObject();

        try {
            // before_event is always written before the map entries, so a map key with the same
            // name wins.
            jsonObject.put(PROPERTY_PREVIOUS_EVENT, sPreviousEvent);
            // A null or empty map leaves just before_event in the object.
            if (hashMap != null && hashMap.size() != 0) {
                for (String key : hashMap.keySet()) {
                    jsonObject.put(key, hashMap.get(key));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * 没有添加前一个Event的属性
     */
    public static JSONObject getPropertyWithoutPreEvent(HashMap<String, ?> hashMap) {
        // Same copy loop as above but with no before_event key, so a null or empty map gives an
        // empty object.
        JSONObject jsonObject = new JSONObject();

        try {
            if (hashMap != null && hashMap.size() != 0) {
                for (String key : hashMap.keySet()) {
                    jsonObject.put(key, hashMap.get(key));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * 提供给只需要统计本次event信息的使用
     */
    public static void track(String event) {
        // A null map means the event carries no extra properties.
        track(event, null);
    }

    public static void track(String event, HashMap<String, ?> hashMap) {
        // The previous-event flag defaults to false here; call the three-argument form to attach
        // before_event.
        track(event, false, hashMap);
    }

    /**
     * @param event       事件名
     * @param hashMap     其之外的属性
     */
    public static void track(String event, boolean preEvent, HashMap<String, ?> hashMap) {
    }

    /**
     * 直接展示page页面的event使用
     */
    public static void trackViewScreen(String viewScreenName) {
    }

    public static void login(String id){
        // Forwards with a null map, so no extra properties are supplied on login.
        login(id, null);
    }

    public static void login(String id, HashMap<String, ?> hashMap){
    }

    public static void logout(){
    }

    public static void profileSet(HashMap<String, ?> hashMap){
    }
}
