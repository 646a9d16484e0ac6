/*
 * Click listener that calls onRapidClick only after CLICKCOUNT clicks fall within DURATION
 * seconds, keeping the latest click times in a sliding array.
 */
package app.common2;

import android.os.SystemClock;
import android.view.View;

/**
 * 只有在DURATION秒内连续点击CLICKCOUNT次才会触发
 */
public abstract class RapidClickListener implements View.OnClickListener {

    public long DURATION;
    public int CLICKCOUNT;
    public long[] clickTimestamps;

    public RapidClickListener() {
        // Defaults to 5 clicks within 3 seconds.
        this(5, 3L);
    }

    public RapidClickListener(int times, long delay) {
        this.CLICKCOUNT = times;
        this.DURATION = delay;
        initialize();

    }

    private void initialize() {
        clickTimestamps = new long[CLICKCOUNT];
    }

    @Override
    public void onClick(View view) {
        System.arraycopy(clickTimestamps, 1, clickTimestamps, 0, clickTimestamps.length - 1);

        clickTimestamps[clickTimestamps.length - 1] = SystemClock.uptimeMillis();
        // Fires when the oldest of the last CLICKCOUNT clicks lies within DURATION*1000 ms of now;
        // initialize() then zeroes the window, so another full run of clicks is needed.
        if (clickTimestamps[0] >= SystemClock.uptimeMillis() - DURATION * 1000) {
            onRapidClick(view);
            initialize();
        }
    }

    public abstract void onRapidClick(View v);
}
