/*
 * Handles the reply to a spelling setting switch change. A successful result shows a toast chosen
 * by the returned state, while a failure undoes the switch on screen.
 */
package app.me.callback;

import com.syritra.jgdc.business.me.SpellingSettingsActivity;
import com.syritra.jgdc.business.me.widget.SwitchItem;
import com.syritra.jgdc.data.bean.SwitchSettingResultBean;

import com.blankj.utilcode.util.ToastUtils;

import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;

public class SwitchSettingCallback extends SimpleCallback<SwitchSettingResultBean> {

    public final SpellingSettingsActivity activity;
    public final SwitchItem switchItem;

    public SwitchSettingCallback(SpellingSettingsActivity activity, SwitchItem switchItem) {
        this.activity = activity;
        this.switchItem = switchItem;
    }

    @Override
    public void onSuccess(SwitchSettingResultBean bean) {
        if (bean != null) {
            // When switchState is true the toast shows openMsg, and when it is false it shows
            // closeMsg; a null bean shows nothing.
            ToastUtils.showShort(bean.isSwitchState() ? bean.getOpenMsg() : bean.getCloseMsg());
        }
    }

    @Override
    public void onFailure(ApiException e) {
        // The inherited failure handling runs before the switch is reversed and the message is
        // shown.
        super.onFailure(e);
        switchItem.reverse();
        ToastUtils.showShort(e.getMsg());
    }
}
