/*
 * Default payment callback: toasts a cancel message or the failure message, and does nothing on
 * success.
 */
package app.learning;

import com.syritra.library.belrotix.PayCallback;

import com.blankj.utilcode.util.ToastUtils;

public class PayResultCallback implements PayCallback {

    @Override
    public void onCancel() {
        ToastUtils.showShort("取消购买");
    }

    @Override
    public void onSuccess(String cid) {

    }

    @Override
    public void onFailed(int code, String message) {
        ToastUtils.showShort(message);
    }
}
