/*
 * Handles a string-typed request made from the phone-binding dialog. Success closes the dialog
 * without reading the returned string. Failure runs the base handling and toasts the server
 * message, and the dialog stays open.
 */
package app.me.callback;

import com.syritra.jgdc.business.me.BindingPhoneDialog;

import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;
import com.blankj.utilcode.util.ToastUtils;

public class BindingPhoneDismissCallback extends SimpleCallback<String> {

    public final BindingPhoneDialog dialog;

    public BindingPhoneDismissCallback(BindingPhoneDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onFailure(ApiException e) {
        super.onFailure(e);
        ToastUtils.showShort(e.getMsg());
    }

    @Override
    public void onSuccess(String data) {
        dialog.dismiss();
    }

}
