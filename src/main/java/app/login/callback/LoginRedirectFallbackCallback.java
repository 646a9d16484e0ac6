/*
 * Handles the reply to a login request made from the login screen: a success toast, then
 * MainActivity is opened only if needed and the login screen closes; a failure hides the loading
 * dialog and shows the error via LoginActivity.showMessage.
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

public class LoginRedirectFallbackCallback extends SimpleCallback<LoginResponse> {

    public final LoginActivity activity;

    public LoginRedirectFallbackCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(LoginResponse response) {
        ToastUtils.showShort(R.string.success_login_wechat);
        Uri uri = activity.getIntent().getData();
        // Launching is skipped when the opening link has operationNeedLogin=true or when a
        // MainActivity is already in the stack; with no link data at all, only the stack check
        // decides.
        if ((uri == null || !"true".equals(uri.getQueryParameter("operationNeedLogin")))
                && !com.blankj.utilcode.util.ActivityUtils.isActivityExistsInStack(MainActivity.class)) {
            com.blankj.utilcode.util.ActivityUtils.startActivity(MainActivity.class);
        }
        // Finishing comes before dismissLoading, so the dialog is hidden on an activity that is
        // already on its way out.
        activity.finish();
        activity.dismissLoading();
    }

    @Override
    public void onFailure(ApiException exception) {
        activity.dismissLoading();
        // Message form: failure string, colon, server message.
        LoginActivity.showMessage(activity, activity.getString(R.string.failed_login_wechat) + ":" + exception.getMsg());
    }
}
