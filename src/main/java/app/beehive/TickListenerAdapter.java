package app.beehive;

import timer.TickListener;

public class TickListenerAdapter implements TickListener {

    public final BeeHive beeHive;

    public TickListenerAdapter(BeeHive beeHive) {
        this.beeHive = beeHive;
    }

    /**
     * The tick time is ignored; each tick just calls handleTick.
     */
    @Override
    public void onTick(long time) {
        BeeHive.handleTick(beeHive);
    }
}
