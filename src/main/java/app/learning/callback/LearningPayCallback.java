/*
 * Closes LearningActivity once a payment succeeds, without using the message; a cancel or failure
 * keeps the activity open and shows nothing.
 */
package app.learning.callback;

import com.syritra.jgdc.business.learning.LearningActivity;
import com.syritra.library.belrotix.PayCallback;

public class LearningPayCallback implements PayCallback {

    public final LearningActivity activity;

    public LearningPayCallback(LearningActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String msg) {
        activity.finish();
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onFailed(int code, String msg) {

    }
}
