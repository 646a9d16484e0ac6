/*
 * Handles the retry that follows a failed update-time call. Success saves and notifies through the
 * first callback's controller, but tracks no event. Failure uses SimpleCallback's default
 * handling.
 */
package app.learning;

import com.syritra.jgdc.data.bean.UpdateTimeBean;

import e.d.a.http.SimpleCallback;

public class UpdateTimeRetryCallback extends SimpleCallback<UpdateTimeBean> {

    public final UpdateTimeCallback outer;

    public UpdateTimeRetryCallback(UpdateTimeCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onSuccess(UpdateTimeBean data) {
        LearningController.getRepo(outer.controller).saveUpdateTime(data);
        if (LearningController.getListener(outer.controller) != null) {
            LearningController.getListener(outer.controller).onTimeUpdated(data);
        }
    }
}
