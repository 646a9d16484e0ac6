/*
 * Receives the result of the sign-in check made after a successful payment. A response is stored
 * in LearningManager so the app sees the updated user state, and a failure is only logged.
 */
package app.belrotix;

import com.syritra.jgdc.data.http.response.LoginResponse;

import vocabulary.LearningManager;
import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;
import com.blankj.utilcode.util.LogUtils;

public class LoginCheckCallback extends SimpleCallback<LoginResponse> {
    public final PayResultCallback payResultCallback;

    public LoginCheckCallback(PayResultCallback payResultCallback) {
        this.payResultCallback = payResultCallback;
    }

    @Override
    public void onSuccess(LoginResponse data) {
        LogUtils.e("BelroTixHelper", "checkLogin:   data=" + data.toString());
        LearningManager.getInstance().setLoginResponse(data);
    }

    @Override
    public void onFailure(ApiException te) {
        LogUtils.e("BelroTixHelper", "checkLogin   " + te.getMsg());
    }
}
