package app.pool;

import android.support.annotation.NonNull;

import com.bumptech.glide.util.pool.FactoryPools;

import java.util.ArrayList;
import java.util.List;

/**
 * A {@link Pools.Factory} implementation that creates an ArrayList.
 */
public class ArrayListFactory implements FactoryPools.Factory {
    /**
     * Raw List type, so callers get an untyped list; hence the unchecked suppression.
     */
    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public List create() {
        return new ArrayList();
    }
}
