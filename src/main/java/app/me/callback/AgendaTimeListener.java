/*
 * Forwards the reminder time dialog's choices to the Flutter screen. A picked time is scheduled
 * and closing the reminder cancels it, each using the activity and the pending channel result held
 * by the permission callback that created this listener.
 */
package app.me.callback;

import com.syritra.jgdc.business.me.AgendaTimeDialog;
import com.syritra.jgdc.business.me.MeFlutterActivity;

public class AgendaTimeListener implements AgendaTimeDialog.OnAgendaTimeListener {
    public final MeFlutterPermissionCallback permissionCallback;

    public AgendaTimeListener(MeFlutterPermissionCallback permissionCallback) {
        this.permissionCallback = permissionCallback;
    }

    @Override
    public void onTimeSelected(int id, String title, int hour, int minute) {
        MeFlutterActivity.scheduleReminderFromChannel(permissionCallback.activity,
                permissionCallback.result, id, title, hour, minute);
    }

    @Override
    public void onCloseReminder() {
        MeFlutterActivity.cancelReminderFromChannel(permissionCallback.activity, permissionCallback.result);
    }
}
