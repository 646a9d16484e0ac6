/*
 * Measures foreground time under the "use_app_time" event: entering the foreground enables that
 * event, and going to the background reports its recorded interval_time through BeeHive without a
 * session, then disables it.
 */
package app.beehive;

import java.util.Map;

import app.beehive.log.Logger2;

public class ForegroundUsageListener implements LifecycleTracker.ForegroundListener {

    public final BeeHive beeHive;

    public ForegroundUsageListener(BeeHive beeHive) {
        this.beeHive = beeHive;
    }

    @Override
    public void onForegroundChanged(boolean foreground) {
        Logger2.log(foreground ? "切换到前台" : "切换到后台");
        if (foreground) {
            beeHive.setEventEnable("use_app_time", true);
        } else {
            // With no record for the event yet, nothing is reported, but the event is still
            // disabled.
            UsageRecord record = BeeHive.getEventMap().get("use_app_time");
            if (record != null) {
                Map<String, Object> info = TrackUtils.mapOf("interval_time",
                            record.getIntervalTime());
                beeHive.trackNoSession("use_app_time", info);
            }
            beeHive.setEventEnable("use_app_time", false);
        }
    }
}
