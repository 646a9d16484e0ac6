/*
 * Records a screen view for each activity as it is created. On an ON_CREATE event it writes the
 * activity's page name and title into the attributes map and reports a "view_screen" event through
 * BeeHive without a session; other lifecycle events are ignored.
 */
package app.beehive;

import android.app.Activity;

import java.util.Map;

import android.arch.lifecycle.Lifecycle;

public class ActivityPageTracker implements LifecycleTracker.ActivityListener {

    public final BeeHive beeHive;

    public final Map attributes;

    public final Map pageProperties;

    public ActivityPageTracker(BeeHive tracker, Map attributes, Map pageProperties) {
        this.beeHive = tracker;
        this.attributes = attributes;
        this.pageProperties = pageProperties;
    }

    @Override
    public void onActivityEvent(Activity activity, Lifecycle.Event lifecycleEvent) {
        if (lifecycleEvent != Lifecycle.Event.ON_CREATE) {
            return;
        }
        // The same attributes map is overwritten for each activity, so after two creations it
        // holds only the second page's values; getCanonicalName returns null for anonymous or
        // local activity classes.
        TrackUtils.putAttribute(attributes, "page_name", activity.getClass().getCanonicalName());
        TrackUtils.putAttribute(attributes, "page_title", TrackUtils.getPageTitle(activity));
        beeHive.trackNoSessionWithInfo("view_screen", pageProperties, attributes);
    }
}
