/*
 * Handles an address reply like ReadingAddressSubmitCallback, except that success closes only this
 * address screen and does not touch the gift selection screen.
 */
package app.reading.listener;

import com.syritra.jgdc.business.reading.activity.ReadingAddressActivity;

import base.common.library.http.exception.ApiException;
import e.d.a.http.SimpleCallback;
import com.blankj.utilcode.util.ToastUtils;

public class ReadingAddressSubmitSimpleCallback extends SimpleCallback<String> {

    public final ReadingAddressActivity activity;

    public ReadingAddressSubmitSimpleCallback(ReadingAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(ApiException e) {
        super.onFailure(e);
        this.activity.dismissLoading();
        // On failure the screen stays open, so the user can correct the address and send it again.
        ToastUtils.showShort(e.getMsg());
    }

    @Override
    public void onSuccess(String s) {
        this.activity.dismissLoading();
        ToastUtils.showShort("填写地址成功");
        this.activity.finish();
    }
}
