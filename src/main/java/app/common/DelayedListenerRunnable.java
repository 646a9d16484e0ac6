/*
 * Runs on the shared permission handler after a short delay and reports a grant to the stored
 * listener.
 */
package app.common;

public class DelayedListenerRunnable implements Runnable {
    public final PermissionResultHandler handler;

    public DelayedListenerRunnable(PermissionResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        // A null listener is skipped, so nothing is called.
        if (handler.listener != null) {
            handler.listener.onGranted();
        }
    }
}
