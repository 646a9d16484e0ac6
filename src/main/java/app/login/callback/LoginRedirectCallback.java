/*
 * Handles the reply to a login request made from the login screen: success shows a toast, opens
 * MainActivity only when it is needed and closes the login screen, while failure hides the loading
 * dialog and reports the error through LoginActivity.showMessage.
 */
package app.login.callback;

import android.net.Uri;

import com.syritra.jgdc.R;
import com.syritra.jgdc.business.MainActivity;
import com.syritra.jgdc.business.login.LoginActivity;
import com.syritra.jgdc.data.http.response.LoginResponse;

import base.common.library.http.exception.ApiException;
import e.d.a.http.SimpleCallback;
import com.blankj.utilcode.util.ToastUtils;

public class LoginRedirectCallback extends SimpleCallback<LoginResponse> {

    public final LoginActivity activity;

    public LoginRedirectCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(LoginResponse response) {
        ToastUtils.showShort(R.string.success_login_wechat);
        Uri uri = activity.getIntent().getData();
        // MainActivity starts only when the screen was not opened by a link carrying
        // operationNeedLogin=true and no MainActivity is already in the stack; a link ending in
        // ?operationNeedLogin=true just finishes this screen without launching anything.
        if ((uri == null || !"true".equals(uri.getQueryParameter("operationNeedLogin")))
                && !com.blankj.utilcode.util.ActivityUtils.isActivityExistsInStack(MainActivity.class)) {
            com.blankj.utilcode.util.ActivityUtils.startActivity(MainActivity.class);
        }
        // The screen is finished before the loading dialog is dismissed, so dismissLoading runs on
        // an activity that is already finishing.
        activity.finish();
        activity.dismissLoading();
    }

    @Override
    public void onFailure(ApiException exception) {
        activity.dismissLoading();
        // The shown text is the failure string, a colon, then the server message, e.g. "<failure
        // text>:<server msg>".
        LoginActivity.showMessage(activity, activity.getString(R.string.failed_login_wechat) + ":" + exception.getMsg());
    }
}
