/*
 * Handles the reply to the spelling settings reset request. Failure only shows the error message
 * in a toast. Success redraws the screen in its reset state: the character, keyboard and garble
 * options get the unchecked background, and the selected marker gets its selected icon.
 */
package app.me.callback;

import com.syritra.jgdc.R;
import com.syritra.jgdc.business.me.SpellingSettingsActivity;

import com.blankj.utilcode.util.ToastUtils;

import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;

public class SpellingResetCallback extends SimpleCallback<String> {

    public final SpellingSettingsActivity activity;

    public SpellingResetCallback(SpellingSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(ApiException e) {
        ToastUtils.showShort(e.getMsg());
    }

    @Override
    public void onSuccess(String s) {
        activity.mCbCharacter.setBackgroundResource(R.drawable.bg_spelling_setting_unchecked);
        activity.mCbKeyboard.setBackgroundResource(R.drawable.bg_spelling_setting_unchecked);
        activity.mCbGarble.setBackgroundResource(R.drawable.bg_spelling_setting_unchecked);
        activity.mSelected.setBackgroundResource(R.drawable.ic_selected);
    }
}
