/*
 * Runs the prepay step with a chosen pay type. A successful response starts payment through
 * PayManager with a PayResultWithTypeListener, which later reads activity and payType from this
 * object. Failures show the error message as a toast and are logged.
 */
package app.purchase;

import com.syritra.jgdc.business.purchase.PurchaseActivity;
import com.syritra.jgdc.data.http.response.PrepayResponse;

import app.velterel.core.pay.PayManager;
import base.common.library.http.exception.ApiException;
import e.d.a.http.SimpleCallback;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

public class PrepayWithTypeCallback extends SimpleCallback<PrepayResponse> {

    public final PurchaseActivity activity;
    /**
     * Passed unchanged into savePaidState once payment succeeds.
     */
    public final int              payType;

    public PrepayWithTypeCallback(PurchaseActivity activity, int payType) {
        this.activity = activity;
        this.payType = payType;
    }

    @Override
    public void onSuccess(PrepayResponse data) {
        PayManager.getInstance().pay(data, new PayResultWithTypeListener(this, data));
    }

    @Override
    public void onFailure(ApiException e) {
        ToastUtils.showShort(e.getMsg());
        LogUtils.e(e);
    }
}
