/*
 * Handles the outcome of a payment started by PrepayWithTypeCallback. Failure and cancellation
 * just show a toast. Success records the purchase with the callback's pay type, opens an
 * H5Activity on a fixed page, then sets RESULT_OK and finishes the purchase screen.
 */
package app.purchase;

import android.app.Activity;
import android.content.Intent;

import com.syritra.jgdc.business.H5Activity;
import com.syritra.jgdc.business.purchase.PurchaseActivity;
import com.syritra.jgdc.data.http.response.PrepayResponse;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import app.velterel.core.pay.PayManager;
import com.blankj.utilcode.util.ToastUtils;

public class PayResultWithTypeListener implements PayManager.PayCallback2 {

    public final PrepayWithTypeCallback callback;
    public final PrepayResponse         response;

    public PayResultWithTypeListener(PrepayWithTypeCallback callback, PrepayResponse response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void onPayFailed(BaseResp result) {
        ToastUtils.showShort("支付失败");
    }

    @Override
    public void onPaySuccess(BaseResp result) {
        PurchaseActivity.onPrepayLoaded(callback.activity, response);

        PurchaseActivity.getUserRepo(callback.activity).savePaidState(PurchaseActivity.getPurchaseType(callback.activity), PurchaseActivity.getBookId(callback.activity), callback.payType);
        // The page is started before finish(), so it opens as the purchase screen closes and hands
        // RESULT_OK back to its caller.
        Intent intent = new Intent(callback.activity, H5Activity.class);
        intent.putExtra("url", "https://news-static.example/news.html?key=NEWS_KEY_PLACEHOLDER");
        callback.activity.startActivity(intent);

        callback.activity.setResult(Activity.RESULT_OK);
        callback.activity.finish();
    }

    @Override
    public void onPayCancelled(BaseResp result) {
        ToastUtils.showShort("取消支付");
    }
}
