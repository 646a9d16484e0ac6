/*
 * Receives the lesson content for the radio reading detail screen. On success it renews the wake
 * lock and the Wi-Fi lock, hands the content to the activity's fragment and hides the loading
 * indicator. On failure it hides the indicator and shows the error message.
 */
package app.review.listeners;

import com.syritra.jgdc.business.review.RadioReadingDetailActivity;
import com.syritra.jgdc.data.http.response.reading.LessonContentResponse;

import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;
import com.blankj.utilcode.util.ToastUtils;

public class RadioReadingDetailCallback extends SimpleCallback<LessonContentResponse> {
    public final RadioReadingDetailActivity activity;

    public RadioReadingDetailCallback(RadioReadingDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(ApiException e) {
        super.onFailure(e);
        activity.dismissLoading();
        ToastUtils.showShort(e.getMsg());
    }

    @Override
    public void onSuccess(LessonContentResponse data) {
        // For each lock, release comes before acquire, so every successful load goes through the
        // same release-then-acquire pair.
        RadioReadingDetailActivity.releaseWakeLockFor(activity);
        RadioReadingDetailActivity.acquireWakeLockFor(activity);
        RadioReadingDetailActivity.releaseWifiLockFor(activity);
        RadioReadingDetailActivity.acquireWifiLockFor(activity);
        RadioReadingDetailActivity.fragmentOf(activity).setData(data);
        activity.dismissLoading();
    }
}
