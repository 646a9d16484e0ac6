/*
 * Refreshes the plan-complete tip on ReadingLearningActivity once the subscription request ends,
 * whether it succeeds or fails.
 */
package app.reading.listener;

import com.syritra.jgdc.business.reading.activity.ReadingLearningActivity;
import com.syritra.jgdc.data.bean.reading.ReadingSubscriptionBean;

import base.common.library.http.exception.ApiException;
import e.d.a.http.SimpleCallback;

public class ReadingLearningSubscriptionCallback extends SimpleCallback<ReadingSubscriptionBean> {

    public final ReadingLearningActivity activity;

    public ReadingLearningSubscriptionCallback(ReadingLearningActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ReadingSubscriptionBean bean) {
        // The returned bean is not read, so success and failure take the same path.
        ReadingLearningActivity.refreshPlanCompleteTip(this.activity);
    }

    @Override
    public void onFailure(ApiException e) {
        ReadingLearningActivity.refreshPlanCompleteTip(this.activity);
    }
}
