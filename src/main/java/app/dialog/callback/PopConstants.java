package app.dialog.callback;

/**
 * When a queued popup goes away: by the user (default), or by itself after its max show time.
 */
public final class PopConstants {

    public static final int CANCEL_TYPE_DEFAULT = 0;
    public static final int CANCEL_TYPE_TIMED = 1;

    private PopConstants() {
    }
}
