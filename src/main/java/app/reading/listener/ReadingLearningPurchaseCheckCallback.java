/*
 * Checks the subscription reply and tells ReadingLearningActivity about a subscription only when
 * the bean is non-null and its type is 1.
 */
package app.reading.listener;

import com.syritra.jgdc.business.reading.activity.ReadingLearningActivity;
import com.syritra.jgdc.data.bean.reading.ReadingSubscriptionBean;

import e.d.a.http.SimpleCallback;

public class ReadingLearningPurchaseCheckCallback extends SimpleCallback<ReadingSubscriptionBean> {

    public final ReadingLearningActivity activity;

    public ReadingLearningPurchaseCheckCallback(ReadingLearningActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ReadingSubscriptionBean bean) {
        // A null reply or any other type does nothing here. Failures fall to SimpleCallback's own
        // handling, since no failure handler is overridden.
        if (bean != null && bean.getType() == 1) {
            ReadingLearningActivity.notifySubscribeSuccess(this.activity);
        }
    }
}
