/*
 * Timer task for Heartbeat. Each run gives the listener the current counter value and then
 * increments it, so ticks read 0, 1, 2 and so on.
 */
package app.beehive;

import java.util.TimerTask;

public class HeartbeatTask extends TimerTask {
    public final Heartbeat heartbeat;
    public final Heartbeat.TickListener listener;

    public HeartbeatTask(Heartbeat heartbeat, Heartbeat.TickListener listener) {
        this.heartbeat = heartbeat;
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.onTick(this.heartbeat.tickCounter.getAndIncrement());
    }
}
