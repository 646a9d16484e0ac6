/*
 * Dialog listener whose positive button routes the user by payment state and a stored preference
 * flag.
 */
package app.listeners;

import com.syritra.jgdc.business.MainActivity;
import com.syritra.jgdc.business.me.MeFlutterActivity;

import app.dialog2.CommonDialog;
import app.common2.PayUtils;
import com.blankj.utilcode.util.ActivityUtils;

public class NotificationSettingListener extends CommonDialog.SimpleDialogListener {

    public final MainActivity activity;

    public NotificationSettingListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive(CommonDialog dialog) {
        // Unpaid users go to the pay page. Paid users open the remind intent only while the
        // "notificationSetting" preference is false, and otherwise nothing happens.
        if (!PayUtils.isPaid()) {
            PayUtils.openPayPage();
        } else {
            if (!MainActivity.getPrefs(activity).getBoolean("notificationSetting")) {
                ActivityUtils.startActivity(MeFlutterActivity.createEveryDayRemindIntent(activity));
            }
        }
    }
}
