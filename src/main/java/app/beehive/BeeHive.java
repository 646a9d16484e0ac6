/*
 * Keeps one analytics instance and sends events through it. The instance is created once through
 * create or init, and get hands out that instance afterwards. Every track variant ends in
 * trackEventInternal, which builds a fresh property map and passes it to the configured Tracker.
 * The two static fields chain each traced event to the traced event before it. Timed events live
 * in eventMap under their names; setup starts a once-a-second heartbeat whose listener wraps this
 * instance, and setup must run after every field is set, as the constructor does.
 */
package app.beehive;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.beehive.log.LogGroup;
import app.beehive.log.Logger2;

public class BeeHive {
    public Context mContext;

    public Config mConfig;

    /**
     * Timed-event records keyed by event name. Several methods create the map lazily, so readers
     * check for null first.
     */
    public ConcurrentHashMap<String, UsageRecord> eventMap;
    public Tracker tracker;

    /**
     * Static, so shared across the process: the name and time in seconds of the last traced event.
     * Before any traced event the trace reads "no_event_-1".
     */
    public static String sPreviousEvent = EventNames.NONE;
    public static long lastEventTime = -1;
    public Heartbeat heartbeat;

    public LifecycleTracker executor;

    public static BeeHive sInstance = null;

    /**
     * Example: previous event "view_screen" at time 1200 with user "u7" gives
     * "view_screen_1200_u7"; with no user it gives "view_screen_1200". getUserId returns "" rather
     * than null, so the emptiness test is what decides.
     */
    private void addTraceProperties(Map<String, Object> map) {
        TrackUtils.putValue(map, "before_event", sPreviousEvent);
        String trace = sPreviousEvent + "_" + lastEventTime;
        String userId = this.mConfig.getUserId();
        if (userId != null && !TextUtils.isEmpty(userId)) {
            trace += "_" + userId;
        }
        TrackUtils.putValue(map, "event_trace", trace);
    }

    /**
     * Goes through get(), so it throws if create or init has not run yet.
     */
    public static Map<String, UsageRecord> getEventMap() {
        if (BeeHive.get().eventMap == null) {
            BeeHive.get().eventMap = new ConcurrentHashMap<>();
        }
        return BeeHive.get().eventMap;
    }

    public static BeeHive get() {
        if (sInstance == null) {
            throw new NullPointerException("Please init Beehive first!");
        }

        return sInstance;
    }

    /**
     * Uses defaults: debug off, auto screen tracking on, and global properties from a fresh
     * device-info map. If an instance already exists, create returns it and this config is
     * ignored.
     */
    public static BeeHive init(Context context) {
        return create(context, new Config.Builder(context)
                .setDebugMode(false)
                .enableAutoTrackScreen(true)
                .setGlobalProperties(DeviceInfo.getDeviceInfo(context))
                .build());
    }

    public void flushQueue() {
        executor.unregisterCallbacks();
    }

    // Lets the heartbeat listener flush the timed events that are due.
    public static void flushPendingEvents(BeeHive beeHive) {
        beeHive.flushEvents();
    }

    /**
     * Records whose shouldTrack is true are sent untraced and then told through onTracked. The
     * iteration over a ConcurrentHashMap does not throw if other threads add or remove records
     * meanwhile.
     */
    private void flushEvents() {
        if (eventMap == null) {
            return;
        }
        for (Map.Entry<String, UsageRecord> entry : eventMap.entrySet()) {
            UsageRecord record = entry.getValue();
            if (record != null && record.shouldTrack()) {
                String event = record.getEventName();
                Map<String, Object> map = record.getProperties();
                trackNoSession(event, map);
                record.onTracked();
            }
        }
    }

    /**
     * tracker.init runs before the first event, app_start, is sent. The heartbeat starts last,
     * after the app-time record exists.
     */
    private void setup() {
        this.tracker.init(mContext);
        trackAppStart();
        startExecutor();
        if (mConfig.isAutoTrackScreen()) {
            trackAutoEvent();
        }

        if (mConfig.isAppTimeTracking()) {
            // The interval, 120 by default, is used twice: once as the record's interval_time
            // property and once as its period.
            addTimedEvent(EventNames.USE_APP_TIME,
                    TrackUtils.mapOf(EventNames.INTERVAL_TIME, mConfig.getIntervalTime()),
                    mConfig.getIntervalTime());
        }
        heartbeat.start(new TickListenerAdapter(this));
        Logger2.debug("初始化成功");
    }

    private void trackAppStart() {
        // app_start is sent only while LogGroup holds no entries. It is untraced and carries scene
        // "1" as extra info.
        if (LogGroup.getEntries().size() == 0) {
            Logger2.debug(EventNames.APP_START);
            trackNoSessionWithInfo(EventNames.APP_START, null, TrackUtils.mapOf("scene", "1"));
        }
    }

    private void startExecutor() {
        if (this.executor == null) {
            return;
        }

        this.executor.addForegroundListener(new ForegroundUsageListener(this));
    }

    /**
     * Changes only the records that exist now; records added later keep their own state.
     */
    public void setEnableAll(boolean isEnable) {
        if (eventMap == null) {
            eventMap = new ConcurrentHashMap<>();
        }
        for (Map.Entry<String, UsageRecord> entry : eventMap.entrySet()) {
            if (entry.getValue() != null) {
                entry.getValue().setEnable(isEnable);
            }
        }
    }

    /**
     * Returns the tracker only when clazz itself lists Tracker among its directly declared
     * interfaces, matched by class name; otherwise it returns null. The cast to T is unchecked.
     */
    public <T extends Tracker> T getTracker(Class<T> clazz) {
        for (Class i : clazz.getInterfaces()) {
            if (Tracker.class.getName().equals(i.getName())) {
                return (T) this.tracker;
            }
        }
        return null;
    }

    public void trackAutoEvent() {
        trackDeferred(null);
    }

    public Map<String, Object> getGlobalProperties() {
        return mConfig.copyGlobalProperties();
    }

    /**
     * -1 means there is no map or no record, which keeps it apart from a real count of 0.
     */
    public int getEventTrackCount(String event) {
        if (eventMap == null) {
            return -1;
        }

        UsageRecord record = eventMap.get(event);
        if (record == null) {
            return -1;
        }

        return record.getTrackCount();
    }

    public boolean disableEvent(String event) {
        return setEventEnable(event, false);
    }

    public Tracker getTrackerInstance() {
        return this.tracker;
    }


    public void removeGlobalProperty(String key) {
        Map<String, Object> map = mConfig.getGlobalPropertiesMap();
        if (map != null) {
            map.remove(key);
        }
    }

    public void loginAnonymous() {
        login(null);
    }

    public boolean enableEvent(String event) {
        return setEventEnable(event, true);
    }

    /**
     * Disables the record first, logging an error if it is absent, and then drops it.
     */
    public void removeEvent(String event) {
        if (eventMap == null) {
            eventMap = new ConcurrentHashMap<>();
        }
        setEventEnable(event, false);
        eventMap.remove(event);
    }

    public void trackEventName(String event) {
        trackNoSession(event, null);
    }

    /**
     * An empty name is only logged; login still goes on and stores the empty id. The tracker gets
     * the device id, method, project and three second-resolution times, plus user_id when the name
     * is not empty, and then app_login is tracked as a traced event.
     */
    public void loginWithProperties(String defaultName, Map<String, Object> map) {
        if (TextUtils.isEmpty(defaultName))
            Logger2.error("Track login exception: user_id is empty");

        mConfig.setUserId(defaultName);
        setGlobalProperty("user_id", defaultName);

        Map set = DeviceInfo.getDeviceIdInfo(mContext);
        TrackUtils.putValue(set, "method", "login");
        TrackUtils.putValue(set, "project", Config.getProject());
        TrackUtils.putValue(set, "first_visit_time", System.currentTimeMillis() / 1000);
        TrackUtils.putValue(set, "create_time", System.currentTimeMillis() / 1000);
        TrackUtils.putValue(set, "update_time", System.currentTimeMillis() / 1000);
        if (!TextUtils.isEmpty(defaultName)) {
            TrackUtils.putValue(set, "user_id", defaultName);
        }

        // info is logged as a nested map and then replaced with its JSON string before the tracker
        // sees it.
        if (map != null && map.size() > 0) {
            TrackUtils.putValue(set, "info", map);
            Logger2.debug("track login=", TrackUtils.toJson(set));
            TrackUtils.putValue(set, "info", TrackUtils.toJson(map).toString());
        } else {
            Logger2.debug("track login=", TrackUtils.toJson(set));
        }

        this.tracker.onLogin(defaultName, set);

        trackEventName(EventNames.APP_LOGIN);
    }

    public void trackWithProperties(String event, Map<String, Object> properties) {
        trackEventWithInfo(event, properties, null);
    }

    public void trackNoSession(String event, Map<String, Object> properties) {
        trackNoSessionWithInfo(event, properties, null);
    }

    public void trackDeferred(Map<String, Object> properties) {
        if (this.executor == null) {
            return;
        }

        // A fresh map from TrackUtils is handed to the listener as the screen content, with
        // properties as the extras.
        Map screenContent = TrackUtils.getMap();
        this.executor.registerActivityListener(
                new ActivityPageTracker(this, screenContent, properties));
    }

    public boolean isDebugMode() {
        return Config.isDebugMode();
    }

    public void setGlobalProperties(Map<String, Object> map) {
        mConfig.setGlobalProperties(map);
    }

    public void login(String defaultName) {
        loginWithProperties(defaultName, null);
    }

    /**
     * After logout, getUserId returns "", so later traces carry no user suffix.
     */
    public void logout() {
        mConfig.setUserId(null);
        removeGlobalProperty("user_id");
    }

    public void trackScreen(Activity activity) {
        trackScreenEvent(activity, (Map<String, Object>) null);
    }

    public void setGlobalProperty(String key, Object value) {
        Map<String, Object> map = mConfig.getGlobalPropertiesMap();
        TrackUtils.putValue(map, key, value);
    }

    public void setDebugMode(boolean debug) {
        mConfig.setDebugMode(debug);
    }

    public void setTracker(Tracker tracker) {
        this.tracker = tracker;
    }

    public void track(String event) {
        trackWithProperties(event, null);
    }

    public BeeHive(Context context, Config config) {
        // Keeps the application context, so the long-lived singleton does not hold the caller's
        // context.
        this.mContext = context.getApplicationContext();
        this.mConfig = config;

        // Reads the static debug flag, which was already set when the Config was built.
        Logger2.getConfig().setTag(Config.TAG).setLogToFile(false)
                .setLogEnabled(Config.isDebugMode());

        this.executor = new LifecycleTracker();

        this.tracker = this.mConfig.getTracker();
        if (this.tracker == null) {
            // Falls back to LogManager when the config names no tracker.
            this.tracker = LogManager.get(context);
        }

        this.heartbeat = new Heartbeat();
        setup();
    }

    /**
     * Uses double-checked locking, so concurrent first calls build only one instance. Later calls
     * return that instance and ignore their arguments.
     */
    public static BeeHive create(Context context, Config config) {
        if (sInstance == null) {
            synchronized (BeeHive.class) {
                if (sInstance == null) {
                    sInstance = new BeeHive(context, config);
                }
            }
        }
        return sInstance;
    }

    public void trackEventWithInfo(String event, Map<String, Object> content, Map<String, Object> extraInfo) {
        trackEventInternal(event, content, extraInfo, true);
    }

    private void updateLastEvent(String event, Map<String, Object> info) {
        sPreviousEvent = event;
        // The time defaults to now in seconds but is replaced by the event's own "time" when it is
        // a Long. trackEventInternal stores a boxed long there, so the two normally match.
        lastEventTime = System.currentTimeMillis() / 1000;
        if (info != null) {
            Object eventTime = info.get("time");
            if (eventTime instanceof Long) {
                lastEventTime = (long) eventTime;
            }
        }
    }

    /**
     * Globals are copied first so that per-event keys never touch the shared map. extraInfo is
     * merged after user_id; event_name, project, time, ip and network_type are written after the
     * merge. The trace is added before updateLastEvent, so each event carries its predecessor
     * rather than itself.
     */
    public void trackEventInternal(String event, Map<String, Object> content, Map<String, Object> extraInfo, boolean needTrace) {
        // With the config disabled, every event is dropped. loginWithProperties still calls
        // onLogin first.
        if (!mConfig.isEnable()) {
            return;
        }

        Map<String, Object> properties = mConfig.copyGlobalProperties();

        TrackUtils.putValue(properties, "user_id", mConfig.getUserId());


        TrackUtils.mergeMaps(properties, extraInfo);

        TrackUtils.putValue(properties, "event_name", event);
        TrackUtils.putValue(properties, "project", Config.getProject());
        TrackUtils.putValue(properties, "time", System.currentTimeMillis() / 1000);
        TrackUtils.putValue(properties, "ip", TrackUtils.getIpAddress(mContext));
        TrackUtils.putValue(properties, "network_type", NetworkUtil.getNetworkType(mContext).getName());

        if (needTrace) {
            addTraceProperties(properties);
        }

        if (content != null && content.size() > 0) {
            // As in login, content is logged as a map and then sent as its JSON string.
            TrackUtils.putValue(properties, "content", content);
            Logger2.debug("track event=", TrackUtils.toJson(properties));
            TrackUtils.putValue(properties, "content", TrackUtils.toJson(content).toString());
        } else {
            Logger2.debug("track event=", TrackUtils.toJson(properties));
        }

        this.tracker.onTrack(event, properties);
        if (needTrace) {
            updateLastEvent(event, properties);
        }
    }

    public void trackNoSessionWithInfo(String event, Map<String, Object> payloads, Map<String, Object> infos) {
        trackEventInternal(event, payloads, infos, false);
    }

    /**
     * A duplicate name returns false and keeps the first record unchanged.
     */
    public boolean addTimedEvent(String event, Map<String, Object> properties, int seconds) {
        if (eventMap == null) {
            eventMap = new ConcurrentHashMap<>();
        }
        if (eventMap.containsKey(event)) {
            Logger2.error("Specified event already exists,no need to track again.");
            return false;
        }

        eventMap.put(event, UsageRecord.create(event, properties, seconds));
        return true;
    }

    public void trackScreenEvent(Activity activity, Map<String, Object> properties) {
        Map screenEvent = TrackUtils.getMap();

        // getCanonicalName returns null for anonymous or local activity classes.
        TrackUtils.putValue(screenEvent, "page_name", activity.getClass().getCanonicalName());
        TrackUtils.putValue(screenEvent, "page_title", TrackUtils.getActivityTitle(activity));

        trackNoSessionWithInfo(EventNames.VIEW_SCREEN_EVENT, properties, screenEvent);
    }

    /**
     * Returns false, and logs an error, when no record has this name.
     */
    public boolean setEventEnable(String event, boolean isEnable) {
        if (eventMap == null) {
            eventMap = new ConcurrentHashMap<>();
        }

        UsageRecord record = eventMap.get(event);
        if (record != null) {
            record.setEnable(isEnable);
            return true;
        } else {
            Logger2.error("Specified event does't exist.");
            return false;
        }
    }
}
