/*
 * Applies the reply to toggling one SwitchItem setting: success toasts the open or close message
 * chosen by the returned state, while failure flips the item back and toasts the error.
 */
package app.me.callback;

import com.syritra.jgdc.business.me.SpellingSettingsActivity;
import com.syritra.jgdc.business.me.widget.SwitchItem;
import com.syritra.jgdc.data.bean.SwitchSettingResultBean;

import base.common.library.http.exception.ApiException;
import e.d.a.http.SimpleCallback;
import com.blankj.utilcode.util.ToastUtils;

public class SpellingSwitchResultCallback extends SimpleCallback<SwitchSettingResultBean> {
    public final SpellingSettingsActivity activity;
    public final SwitchItem switchItem;

    public SpellingSwitchResultCallback(SpellingSettingsActivity activity, SwitchItem switchItem) {
        this.activity = activity;
        this.switchItem = switchItem;
    }

    @Override
    public void onSuccess(SwitchSettingResultBean switchResult) {
        // A null result shows no toast and leaves the item as toggled.
        if (switchResult != null) {
            // E.g. a result with switch state true shows getOpenMsg(), false shows getCloseMsg().
            ToastUtils.showShort(switchResult.isSwitchState() ? switchResult.getOpenMsg() : switchResult.getCloseMsg());
        }
    }

    @Override
    public void onFailure(ApiException exception) {
        // The base handler runs first, then the item is reversed so it shows its state from before
        // the toggle, then the message is shown.
        super.onFailure(exception);
        switchItem.reverse();
        ToastUtils.showShort(exception.getMsg());
    }
}
