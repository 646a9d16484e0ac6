package app.pool;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * A {@link Pools.Factory} implementation that creates an ArrayList.
 */
public class ArrayListFactory implements Pools.Factory {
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
