/*
 * Performs one countdown step on BindingPhoneActivity: decrementCountdown runs first, and its
 * returned value is passed to updateCountdownFor.
 */
package flashing.listener;

import com.syritra.jgdc.business.flashing.activity.BindingPhoneActivity;

/**
 * @class PhoneInitRunnable
 * 类功能描述： 定时更新倒计时
 */
public class PhoneInitRunnable implements Runnable {

    public final BindingPhoneActivity activity;

    public PhoneInitRunnable(BindingPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        BindingPhoneActivity.updateCountdownFor(activity, BindingPhoneActivity.decrementCountdown(activity));
    }
}
