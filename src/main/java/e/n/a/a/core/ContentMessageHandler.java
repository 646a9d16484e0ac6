package e.n.a.a.core;

import android.os.Handler;
import android.os.Message;

/**
 * Any message, whatever its what value, dismisses the QueueManager's current popup.
 */
public class ContentMessageHandler extends Handler {

    private final QueueManager queue;

    public ContentMessageHandler(QueueManager queue) {
        // The no-argument Handler binds to the creating thread's Looper, so build it on a looper
        // thread.
        super();
        this.queue = queue;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        QueueManager.getCurrentPopup(queue).getContent().dismiss();
    }
}
