/*
 * Applies the result of the request to turn spelling off to the spelling settings dialog held by
 * the confirming listener.
 */
package app.learning.callback2;

import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;
import com.blankj.utilcode.util.ToastUtils;

public class SpellingSettingsSwitchCallback extends SimpleCallback<String> {
    public SpellingSettingsSwitchCallback(SpellingSettingsListener spellingSettingsListener) {
        listener = spellingSettingsListener;
    }

    public final SpellingSettingsListener listener;

    /**
     * The switch is flipped back because spelling stays on when the request fails.
     */
    @Override
    public void onFailure(ApiException e) {
        listener.dialog.mSwitchSpelling.reverse();
        ToastUtils.showShort(e.getMsg());
    }

    /**
     * Closes the dialog and hides the three spelling-related containers, since 8 is View.GONE.
     */
    @Override
    public void onSuccess(String str) {
        listener.dialog.dismiss();
        listener.dialog.mClContainerCharacter.setVisibility(8);
        listener.dialog.mClContainerGarble.setVisibility(8);
        listener.dialog.mClContainerKeyboard.setVisibility(8);
    }
}
