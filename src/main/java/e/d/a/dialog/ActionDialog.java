package e.d.a.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 确认弹框: a title, a message and up to two buttons. The callback hears which button closed it
 * (true for positive); closing it any other way calls nothing.
 */
public class ActionDialog extends AlertDialog {

    public Callback mCallback;

    public interface Callback {
        void onResult(ActionDialog dialog, boolean positive);
    }

    public ActionDialog(Context context) {
        super(context);
    }

    public ActionDialog setTitle(String title) {
        super.setTitle(title);
        return this;
    }

    public ActionDialog setContent(String content) {
        setMessage(content);
        return this;
    }

    public ActionDialog setPositiveText(String text) {
        setButton(BUTTON_POSITIVE, text, this::onButton);
        return this;
    }

    public ActionDialog setNegativeText(String text) {
        setButton(BUTTON_NEGATIVE, text, this::onButton);
        return this;
    }

    public ActionDialog setCallback(Callback callback) {
        this.mCallback = callback;
        return this;
    }

    private void onButton(DialogInterface dialog, int which) {
        if (mCallback != null) {
            mCallback.onResult(this, which == BUTTON_POSITIVE);
        }
    }
}
