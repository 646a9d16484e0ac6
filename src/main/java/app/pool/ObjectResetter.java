package app.pool;

import android.support.annotation.NonNull;

/**
 * A {@link Pools.Resetter} that does nothing.
 */
public class ObjectResetter implements Pools.Resetter<Object> {
    /**
     * Leaves the object untouched, so any state it holds is kept when it is reused.
     */
    @Override
    public void reset(@NonNull Object object) {
        // Do nothing.
    }
}
