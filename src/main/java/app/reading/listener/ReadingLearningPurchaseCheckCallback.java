package app.reading.listener;

import com.syritra.jgdc.business.reading.activity.ReadingLearningActivity;
import com.syritra.jgdc.data.bean.reading.ReadingSubscriptionBean;

import e.d.a.http.k_2;

public class ReadingLearningPurchaseCheckCallback extends k_2<ReadingSubscriptionBean> {

    public final ReadingLearningActivity activity;

    public ReadingLearningPurchaseCheckCallback(ReadingLearningActivity activity) {
        this.activity = activity;
    }

    @Override
    public void j(ReadingSubscriptionBean bean) {
        // Only type 1 shows the dialog; a null bean or any other type does nothing.
        if (bean != null && bean.getType() == 1) {
            ReadingLearningActivity.showSubscribeDialog(this.activity);
        }
    }
}
