package app.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import app.log.BuoyLogger;
import app.ui.callback.DialogCallback;

/**
 * Abstract class of Buoy dialog.
 *
 */
public abstract class AbstractDialog {
    public static final String TAG = "AbstractDialog";
    public DialogCallback callback;
    public AlertDialog mDialog;

    public abstract AlertDialog createDialog();

    /**
     * Display the dialog box.
     *
     * @param callback Callback Interface
     */
    public void show(DialogCallback callback) {
        // Stored before the check because getActivity() reads the activity through this callback;
        // moving the check earlier would make it always fail.
        this.callback = callback;
        if (getActivity() == null || getActivity().isFinishing()) {
            BuoyLogger.e(TAG, "In show, The activity is null or finishing.");
            // Nothing is created here, so mDialog keeps its previous value, which is null if the
            // dialog was never shown.
            return;
        }

        mDialog = createDialog();
        // Set after createDialog() so subclasses cannot turn on outside-tap cancel. This listener
        // also replaces any cancel listener a subclass set.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setOnCancelListener(new DialogCancelListener(this));
        mDialog.show();
    }

    /**
     * Cancel the dialog.
     */
    public void cancel() {
        // cancel() and dismiss() do nothing before a dialog has been created. Only cancel() leads
        // to onCancelled.
        if (mDialog != null) {
            mDialog.cancel();
        }
    }

    /**
     * Dismiss the dialog.
     */
    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    /**
     * Obtain the activity.
     *
     * @return Activity object that calls the dialog.
     */
    public Activity getActivity() {
        return callback != null ? callback.getActivity() : null;
    }

    /**
     * Process the cancel event.
     */
    public void notifyCancelled() {
        if (callback != null) {
            callback.onCancelled(this);
        }
    }

    /**
     * Process the confirm event.
     */
    public void notifyConfirmed() {
        if (callback != null) {
            callback.onConfirmed(this);
        }
    }

    /**
     * Obtain the theme of the current device.
     *
     * @return Dialog theme of the current device
     */
    public int getDialogTheme() {
        // Theme 0 is used only when the named system theme resource exists and the API level is 16
        // or higher. Otherwise theme 3 is used.
        int theme = 3;
        if (getEmuiThemeId(getActivity()) != 0 && Build.VERSION.SDK_INT >= 16) {
            theme = 0;
        }

        return theme;
    }

    /**
     * Obtain the theme ID of the current device system.
     *
     * @param context Context
     * @return Theme ID of the current device system
     */
    public static int getEmuiThemeId(Context context) {
        if (context == null) {
            // A null context, or a missing resource, gives 0.
            return 0;
        }

        return context.getResources().getIdentifier("androidhwext:style/Theme.Emui", null, null);
    }
}
