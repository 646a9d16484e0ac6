package app.ui.dialog;

import android.app.AlertDialog;
import app.util.ResourceUtils;

/**
 * Update the dialog box.
 *
 */
public class UpdateDialog extends AbstractDialog {

    /**
     * Runs during construction, so ResourceUtils.setContext must be called before any UpdateDialog
     * is created.
     */
    public String appName = ResourceUtils.getString("c_buoycircle_appmarket_name");

    /**
     * Change the default app name parameter.
     *
     * @param appName app name parameter
     */
    public void setAppName(String appName) {
        this.appName = appName;
    }

    /**
     * Create an AlertDialog object (version update).
     *
     * @return AlertDialog object (version update)
     */
    @Override
    public AlertDialog createDialog() {
        int messageId = ResourceUtils.getStringId("c_buoycircle_update_message_new");
        int butOkId = ResourceUtils.getStringId("c_buoycircle_install");

        AlertDialog.Builder builder = new AlertDialog.Builder(
            getActivity(), getDialogTheme());
        // appName fills the message's format argument. setAppName only takes effect if it is
        // called before show().
        String message = getActivity().getString(messageId, this.appName);
        builder.setMessage(message);
        builder.setPositiveButton(butOkId, new UpdateConfirmListener(this));
        // The negative button goes through cancel(), so it is reported the same way as the back
        // key.
        builder.setNegativeButton(
            ResourceUtils.getStringId("c_buoycircle_cancel"), new UpdateCancelListener(this));
        return builder.create();
    }
}
