package app.beehive;

import app.beehive.Heartbeat.TickListener;

public class TickListenerAdapter implements TickListener {

    public final BeeHive beeHive;

    public TickListenerAdapter(BeeHive beeHive) {
        this.beeHive = beeHive;
    }

    /**
     * The tick time is ignored; each tick just calls flushPendingEvents.
     */
    @Override
    public void onTick(long time) {
        BeeHive.flushPendingEvents(beeHive);
    }
}
