/*
 * Handles the spelling settings request that reveals the three spelling option containers. On
 * success it makes the character, garble and keyboard containers visible. On failure it flips the
 * switch item back and shows the server message as a toast.
 */
package app.learning.callback2;

import android.view.View;

import com.syritra.jgdc.business.learning.widget.SpellingSettingsDialog;
import com.syritra.jgdc.business.me.widget.SwitchItem;

import com.blankj.utilcode.util.ToastUtils;
import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;

public class SpellingSettingsShowCallback extends SimpleCallback<String> {
    public final SpellingSettingsDialog owner;
    public final SwitchItem switchItem;

    public SpellingSettingsShowCallback(SpellingSettingsDialog dialog, SwitchItem item) {
        owner = dialog;
        switchItem = item;
    }

    @Override
    public void onSuccess(String result) {
        // This callback only shows the containers, and no path in it hides them again.
        owner.mClContainerCharacter.setVisibility(View.VISIBLE);
        owner.mClContainerGarble.setVisibility(View.VISIBLE);
        owner.mClContainerKeyboard.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(ApiException e) {
        switchItem.reverse();
        ToastUtils.showShort(e.getMsg());
    }
}
