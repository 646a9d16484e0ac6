/*
 * Handles only the failure of a spelling settings request, where it flips the switch item back and
 * shows the server message as a toast. A success runs the base callback's handling alone.
 */
package app.learning.callback2;

import com.syritra.jgdc.business.learning.widget.SpellingSettingsDialog;
import com.syritra.jgdc.business.me.widget.SwitchItem;

import com.blankj.utilcode.util.ToastUtils;
import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;

public class SpellingSettingsRevertCallback extends SimpleCallback<String> {
    public final SpellingSettingsDialog owner;
    public final SwitchItem switchItem;

    public SpellingSettingsRevertCallback(SpellingSettingsDialog dialog, SwitchItem item) {
        owner = dialog;
        switchItem = item;
    }

    @Override
    public void onFailure(ApiException e) {
        // reverse is called once for each failure, so the switch is expected to have been toggled
        // already when the request was sent.
        switchItem.reverse();
        ToastUtils.showShort(e.getMsg());
    }
}
