/*
 * Dialog listener whose positive button opens the device's notification settings through PayUtils;
 * the other buttons keep SimpleDialogListener's handling.
 */
package app.purchase;

import app.dialog2.CommonDialog;
import app.common2.PayUtils;

public class NotificationPermissionListener extends CommonDialog.SimpleDialogListener {

    public final PayResultNotifyListener payListener;

    public NotificationPermissionListener(PayResultNotifyListener payListener) {
        this.payListener = payListener;
    }

    @Override
    public void onPositive(CommonDialog dialog) {
        PayUtils.openNotificationSettings();
    }
}
