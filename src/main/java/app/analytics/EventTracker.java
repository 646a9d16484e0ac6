/*
 * Sends analytics events through the BeeHive SDK and keeps one shared instance. Building that
 * instance calls initSdk, which creates the SDK with screen auto-tracking on, debug mode off, a
 * fixed project name and the app channel as a global property. Every send method reaches the SDK
 * through BeeHive.get(). Events go out either through trackWithProperties, which also logs them,
 * or through trackNoSession. Login and logout also tell the SDK which user is active.
 */
package app.analytics;

import android.text.TextUtils;

import com.syritra.jgdc.WordsApp;

import com.blankj.utilcode.util.LogUtils;
import app.beehive.BeeHive;
import app.beehive.Config;
import app.common2.ChannelHelper;

import java.util.HashMap;
import java.util.Map;

public class EventTracker {
    /**
     * Set during class initialisation, so the SDK is created the first time this class is used.
     */
    public static EventTracker sInstance = new EventTracker();

    public static EventTracker getInstance() {
        return sInstance;
    }

    public EventTracker() {
        init();
    }

    private void init() {
        initSdk();
    }

    /**
     * The engine is returned to the caller but not stored here; the other methods reach it through
     * BeeHive.get().
     */
    public static BeeHive initSdk() {
        BeeHive engine = BeeHive.create(WordsApp.getAppContext(), new Config.Builder(WordsApp.getAppContext())
                .setDebugMode(false)
                .enableAutoTrackScreen(true)
                .setProject("jiguangdanci")
                .addGlobalProperty("channel", ChannelHelper.getChannel())
                .build());
        return engine;
    }

    /**
     * Goes through trackNoSession with no properties and writes no log, unlike track.
     */
    public void trackEventRaw(String key) {
        BeeHive.get().trackNoSession(key, null);
    }

    public void track(final String event) {
            trackEventWithMap(event, null);
    }

    /**
     * Logs each event under the tag TrackEventHelper after sending it; a null map is logged as
     * "null".
     */
    public void trackEventWithMap(final String eventName, final Map<String, Object> properties) {
            BeeHive.get().trackWithProperties(eventName, properties);
            LogUtils.iTag("TrackEventHelper", "eventName=" + eventName + " properties=" + (properties == null ? "null" : properties.toString()));
    }

    /**
     * Wraps a single pair in a new map. For example, (LOGIN_IN_V1, USER_ID, "42") sends
     * {user_id=42}.
     */
    public void trackEventWithProperty(String event, String key, Object value) {
        HashMap<String, Object> properties = new HashMap<>();
        properties.put(key, value);
        trackEventWithMap(event, properties);
    }

    /**
     * Logs the same way as trackEventWithMap but sends through trackNoSession.
     */
    public void trackEvent(String event, Map<String, Object> properties) {
            BeeHive.get().trackNoSession(event, properties);
            LogUtils.iTag("TrackEventHelper", "eventName=" + event + " properties=" + (properties == null ? "null" : properties.toString()));
    }

    public void onLogin(String uniqueIdentifier, boolean newUser, String buyType, boolean isFreeTrialUser) {
        BeeHive.get().loginWithProperties(uniqueIdentifier, buildLoginProperties(uniqueIdentifier, newUser, buyType, isFreeTrialUser));
        trackEventWithProperty(EventNames.LOGIN_IN_V1, EventNames.USER_ID, uniqueIdentifier);
    }

    private HashMap<String, Object> buildLoginProperties(String uniqueIdentifier, boolean newUser, String buyType, boolean isFreeTrialUser) {
        int dujuType = 3;  // 1: buy type present; 2: new user; 3: otherwise

        if (!TextUtils.isEmpty(buyType)) {
            dujuType = 1;
        } else if (newUser) {
            dujuType = 2;
        }
        // The starting value of 1 is always replaced by the branch below.
        int former = 1 ;
        if(isFreeTrialUser){
            former = 1;
        }
        else{
            former = 2;
        }
        HashMap<String, Object> properties = new HashMap<>();
        // Both types are stored as strings. For example, a new user with a null or empty buyType
        // who is on a free trial gives user_duju_type "2" and user_try_learn_type "1".
        properties.put(EventNames.USER_DUJU_TYPE, dujuType + "");
        properties.put(EventNames.USER_TRY_LEARN_TYPE, former + "");
        properties.put(EventNames.USER_ID, uniqueIdentifier);
        return properties;
    }

    public void logout() {
        track(EventNames.LOGIN_OUT_V1);
        BeeHive.get().logout();
    }
}
