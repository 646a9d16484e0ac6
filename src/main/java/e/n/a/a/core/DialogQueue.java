package e.n.a.a.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import app.dialog.callback.PopConstants;
import app.dialog.pop.layer.util.PopLogger;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.WeakHashMap;

/**
 * One popup queue per screen (keyed by its Context). Popups wait ordered by priority, highest
 * first, and are shown one at a time: showNext shows the head unless a popup is still on screen,
 * and a closed popup (onPopDismissed) lets the next one in. A popup whose popId is already queued
 * or showing is not added twice. Begin and end dates are in seconds.
 */
public class DialogQueue {

    private static final Map<Context, DialogQueue> QUEUES = new WeakHashMap<>();
    private static final Map<Long, Integer> SHOW_COUNTS = new HashMap<>();
    private static DialogQueue lastQueue;

    private final PriorityQueue<Popup> queue = new PriorityQueue<>(11, Collections.reverseOrder());
    private final Handler handler = new ContentHandler(this);
    private Popup currentPopup;

    public static synchronized DialogQueue getInstance(Context context) {
        // A destroyed screen's queue is dropped: its waiting popups hold the screen, so the weak
        // key alone would never let it go.
        Iterator<Map.Entry<Context, DialogQueue>> it = QUEUES.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Context, DialogQueue> entry = it.next();
            if (entry.getKey() instanceof Activity && ((Activity) entry.getKey()).isDestroyed()) {
                if (entry.getValue() == lastQueue) {
                    lastQueue = null;
                }
                it.remove();
            }
        }
        // A null context (a fragment already detached) gets the queue used last.
        if (context == null) {
            if (lastQueue == null) {
                lastQueue = new DialogQueue();
            }
            return lastQueue;
        }
        DialogQueue dialogQueue = QUEUES.get(context);
        if (dialogQueue == null) {
            dialogQueue = new DialogQueue();
            QUEUES.put(context, dialogQueue);
        }
        lastQueue = dialogQueue;
        return dialogQueue;
    }

    public static Popup getCurrentPopup(DialogQueue queue) {
        return queue.currentPopup;
    }

    public static Handler getHandler(DialogQueue queue) {
        return queue.handler;
    }

    public synchronized void enqueue(Popup popup) {
        if (popup == null || popup.getContent() == null) {
            return;
        }
        if (currentPopup != null && currentPopup.getPopId() == popup.getPopId() && isShowing(currentPopup)) {
            return;
        }
        for (Popup waiting : queue) {
            if (waiting.getPopId() == popup.getPopId()) {
                return;
            }
        }
        queue.offer(popup);
    }

    public synchronized boolean isFirst(Popup popup) {
        return queue.peek() == popup;
    }

    public synchronized void showNext() {
        if (currentPopup != null && isShowing(currentPopup)) {
            return;
        }
        currentPopup = null;
        long now = System.currentTimeMillis() / 1000;
        Popup next;
        while ((next = queue.poll()) != null) {
            Integer shown = SHOW_COUNTS.get(next.getPopId());
            int count = shown == null ? 0 : shown;
            if (now < next.getBeginDate() || now > next.getEndDate() || count >= next.getMaxShowCount()) {
                PopLogger.log("skip " + next);
                continue;
            }
            currentPopup = next;
            SHOW_COUNTS.put(next.getPopId(), count + 1);
            PopLogger.log("show " + next);
            next.getContent().show();
            if (next.getCancelType() == PopConstants.CANCEL_TYPE_TIMED) {
                new Thread(new WaitRunnable(this, next.getMaxShowTimeLength() * 1000L)).start();
            }
            return;
        }
    }

    public void onPopDismissed() {
        synchronized (this) {
            currentPopup = null;
        }
        showNext();
    }

    private static boolean isShowing(Popup popup) {
        return popup.getContent() != null && popup.getContent().isShowing();
    }
}
