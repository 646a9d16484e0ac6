package app.pool;

import android.support.annotation.NonNull;

import com.bumptech.glide.util.pool.FactoryPools;

/**
 * A {@link Pools.Resetter} that does nothing.
 */
public class ObjectResetter implements FactoryPools.Resetter<Object> {
    /**
     * Leaves the object untouched, so any state it holds is kept when it is reused.
     */
    @Override
    public void reset(@NonNull Object object) {
        // Do nothing.
    }
}
