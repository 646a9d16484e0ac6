/*
 * Receives the finished login and event property maps; init is called first.
 */
package app.beehive;

import android.content.Context;

import java.util.Map;

public interface Tracker {
    void init(Context context);

    void onLogin(String userId, Map<String, Object> properties);

    void onTrack(String event, Map<String, Object> properties);
}
