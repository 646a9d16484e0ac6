/*
 * Keeps BindingPhoneActivity's code field digits-only. On each change it strips non-digits, writes
 * the result back with the cursor at the end, and afterwards asks the activity to refresh its
 * commit state.
 */
package flashing.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.syritra.jgdc.business.flashing.activity.BindingPhoneActivity;

import app.common.StringUtils;

/**
 * @class PhoneFormatWatcher
 * 类功能描述： 过滤验证码输入框的内容并把光标移到末尾
 */
public class PhoneFormatWatcher implements TextWatcher {

    public final BindingPhoneActivity activity;

    public PhoneFormatWatcher(BindingPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String editString = StringUtils.extractDigits(s.toString());
        // Rewrites only when something was stripped. If this watcher sits on the code field, the
        // nested change already sees digits only and stops, e.g. "12a3" becomes "123".
        if (!s.toString().equals(editString)) {
            BindingPhoneActivity.getCodeEdit(activity).setText(editString);
            BindingPhoneActivity. getCodeEdit(activity).setSelection(editString.toString().length());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        BindingPhoneActivity.refreshCommitState(activity);
    }
}
