/*
 * Reacts to the outcome of a purchase started from the learning screen. Success reloads the lesson
 * and resets stored progress, failure shows the payment message, and cancel shows a fixed toast.
 */
package app.reading.listener;

import android.app.Activity;

import com.syritra.jgdc.business.reading.activity.ReadingLearningActivity;
import com.syritra.library.belrotix.PayCallback;
import com.syritra.library.belrotix.BelroTix;

import com.blankj.utilcode.util.ToastUtils;
import com.haibin.calendarview.Calendar;

import org.greenrobot.eventbus.EventBus;

public class ReadingLearningPayCallback implements PayCallback {

    public final ReadingLearningActivity activity;

    public ReadingLearningPayCallback(ReadingLearningActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s) {
        // Close the payment web page if it is still open
        Activity activity = BelroTix.getWebActivity();
        if (activity != null) {
            // The payment web page is closed before the lesson reloads; when it is already gone,
            // nothing is finished.
            activity.finish();
        }
        ReadingLearningActivity.reloadLesson(this.activity);
        // 8 is View.GONE, so the plan-complete tip is hidden and takes no layout space.
        this.activity.mTvPlanComplete.setVisibility(8);
        // Today's calendar string and a reading count of 0 are written to the user prefs, so later
        // reads of these keys see the purchase day and a zero count.
        ReadingLearningActivity.getUserInfoPrefs(this.activity)
                .put("todayCalendar", new Calendar().toString());
        ReadingLearningActivity.getUserInfoPrefs(this.activity)
                .put("readingConventionCount", 0);
        // Subscribers on the default EventBus can react to the purchase by matching this string.
        EventBus.getDefault().post("eventReadingPurchaseSuccess");
    }

    @Override
    public void onFailed(int code, String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void onCancel() {
        ToastUtils.showShort("取消购买");
    }
}
