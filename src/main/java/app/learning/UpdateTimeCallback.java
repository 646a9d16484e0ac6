/*
 * Handles the update-time response and tracks a "study_update_time" event either way. Success
 * saves the result in the repo, notifies the listener and tracks success true. Failure asks the
 * repo to refresh with an UpdateTimeRetryCallback, logs the error, and tracks success false with
 * the code, message and cause.
 */
package app.learning;

import com.syritra.jgdc.data.bean.UpdateTimeBean;

import app.analytics.EventTracker;
import base.common.library.http.exception.ApiException;
import e.d.a.http.SimpleCallback;
import com.blankj.utilcode.util.LogUtils;

import java.util.HashMap;

public class UpdateTimeCallback extends SimpleCallback<UpdateTimeBean> {

    public final LearningController controller;
    /**
     * The map passed in is changed by both outcomes before tracking, so the caller's map gains
     * these keys.
     */
    public final HashMap params;

    public UpdateTimeCallback(LearningController controller, HashMap params) {
        this.controller = controller;
        this.params = params;
    }

    @Override
    public void onSuccess(UpdateTimeBean data) {
        LearningController.getRepo(controller).saveUpdateTime(data);
        if (LearningController.getListener(controller) != null) {
            LearningController.getListener(controller).onTimeUpdated(data);
        }
        params.put("success", true);
        EventTracker.getInstance().trackEvent("study_update_time", params);
    }

    @Override
    public void onFailure(ApiException e) {
        // The retry only saves and notifies; it tracks no event of its own.
        LearningController.getRepo(controller).refreshUpdateTime(new UpdateTimeRetryCallback(this));
        LogUtils.e(e.getMsg());
        params.put("success", false);
        params.put("code", e.getCode());
        params.put("message", e.getMsg());
        params.put("cause", e.getCause());
        EventTracker.getInstance().trackEvent("study_update_time", params);
    }
}
