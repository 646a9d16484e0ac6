/*
 * Receives the prepay response for a PurchaseActivity and hands it straight to the shared
 * PayManager to start payment. The PayResultNotifyListener it creates keeps both this callback and
 * the response for the later result. Failures show the error message and are logged.
 */
package app.purchase;

import com.syritra.jgdc.business.purchase.PurchaseActivity;
import com.syritra.jgdc.data.http.response.PrepayResponse;

import app.velterel.core.pay.PayManager;
import base.common.library.http.exception.ApiException;
import e.d.a.http.SimpleCallback;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

public class PrepayCallback extends SimpleCallback<PrepayResponse> {

    public final PurchaseActivity activity;

    public PrepayCallback(PurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(PrepayResponse data) {
        PayManager.getInstance().pay(data, new PayResultNotifyListener(this, data));
    }

    @Override
    public void onFailure(ApiException e) {
        ToastUtils.showShort(e.getMsg());
        LogUtils.e(e);
    }
}
