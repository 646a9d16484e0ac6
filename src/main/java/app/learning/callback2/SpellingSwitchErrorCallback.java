/*
 * On a failed spelling settings request, flips the switch item back and shows the error; success
 * is left to the base callback.
 */
package app.learning.callback2;

import com.syritra.jgdc.business.learning.widget.SpellingSettingsDialog;
import com.syritra.jgdc.business.me.widget.SwitchItem;

import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;
import com.blankj.utilcode.util.ToastUtils;

public class SpellingSwitchErrorCallback extends SimpleCallback<String> {
    public SpellingSwitchErrorCallback(SpellingSettingsDialog spellingSettingsDialog, SwitchItem switchItem) {
        this.dialog = spellingSettingsDialog;
        this.switchItem = switchItem;
    }

    public final SpellingSettingsDialog dialog;
    public final SwitchItem switchItem;

    /**
     * The base handling runs first, then the switch is reversed so it again shows the setting that
     * is still in effect.
     */
    @Override
    public void onFailure(ApiException e) {
        super.onFailure(e);
        this.switchItem.reverse();
        ToastUtils.showShort(e.getMsg());
    }
}
