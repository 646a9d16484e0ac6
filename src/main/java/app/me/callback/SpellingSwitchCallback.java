/*
 * Applies the reply to the request that disables spelling, reaching the activity through the
 * listener that sent it: failure flips the spelling switch back and toasts the server message,
 * while success hides three setting containers.
 */
package app.me.callback;

import android.view.View;

import base.common.library.http.exception.ApiException;
import e.d.a.http.SimpleCallback;
import com.blankj.utilcode.util.ToastUtils;

public class SpellingSwitchCallback extends SimpleCallback<String> {
    public final SpellingSettingsSwitchListener callback;

    public SpellingSwitchCallback(SpellingSettingsSwitchListener callback) {
        this.callback = callback;
    }

    //失败时恢复开关状态
    @Override
    public void onFailure(ApiException exception) {
        // Flipping back returns the switch to its state before the toggle, since the setting was
        // not changed.
        callback.activity.mSwitchSpelling.reverse();
        ToastUtils.showShort(exception.getMsg());
    }

    @Override
    public void onSuccess(String t) {
        //GONE 表示不占用空间，INVISIBLE表示占用空间
        callback.activity.mClContainerCharacter.setVisibility(View.GONE);
        // All three containers are hidden together, so none of these settings stays shown once
        // spelling is off.
        callback.activity.mClContainerGarble.setVisibility(View.GONE);
        callback.activity.mClContainerKeyboard.setVisibility(View.GONE);
    }
}
