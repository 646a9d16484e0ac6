/*
 * Applies a spelling mode change once the server accepts it. The three option checkboxes are reset
 * to the unchecked background, and the dialog's selected one gets the selected image. If the
 * dialog has a listener, it is told whether the keyboard option is the selected one. A failure
 * only shows a toast and leaves the backgrounds untouched.
 */
package app.learning.callback2;

import com.syritra.jgdc.R;
import com.syritra.jgdc.business.learning.widget.SpellingSettingsDialog;

import com.blankj.utilcode.util.ToastUtils;
import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;

public class SpellingSettingsUpdateCallback extends SimpleCallback<String> {
    public final SpellingSettingsDialog owner;

    public SpellingSettingsUpdateCallback(SpellingSettingsDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public void onSuccess(String result) {
        owner.mCbCharacter.setBackgroundResource(R.drawable.bg_spelling_setting_unchecked);
        owner.mCbKeyboard.setBackgroundResource(R.drawable.bg_spelling_setting_unchecked);
        owner.mCbGarble.setBackgroundResource(R.drawable.bg_spelling_setting_unchecked);

        // This line must run after the three resets, because if the selected view is one of those
        // checkboxes it would otherwise be reset as well.
        SpellingSettingsDialog.getSelected(owner).setBackgroundResource(R.drawable.ic_selected);

        if (SpellingSettingsDialog.getListener(owner) == null) {
            return;
        }
        // The flag is true only when the selected view is the keyboard checkbox itself, compared
        // by reference.
        SpellingSettingsDialog.getListener(owner).onChange(SpellingSettingsDialog.getSelected(owner) == owner.mCbKeyboard);
    }

    @Override
    public void onFailure(ApiException e) {
        ToastUtils.showShort(e.getMsg());
    }
}
