/*
 * Completes the phone-binding request for a BindingPhoneDialog. Success hands control to the
 * dialog's static onBound helper. Failure first runs the base SimpleCallback handling and then
 * shows the server message as a short toast.
 */
package app.me.callback;

import com.mitavia.baselibrary.bean.EmptyObject;
import com.syritra.jgdc.business.me.BindingPhoneDialog;

import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;
import com.blankj.utilcode.util.ToastUtils;

public class BindingPhoneCallback extends SimpleCallback<EmptyObject> {

    public final BindingPhoneDialog dialog;

    public BindingPhoneCallback(BindingPhoneDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(EmptyObject data) {
        BindingPhoneDialog.onBound(dialog);
    }

    @Override
    public void onFailure(ApiException e) {
        super.onFailure(e);
        ToastUtils.showShort(e.getMsg());
    }

}
