/*
 * Receives the main screen's activity-control result, a pair of dialog data and control data, and
 * hands each present part of the control data to a static MainActivity hook for the stored
 * activity. Whether the request succeeds or fails, it ends by passing dialog data to
 * callDialogResponse and then posting the string event "getActivityControlEnd" on the default
 * EventBus. On failure that dialog data is null.
 */
package app.listeners;

import android.util.Pair;

import com.syritra.jgdc.business.MainActivity;
import com.syritra.jgdc.data.bean.ActivityControlBean;
import com.syritra.jgdc.data.http.response.DialogResponse;

import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;

import org.greenrobot.eventbus.EventBus;

public class ActivityControlCallback extends SimpleCallback<Pair<DialogResponse, ActivityControlBean>> {

    public final MainActivity activity;

    public ActivityControlCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Pair<DialogResponse, ActivityControlBean> responsePair) {
        // A null pair returns at once, so neither the dialog hook nor the end event runs for it.
        if (responsePair == null) {
            return;
        }
        // Each part is checked on its own. The popover and sticky lists must also be non-empty,
        // while the other three parts only need to be present.
        if (responsePair.second != null) {
            if (responsePair.second.getPopover() != null && responsePair.second.getPopover().size() > 0) {
                MainActivity.callActivityPopups(activity, responsePair.second.getPopover());
            }
            if (responsePair.second.getSticky() != null && responsePair.second.getSticky().size() > 0) {
                MainActivity.callStickyIcons(activity, responsePair.second.getSticky());
            }
            if (responsePair.second.getInviteForCash() != null) {
                MainActivity.callInviteControl(activity, responsePair.second.getInviteForCash());
            }
            if (responsePair.second.getCollege() != null) {
                MainActivity.callCollegeControl(activity, responsePair.second.getCollege());
            }
            if (responsePair.second.getBannerTop() != null) {
                MainActivity.triggerSetupOpenClassButton(activity);
            }
        }
        MainActivity.callDialogResponse(activity, responsePair.first);
        EventBus.getDefault().post("getActivityControlEnd");
    }

    @Override
    public void onFailure(ApiException e) {
        MainActivity.callDialogResponse(activity, null);
        EventBus.getDefault().post("getActivityControlEnd");
    }
}
