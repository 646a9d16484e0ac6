package app.me.callback;

import com.syritra.jgdc.R;
import com.syritra.jgdc.business.me.RedeemActivity;

import e.e.a.b.L;
import e.e.a.b.wa;
import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;

/**
 * Result of a redeem request.
 */
public class RedeemCallback extends SimpleCallback<String> {

    public final RedeemActivity activity;

    public RedeemCallback(RedeemActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s) {
        activity.dismissLoading();
        activity.mEtRedeem.setText("");
        wa.Cf(R.string.redeem_success);
    }

    @Override
    public void onFailure(ApiException e) {
        activity.dismissLoading();
        L.e(e);
        wa.F(e.getMsg());
    }
}
