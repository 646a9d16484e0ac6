package e.n.a.a.core;

/**
 * Blocks whichever thread runs it for delayMillis, then asks the DialogQueue handler to dismiss
 * the current popup.
 */
public class WaitTaskRunnable implements Runnable {
    private final DialogQueue queue;
    private final long delayMillis;

    public WaitTaskRunnable(DialogQueue queue, long delayMillis) {
        this.queue = queue;
        this.delayMillis = delayMillis;
    }

    @Override
    public void run() {
        long startTime = System.currentTimeMillis();
        // A zero or negative delay skips the loop and sends at once.
        while (System.currentTimeMillis() - startTime < delayMillis) {
            // Keep checking until the delay time has passed
        }
        DialogQueue.getHandler(queue).sendEmptyMessage(0);
    }
}
