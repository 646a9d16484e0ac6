/*
 * Drives a fixed-rate timer that fires once a second after a one-second delay, passing a counter
 * that starts at zero. stop cancels and drops the timer, so start must come first.
 */
package app.beehive;

import java.util.Timer;
import java.util.concurrent.atomic.AtomicLong;

public class Heartbeat {
    private static final long DEFAULT_INITIAL_DELAY = 1000;
    public AtomicLong tickCounter = new AtomicLong(0);
    public Timer timer;

    interface TickListener {
        void onTick(long tick);
    }

    public void stop() {
        this.timer.purge();
        this.timer.cancel();
        this.timer = null;
    }

    public void start(TickListener tickListener) {
        this.timer = new Timer("Beehive heartbeat timer");
        this.timer.scheduleAtFixedRate(new HeartbeatTask(this, tickListener), DEFAULT_INITIAL_DELAY, 1000);
    }
}
