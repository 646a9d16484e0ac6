package app.pool;

import android.support.annotation.NonNull;

import com.bumptech.glide.util.pool.FactoryPools;

import java.util.List;

/**
 * A {@link Pools.Resetter} implementation that resets
 * {@link List} objects by clearing them.
 */
public class ListResetter implements FactoryPools.Resetter<List> {
    @Override
    public void reset(@NonNull List object) {
        // Removes every element while keeping the same list instance for the next user.
        object.clear();
    }
}
