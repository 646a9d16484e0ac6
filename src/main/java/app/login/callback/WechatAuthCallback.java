/*
 * Receives the WeChat authorization outcome through PayManager's listener and turns it into the
 * next login step: a granted response hands its auth code to LoginActivity.forwardLoginByToken,
 * while cancel and failure only show a toast.
 */
package app.login.callback;

import com.syritra.jgdc.R;
import com.syritra.jgdc.business.login.LoginActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import app.velterel.core.pay.PayManager;

public class WechatAuthCallback implements PayManager.WechatResponseListener {

    public final LoginActivity activity;

    public WechatAuthCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAuthResponse(BaseResp resp) {
        // A null response counts as a failed login, the same toast onAuthFailed shows.
        if (resp == null) {
            LoginActivity.showToastResource(activity, R.string.login_failed);
        } else {
            // The response is cast to SendAuth.Resp, so only auth replies may reach this listener;
            // any other BaseResp type would throw ClassCastException here.
            LoginActivity.forwardLoginByToken(activity, ((SendAuth.Resp) resp).code);
        }
    }

    @Override
    public void onAuthCancel(BaseResp resp) {
        LoginActivity.showToastResource(activity, R.string.canceled_login_wechat);
    }

    @Override
    public void onAuthFailed(BaseResp resp) {
        LoginActivity.showToastResource(activity, R.string.login_failed);
    }
}
