/*
 * Reacts to the calendar permission request made for the Flutter screen. On grant it shows the
 * agenda time dialog and hands the pending channel result to that dialog's listener. On denial it
 * prompts the user and answers with the stored time.
 */
package app.me.callback;

import com.syritra.jgdc.business.me.AgendaTimeDialog;
import com.syritra.jgdc.business.me.MeFlutterActivity;

import app.common2.CalendarHelper;
import app.velterel.route.channel.ChannelHelper;

import com.blankj.utilcode.util.ToastUtils;

import io.flutter.plugin.common.MethodChannel;

public class MeFlutterPermissionCallback implements CalendarHelper.PermissionCallback {

    public final MeFlutterActivity activity;
    public final MethodChannel.Result result;

    public MeFlutterPermissionCallback(MeFlutterActivity activity, MethodChannel.Result result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void onGranted() {
        // The dialog is built once per activity, so the stored agendaTime seeds it only on first
        // creation and later grants reuse it.
        if (MeFlutterActivity.getAgendaTimeDialog(activity) == null) {
            MeFlutterActivity.setAgendaTimeDialog(activity, AgendaTimeDialog.newInstance(
                    MeFlutterActivity.getUserPrefs(activity).getString("agendaTime")));
        }
        // The listener is replaced on every grant, so the dialog reports to the newest channel
        // result.
        MeFlutterActivity.getAgendaTimeDialog(activity).setOnAgendaTimeListener(new AgendaTimeListener(this));
        MeFlutterActivity.getAgendaTimeDialog(activity).show3(activity.getSupportFragmentManager());
    }

    @Override
    public void onDenied() {
        ToastUtils.showShort("请授权");
        // Denial still answers success, wrapping the stored agendaTime through toSuccessJson.
        ChannelHelper.replySuccess(result, ChannelHelper.toSuccessJson(
                MeFlutterActivity.getUserPrefs(activity).getString("agendaTime")));
    }
}
