/*
 * Handles the reply to a switch change on the spelling settings screen. Success ignores the
 * response string and makes the character, garble and keyboard option containers visible. Failure
 * flips the switch back with reverse and shows the error message in a toast, leaving the
 * containers as they were.
 */
package app.me.callback;

import android.view.View;

import com.syritra.jgdc.business.me.SpellingSettingsActivity;
import com.syritra.jgdc.business.me.widget.SwitchItem;

import com.blankj.utilcode.util.ToastUtils;

import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;

public class SpellingVisibilityCallback extends SimpleCallback<String> {
    public final SpellingSettingsActivity activity;
    public final SwitchItem switchItem;

    public SpellingVisibilityCallback(SpellingSettingsActivity activity, SwitchItem switchItem) {
        this.activity = activity;
        this.switchItem = switchItem;
    }

    @Override
    public void onSuccess(String response) {
        activity.mClContainerCharacter.setVisibility(View.VISIBLE);
        activity.mClContainerGarble.setVisibility(View.VISIBLE);
        activity.mClContainerKeyboard.setVisibility(View.VISIBLE);

    }

    @Override
    public void onFailure(ApiException e) {
        switchItem.reverse();
        ToastUtils.showShort(e.getMsg());
    }
}
