/*
 * Registers lifecycle hooks that keep WordsApp.mActivities ordered so that the most recently
 * created activity is last, and that maintain two counters in WordsApp. The start count goes up on
 * create and down on destroy, and the stop count goes up on start and down on stop. When these
 * counters cross zero, the hooks send destroy, foreground and background events through
 * EventTracker.
 */
package app.entry;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.syritra.jgdc.WordsApp;

import app.analytics.EventTracker;

public class AppActivityCallbacks implements Application.ActivityLifecycleCallbacks {

    private final WordsApp app;

    public AppActivityCallbacks(WordsApp app) {
        this.app = app;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        WordsApp.incrementStartCount(app);
        if (!WordsApp.mActivities.contains(activity)) {
            WordsApp.mActivities.addLast(activity);
        } else if (!WordsApp.mActivities.getLast().equals(activity)) {
            //将该activity移到集合末尾
            WordsApp.mActivities.remove(activity);
            WordsApp.mActivities.addLast(activity);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        WordsApp.decrementStartCount(app);

        // A count of zero or less after the decrement means the last created activity has been
        // destroyed.
        if (WordsApp.getStartCount(app) <= 0) {
            EventTracker.getInstance().track("destroy_app_v1");
        }

        WordsApp.mActivities.remove(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        WordsApp.decrementStopCount(app);

        if (WordsApp.getStopCount(app) <= 0) {
            EventTracker.getInstance().track("background_app_v1");
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The check runs before the increment, so only the first start from a count of zero
        // reports foreground; for example, starting B while A is started sees 1 and reports
        // nothing.
        if (WordsApp.getStopCount(app) == 0) {
            EventTracker.getInstance().track("foreground_app_v1");
        }

        WordsApp.incrementStopCount(app);
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }
}
