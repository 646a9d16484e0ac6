/*
 * Holds the tracking settings, built through the nested Builder, whose constructor seeds global
 * properties with device info. Config's constructor copies each builder value through its setters.
 * debugMode and project are static, so building any Config changes them for the whole process. The
 * global properties map is kept by reference: BeeHive edits it through getGlobalPropertiesMap and
 * copies it for each event.
 */
package app.beehive;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class Config {
    public Map<String, Object> globalProperties;
    /**
     * Starts true until a Config is built; then the builder's value, false by default, replaces
     * it.
     */
    public static boolean debugMode = true;
    public Tracker tracker;
    public boolean enable = true;
    public boolean autoTrackScreen = true;
    public String userId;
    public boolean appTimeTracking = false;
    public int intervalTime = Constants.DEFAULT_INTERVAL;

    public static String project = "";

    /**
     * Turns a null project into "" so event properties never carry null.
     */
    public static String getProject() {
        return project != null ? project : "";
    }

    /**
     * An instance setter that writes the static field, so the last Config built wins.
     */
    public void setProject(String project) {
        Config.project = project;
    }

    public static boolean isDebugMode() {
        return debugMode;
    }

    public int getIntervalTime() {
        return intervalTime;
    }

    private void setAutoTrackScreen(boolean autoTrackScreen) {
        this.autoTrackScreen = autoTrackScreen;
    }

    private void setAppTimeTracking(boolean appTimeTracking, int intervalTime) {
        this.appTimeTracking = appTimeTracking;
        this.intervalTime = intervalTime;
    }

    public boolean isAutoTrackScreen() {
        return this.autoTrackScreen;
    }

    public boolean isAppTimeTracking() {
        return this.appTimeTracking;
    }

    /**
     * A shallow copy: callers can add keys without changing the shared map, but nested values are
     * still shared.
     */
    public Map<String, Object> copyGlobalProperties() {
        return new HashMap<>(globalProperties);
    }

    public static final class Builder {
        public Map<String, Object> globalProperties;
        /**
         * A primitive, so it defaults to false unless setDebugMode is called.
         */
        public boolean debugMode;

        public String project = "";
        public boolean enable = true;
        public boolean autoTrackScreen = true;
        public boolean appTimeTracking = false;
        public int intervalTime = Constants.DEFAULT_INTERVAL;

        public Tracker tracker;

        /**
         * Seeds the globals with device info; setGlobalProperties replaces this map entirely,
         * while addGlobalProperty and mergeGlobalProperties build on it.
         */
        public Builder(Context context) {
            this.globalProperties = DeviceInfo.getDeviceInfo(context);
        }

        public Builder setDebugMode(boolean debugMode) {
            this.debugMode = debugMode;
            return this;
        }

        public Builder setProject(String project) {
            this.project = project;
            return this;
        }

        public Builder setEnable(boolean enable) {
            this.enable = enable;
            return this;
        }


        public Builder enableAutoTrackScreen(boolean autoTrackScreen) {
            this.autoTrackScreen = autoTrackScreen;
            return this;
        }

        /**
         * Turns app-time tracking on or off but leaves the interval as it is.
         */
        public Builder enableAppTime(boolean appTimeTracking) {
            this.appTimeTracking = appTimeTracking;
            return this;
        }

        public Builder setAppTimeWithInterval(boolean appTimeTracking, int intervalTime) {
            this.appTimeTracking = appTimeTracking;
            this.intervalTime = intervalTime;
            return this;
        }

        public Builder addGlobalProperty(String key, Object prop) {
            // Stores whatever map TrackUtils returns in place of the old one.
            this.globalProperties = TrackUtils.putValue(globalProperties, key, prop);
            return this;
        }

        public Builder mergeGlobalProperties(Map<String, Object> properties) {
            this.globalProperties = TrackUtils.mergeMaps(globalProperties, properties);
            return this;
        }

        public Builder setGlobalProperties(Map<String, Object> globalProperties) {
            this.globalProperties = globalProperties;
            return this;
        }

        public void setTracker(Tracker tracker) {
            this.tracker = tracker;
        }

        public Config build() {
            return new Config(this);
        }

        /**
         * Static readers that the Config constructor uses to pull each builder field.
         */
        public static String getProject(Builder builder) {
            return builder.project;
        }

        public static boolean isDebugMode(Builder builder) {
            return builder.debugMode;
        }

        public static boolean isEnable(Builder builder) {
            return builder.enable;
        }

        public static boolean isAutoTrackScreen(Builder builder) {
            return builder.autoTrackScreen;
        }

        public static boolean isAppTimeTracking(Builder builder) {
            return builder.appTimeTracking;
        }

        public static int getIntervalTime(Builder builder) {
            return builder.intervalTime;
        }

        public static Map getGlobalProperties(Builder builder) {
            return builder.globalProperties;
        }

        public static Tracker getTracker(Builder builder) {
            return builder.tracker;
        }
    }

    /**
     * Sets each field from the builder. The tracker may be null, and BeeHive then supplies its
     * own.
     */
    public Config(Builder builder) {
        setProject(Builder.getProject(builder));
        setDebugMode(Builder.isDebugMode(builder));
        setEnable(Builder.isEnable(builder));
        setAutoTrackScreen(Builder.isAutoTrackScreen(builder));
        setAppTimeTracking(Builder.isAppTimeTracking(builder), Builder.getIntervalTime(builder));
        setGlobalProperties(Builder.getGlobalProperties(builder));
        setTracker(Builder.getTracker(builder));
    }

    public static final String TAG = "==Bee-Hive==";

    public Map<String, Object> getGlobalPropertiesMap() {
        return this.globalProperties;
    }

    private void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean isEnable() {
        return this.enable;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Never null: a cleared or unset id reads as "".
     */
    public String getUserId() {
        return userId != null ? userId : "";
    }

    public void setTracker(Tracker tracker) {
        this.tracker = tracker;
    }

    public Tracker getTracker() {
        return this.tracker;
    }

    public void setGlobalProperties(Map<String, Object> properties) {
        this.globalProperties = properties;
    }

    public void setDebugMode(boolean debugMode) {
        Config.debugMode = debugMode;
    }

    @Override
    public String toString() {
        return "Config{" +
                "debugMode=" + debugMode +
                ", enable=" + enable +
                ", autoTrackScreen=" + autoTrackScreen +
                ", mGlobalProperties=" + globalProperties +
                ", core=" + tracker +
                '}';
    }
}
