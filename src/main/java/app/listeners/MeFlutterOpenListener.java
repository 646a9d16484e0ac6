/*
 * Dialog listener whose positive button starts the intent from
 * MeFlutterActivity.createEveryDayRemindIntent for the main activity. Other buttons keep the base
 * listener's behaviour.
 */
package app.listeners;

import com.syritra.jgdc.business.MainActivity;
import com.syritra.jgdc.business.me.MeFlutterActivity;

import app.dialog2.CommonDialog;
import com.blankj.utilcode.util.ActivityUtils;

public class MeFlutterOpenListener extends CommonDialog.SimpleDialogListener {

    public final MainActivity activity;

    public MeFlutterOpenListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive(CommonDialog dialog) {
        ActivityUtils.startActivity(MeFlutterActivity.createEveryDayRemindIntent(activity));
    }
}
