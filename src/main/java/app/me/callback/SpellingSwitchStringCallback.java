package app.me.callback;

import com.syritra.jgdc.business.me.SpellingSettingsActivity;
import com.syritra.jgdc.business.me.widget.SwitchItem;

import com.blankj.utilcode.util.ToastUtils;

import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;

/**
 * On failure the default handling runs first. Then the switch is flipped back and the error
 * message goes to ToastUtils.showShort. Success keeps the inherited behaviour.
 */
public class SpellingSwitchStringCallback extends SimpleCallback<String> {

    public final SpellingSettingsActivity activity;
    public final SwitchItem switchItem;

    public SpellingSwitchStringCallback(SpellingSettingsActivity activity, SwitchItem switchItem) {
        this.activity = activity;
        this.switchItem = switchItem;
    }

    @Override
    public void onFailure(ApiException e) {
        super.onFailure(e);
        switchItem.reverse();
        ToastUtils.showShort(e.getMsg());
    }
}
