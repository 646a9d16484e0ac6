package e.n.a.a.core;

import android.os.Handler;
import android.os.Message;

/**
 * Any message, whatever its what value, dismisses the DialogQueue's current popup.
 */
public class ContentMessageHandler extends Handler {

    private final DialogQueue queue;

    public ContentMessageHandler(DialogQueue queue) {
        // The no-argument Handler binds to the creating thread's Looper, so build it on a looper
        // thread.
        super();
        this.queue = queue;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        DialogQueue.getCurrentPopup(queue).getContent().dismiss();
    }
}
