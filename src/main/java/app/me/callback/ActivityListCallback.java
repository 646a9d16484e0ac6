/*
 * Takes the activity-centre list response and hides the loading indicator whatever the outcome. On
 * success it puts the underway items into the first adapter and the ended items into the second.
 * On failure it shows the server message as a short toast.
 */
package app.me.callback;

import com.syritra.jgdc.business.me.ActivityCenterActivity;
import com.syritra.jgdc.business.me.adapter.ActivityCenterAdapter;
import com.syritra.jgdc.data.http.response.ActivityResponse;

import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;
import com.blankj.utilcode.util.ToastUtils;

public class ActivityListCallback extends SimpleCallback<ActivityResponse> {

    public final ActivityCenterActivity activity;

    public ActivityListCallback(ActivityCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ActivityResponse data) {
        activity.dismissLoading();
        // Indices 0 and 1 are both read below, so with fewer than two adapters the response is
        // dropped instead of indexing past the list.
        if (ActivityCenterActivity.getAdapters(activity).size() < 2){
            return;
        }
        // A null section leaves that adapter's current data as it is.
        if (data.getUnderway() != null){
            ((ActivityCenterAdapter) ActivityCenterActivity.getAdapters(activity).get(0)).setNewData(data.getUnderway());
        }
        if (data.getEnded() != null){
            ((ActivityCenterAdapter) ActivityCenterActivity.getAdapters(activity).get(1)).setNewData(data.getEnded());
        }
    }

    @Override
    public void onFailure(ApiException e) {
        activity.dismissLoading();
        ToastUtils.showShort(e.getMsg());
    }
}
