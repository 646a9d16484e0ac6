/*
 * Reacts to a payment outcome. On success it closes the payment web activity if one is open,
 * stores today's calendar string, resets readingConventionCount to 0 in the userInfo preferences,
 * and posts eventReadingPurchaseSuccess on the default EventBus. Cancel and failure only show a
 * toast.
 */
package app.common2;

import android.app.Activity;

import com.syritra.library.belrotix.PayCallback;
import com.syritra.library.belrotix.BelroTix;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.haibin.calendarview.Calendar;

import org.greenrobot.eventbus.EventBus;

public class PayResultCallback implements PayCallback {
    @Override
    public void onSuccess(String result) {
        Activity webActivity = BelroTix.getWebActivity();
        if (webActivity != null) {
            webActivity.finish();
        }
        final SPUtils defaultPrefs = SPUtils.getInstance("userInfo");
        defaultPrefs.put("todayCalendar", new Calendar().toString());
        defaultPrefs.put("readingConventionCount", 0);
        // The event is posted after the preferences are written, so subscribers that read them see
        // the reset values.
        EventBus.getDefault().post("eventReadingPurchaseSuccess");

    }

    @Override
    public void onCancel() {
        ToastUtils.showShort("取消购买");
    }

    @Override
    public void onFailed(int code, String msg) {
        ToastUtils.showShort(msg);
    }

}
