/*
 * Sits between the payment library and the caller's callback, recording each outcome in analytics
 * before forwarding it; success also rechecks sign-in and broadcasts the purchase.
 */
package app.belrotix;

import com.syritra.jgdc.data.repository.UserRepo;
import com.syritra.library.belrotix.PayCallback;

import com.blankj.utilcode.util.LogUtils;

public class PayResultCallback implements PayCallback {
    public final PayCallback callback;

    public PayResultCallback(PayCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCancel() {
        // "3" marks a cancel here and "2" below marks a failure for trackPayResult.
        BelroTixHelper.trackPayResult(false, "3");
        LogUtils.e("BelroTixHelper", "onCancel:   ");
        if (callback != null) {
            callback.onCancel();
        }
    }

    @Override
    public void onFailed(int errCode, String msg) {
        BelroTixHelper.trackPayResult(false, "2");
        LogUtils.e("BelroTixHelper", "onFailed:   errorCode=" + errCode + "   errorMsg=" + msg);
        if (callback != null) {
            callback.onFailed(errCode, msg);
        }
    }

    @Override
    public void onSuccess(String orderNum) {
        LogUtils.e("BelroTixHelper", "onSuccess:   orderId=" + orderNum);
        UserRepo userRepo = new UserRepo();
        // The sign-in check is only started here; its response is handled by LoginCheckCallback,
        // not by this method.
        userRepo.isSignedIn(new LoginCheckCallback(this));
        BelroTixHelper.trackPayResult(true, "1");
        if (callback != null) {
            callback.onSuccess(orderNum);
        }
        //notify paysuccess
        BelroTixHelper.notifyPurchaseSuccess();
    }
}
