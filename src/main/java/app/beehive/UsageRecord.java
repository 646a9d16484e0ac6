package app.beehive;

import java.util.Map;

/**
 * A timed event: sent again each time its period (in seconds) has passed while it is enabled. The
 * heartbeat asks shouldTrack() every second, and onTracked() starts the next period.
 */
public class UsageRecord {

    public String eventName;
    public Map<String, Object> properties;
    public int periodSeconds;
    public boolean enable = true;
    public int trackCount;
    public long lastTrackMillis;

    public static UsageRecord create(String event, Map<String, Object> properties, int seconds) {
        UsageRecord record = new UsageRecord();
        record.eventName = event;
        record.properties = properties;
        record.periodSeconds = seconds;
        record.lastTrackMillis = System.currentTimeMillis();
        return record;
    }

    public boolean shouldTrack() {
        return enable && periodSeconds > 0 && getIntervalTime() >= periodSeconds;
    }

    public void onTracked() {
        trackCount++;
        lastTrackMillis = System.currentTimeMillis();
    }

    /**
     * Seconds since the last send (or since the record was made).
     */
    public long getIntervalTime() {
        return (System.currentTimeMillis() - lastTrackMillis) / 1000;
    }

    public String getEventName() {
        return eventName;
    }

    public Map<String, Object> getProperties() {
        return properties;
    }

    public int getTrackCount() {
        return trackCount;
    }

    /**
     * Turning a record back on starts a new period.
     */
    public void setEnable(boolean enable) {
        if (enable && !this.enable) {
            lastTrackMillis = System.currentTimeMillis();
        }
        this.enable = enable;
    }
}
