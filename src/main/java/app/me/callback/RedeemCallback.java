/*
 * Handles the redeem request result. Both outcomes dismiss the loading indicator. Success clears
 * the redeem input and shows the success string, and failure logs the exception and toasts its
 * message.
 */
package app.me.callback;

import com.syritra.jgdc.R;
import com.syritra.jgdc.business.me.RedeemActivity;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;

public class RedeemCallback extends SimpleCallback<String> {

    public final RedeemActivity activity;

    public RedeemCallback(RedeemActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s) {
        activity.dismissLoading();
        // Only success clears the field, so a rejected code stays in place and can be edited.
        activity.mEtRedeem.setText("");
        ToastUtils.showShort(R.string.redeem_success);
    }

    @Override
    public void onFailure(ApiException e) {
        activity.dismissLoading();
        LogUtils.e(e);
        ToastUtils.showShort(e.getMsg());
    }
}
