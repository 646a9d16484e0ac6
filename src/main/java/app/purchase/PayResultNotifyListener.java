/*
 * Handles the outcome of a payment started by PrepayCallback. Failure and cancellation only show a
 * toast, while success records the purchase and reports the result to the PurchaseActivity. On
 * success it also checks notification permission and, when it is off, offers a dialog leading to
 * the notification settings.
 */
package app.purchase;

import com.syritra.jgdc.business.purchase.PurchaseActivity;
import com.syritra.jgdc.data.http.response.PrepayResponse;
import com.welmelia.R;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import app.dialog2.CommonDialog;
import app.velterel.core.pay.PayManager;
import app.common2.PayUtils;
import com.blankj.utilcode.util.ToastUtils;

public class PayResultNotifyListener implements PayManager.PayCallback2 {

    public final PrepayCallback callback;
    public final PrepayResponse response;

    public PayResultNotifyListener(PrepayCallback callback, PrepayResponse response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void onPayFailed(BaseResp result) {
        ToastUtils.showShort("支付失败");
    }

    @Override
    public void onPaySuccess(BaseResp result) {
        boolean notification = PayUtils.isNotificationEnabled();
        // The dialog does not hold up the steps below, which run whether or not notifications are
        // enabled.
        if (!notification) {
            new CommonDialog(callback.activity).setTitleText("检测到没有打开通知权限，是否要打开？")
                    .setPositiveText(com.syritra.jgdc.R.string.confirm).setNegativeText(R.string.cancel)
                    .setListener(new NotificationPermissionListener(this)).show();
        }
        PurchaseActivity.onPrepayLoaded(callback.activity, response);
        // The paid state is saved for the activity's purchase type and book id with -1 as the last
        // argument, where PayResultWithTypeListener passes its pay type.
        PurchaseActivity.getUserRepo(callback.activity).savePaidState(PurchaseActivity.getPurchaseType(callback.activity), PurchaseActivity.getBookId(callback.activity), -1);

        PurchaseActivity.onPurchaseResult(callback.activity, PurchaseActivity.hasMembership(callback.activity));
    }

    @Override
    public void onPayCancelled(BaseResp result) {
        ToastUtils.showShort("取消支付");
    }
}
