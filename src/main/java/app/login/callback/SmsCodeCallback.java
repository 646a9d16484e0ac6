/*
 * Reports an SMS code request with a short toast: the server's error message when it fails, or a
 * fixed sent notice when it succeeds.
 */
package app.login.callback;

import com.syritra.jgdc.R;
import com.syritra.jgdc.business.login.LoginActivity;

import base.common.library.http.exception.ApiException;
import e.d.a.http.SimpleCallback;
import com.blankj.utilcode.util.ToastUtils;

public class SmsCodeCallback extends SimpleCallback<String> {

    public final LoginActivity activity;

    public SmsCodeCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(ApiException exception) {
        ToastUtils.showShort(exception.getMsg());
    }

    @Override
    public void onSuccess(String s) {
        // The string returned by the server is not read; any success gives the same notice.
        ToastUtils.showShort(R.string.sms_code_sent);
    }
}
