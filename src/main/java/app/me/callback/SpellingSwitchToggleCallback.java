package app.me.callback;

import com.syritra.jgdc.business.me.SpellingSettingsActivity;
import com.syritra.jgdc.business.me.widget.SwitchItem;

import com.blankj.utilcode.util.ToastUtils;

import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;

/**
 * Only failure is handled here. The switch is flipped back to its earlier state, and the error
 * message goes to ToastUtils.showShort.
 */
public class SpellingSwitchToggleCallback extends SimpleCallback<String> {

    public final SpellingSettingsActivity activity;
    public final SwitchItem switchItem;

    public SpellingSwitchToggleCallback(SpellingSettingsActivity activity, SwitchItem switchItem) {
        this.activity = activity;
        this.switchItem = switchItem;
    }

    @Override
    public void onFailure(ApiException e) {
        switchItem.reverse();
        ToastUtils.showShort(e.getMsg());
    }
}
