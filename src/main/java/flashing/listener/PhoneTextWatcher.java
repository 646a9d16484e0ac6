/*
 * Watches BindingPhoneActivity's phone field using its digits only. It enables the retry view for
 * a valid phone when the countdown allows it. From eleven digits on, it reports an invalid number,
 * or clears the code field when a valid number differs from the one stored in the field's tag. It
 * refreshes the commit state after every change.
 */
package flashing.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.syritra.jgdc.R;
import com.syritra.jgdc.business.flashing.activity.BindingPhoneActivity;

import app.common.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

/**
 * @class PhoneTextWatcher
 * 类功能描述： 监听手机号的输入 清空验证码 开放按钮点击 进行错误文案提示
 */
public class PhoneTextWatcher implements TextWatcher {

    public final BindingPhoneActivity activity;

    public PhoneTextWatcher(BindingPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String editString = StringUtils.extractDigits(s.toString());
        // Countdown values 0, -1 and 60 allow retry; values 59 down to 1 do not.
        if (StringUtils.isPhoneNumber(editString) && (BindingPhoneActivity.getCountdown(activity) <= 0 || BindingPhoneActivity.getCountdown(activity) == 60)) {
            BindingPhoneActivity.getRetryView(activity).setEnabled(true);
        } else {
            BindingPhoneActivity.getRetryView(activity).setEnabled(false);
        }
        // Under eleven digits, neither the error nor the tag update runs.
        if (editString.length() >= 11) {
            if (!StringUtils.isPhoneNumber(editString)) {
                ToastUtils.showShort(R.string.regist_account_phone_error);
                BindingPhoneActivity.showErrorFor(activity, activity.getResources().getString(R.string.regist_account_phone_error));
            } else {
                // The first valid number finds a null tag, so the code is kept. A later, different
                // valid number clears it.
                if (BindingPhoneActivity.getPhoneEdit(activity).getTag() != null &&
                        !editString.equals(BindingPhoneActivity.getPhoneEdit(activity).getTag())) {
                    BindingPhoneActivity.getCodeEdit(activity).setText("");
                }
                BindingPhoneActivity.getPhoneEdit(activity).setTag(editString);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        BindingPhoneActivity.refreshCommitState(activity);
    }
}
