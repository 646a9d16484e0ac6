package app.pool;

import android.support.annotation.NonNull;

/**
 * A guard for tracking the status of released objects.
 */
public abstract class ReleaseGuard {
    /**
     * If set then the guard is in debug mode.
     */
    public static final boolean DEBUG = false;
    
    /**
     * Creates an instance of {@link ReleaseGuard}.
     *
     * @return a new instance.
     */
    @NonNull
    public static ReleaseGuard newInstance() {
        // DEBUG is a compile-time constant, so every guard is the same subclass. The debug variant
        // allocates an exception on each release to keep its stack trace.
        return DEBUG ? new ThrowingReleaseGuard() : new FlagReleaseGuard();
    }
    
    /**
     * Instances should be obtained through {@link #newInstance()}.
     */
    public ReleaseGuard() {
    }
    
    /**
     * Throws an exception if the associated object has been released.
     */
    public abstract void checkNotReleased();
    
    /**
     * Sets whether or not the object is released.
     *
     * @param released
     *     Whether or not the object is released.
     */
    public abstract void setReleased(boolean released);
    
    /**
     * Implementation of {@link ReleaseGuard} with no debugging enabled.
     */
    private static class FlagReleaseGuard extends ReleaseGuard {
        /**
         * If {@code true} then the associated object is considered to be released.
         */
        public volatile boolean released;
        
        public FlagReleaseGuard() {
            super();
        }
        
        /**
         * Throws only after setReleased(true), until a later setReleased(false) clears the flag.
         */
        @Override
        public void checkNotReleased() {
            // The field is volatile, so a release written on one thread is seen by checks on other
            // threads. The check and the caller's next use are still two separate steps.
            if (released) {
                throw new IllegalStateException("Already released");
            }
        }
        
        @Override
        public void setReleased(boolean released) {
            this.released = released;
        }
    }
    
    /**
     * Implementation of {@link ReleaseGuard} with debugging enabled.
     */
    private static class ThrowingReleaseGuard extends ReleaseGuard {
        /**
         * If this is non-{@code null} then the associated object is considered to be released, and
         * the field is set to an exception containing a stacktrace representation of when the object
         * was last released.
         */
        public volatile RuntimeException releaseException;
        
        public ThrowingReleaseGuard() {
            super();
        }
        
        @Override
        public void checkNotReleased() {
            // The stored exception becomes the cause, so the failure trace also shows where the
            // release happened.
            if (releaseException != null) {
                throw new IllegalStateException("Already released", releaseException);
            }
        }
        
        @Override
        public void setReleased(boolean released) {
            if (released) {
                // Created here so that its stack trace records the releasing call. A repeated
                // release replaces it with the latest one.
                releaseException = new RuntimeException("Released");
            } else {
                releaseException = null;
            }
        }
    }
}
