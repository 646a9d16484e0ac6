package app.reading.listener;

import com.syritra.jgdc.business.reading.activity.ReadingLearningActivity;
import com.syritra.jgdc.data.bean.reading.ReadingSubscriptionBean;

import e.d.a.c.b.a_2;
import e.d.a.http.k_2;

/**
 * Both handlers call refreshPlanComplete and the bean is never read, so the refresh happens either
 * way.
 */
public class ReadingLearningSubscriptionCallback extends k_2<ReadingSubscriptionBean> {

    public final ReadingLearningActivity activity;

    public ReadingLearningSubscriptionCallback(ReadingLearningActivity activity) {
        this.activity = activity;
    }

    @Override
    public void j(ReadingSubscriptionBean bean) {
        ReadingLearningActivity.refreshPlanComplete(this.activity);
    }

    @Override
    public void a(a_2 e) {
        ReadingLearningActivity.refreshPlanComplete(this.activity);
    }
}
