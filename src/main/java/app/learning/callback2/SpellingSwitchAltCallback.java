/*
 * Reports the outcome of a spelling settings switch request: success shows a message chosen by the
 * new switch state, and failure flips the switch item back to its earlier position.
 */
package app.learning.callback2;

import com.syritra.jgdc.business.learning.widget.SpellingSettingsDialog;
import com.syritra.jgdc.business.me.widget.SwitchItem;
import com.syritra.jgdc.data.bean.SwitchSettingResultBean;

import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;
import com.blankj.utilcode.util.ToastUtils;

public class SpellingSwitchAltCallback extends SimpleCallback<SwitchSettingResultBean> {
    public SpellingSwitchAltCallback(SpellingSettingsDialog spellingSettingsDialog, SwitchItem switchItem) {
        this.dialog = spellingSettingsDialog;
        this.switchItem = switchItem;
    }

    public final SpellingSettingsDialog dialog;
    public final SwitchItem switchItem;

    /**
     * Shows the open message when the result says the switch is on, and the close message
     * otherwise; a null result shows no toast.
     */
    @Override
    public void onSuccess(SwitchSettingResultBean switchSettingResultBean) {
        if (switchSettingResultBean != null) {
            String str = switchSettingResultBean.isSwitchState() ? switchSettingResultBean.getOpenMsg() : switchSettingResultBean.getCloseMsg();
            ToastUtils.showShort(str);
        }
    }

    /**
     * The base failure handling runs first; the switch is then reversed so it matches the
     * unchanged setting, and the error text is shown.
     */
    @Override
    public void onFailure(ApiException e) {
        super.onFailure(e);
        this.switchItem.reverse();
        ToastUtils.showShort(e.getMsg());
    }
}
