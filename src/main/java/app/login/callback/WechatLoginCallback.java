/*
 * Finishes a WeChat login request: success hides the loading dialog, toasts, opens MainActivity
 * and closes the login screen; failure hides the dialog and toasts the failure string joined to
 * the server message by a colon.
 */
package app.login.callback;

import com.syritra.jgdc.R;
import com.syritra.jgdc.business.MainActivity;
import com.syritra.jgdc.business.login.LoginActivity;
import com.syritra.jgdc.data.http.response.LoginResponse;

import base.common.library.http.exception.ApiException;
import e.d.a.http.SimpleCallback;
import com.blankj.utilcode.util.ToastUtils;

public class WechatLoginCallback extends SimpleCallback<LoginResponse> {

    public final LoginActivity activity;

    public WechatLoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(LoginResponse response) {
        activity.dismissLoading();
        ToastUtils.showShort(R.string.success_login_wechat);
        // MainActivity is started on every success, with no check of the opening link or of the
        // back stack.
        com.blankj.utilcode.util.ActivityUtils.startActivity(MainActivity.class);
        activity.finish();
    }

    @Override
    public void onFailure(ApiException exception) {
        activity.dismissLoading();
        ToastUtils.showShort(activity.getString(R.string.failed_login_wechat) + ":" + exception.getMsg());
    }
}
