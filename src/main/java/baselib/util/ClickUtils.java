package baselib.util;

import android.os.SystemClock;

/**
 * The base library's guard against double taps.
 */
public final class ClickUtils {

    public static final long MIN_CLICK_INTERVAL = 500;

    private static long lastClickTime;

    private ClickUtils() {
    }

    /**
     * True when this call comes within MIN_CLICK_INTERVAL ms of the previous one, which should then
     * be ignored.
     */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = lastClickTime != 0 && now - lastClickTime < MIN_CLICK_INTERVAL;
        lastClickTime = now;
        return fast;
    }
}
