/*
 * Keeps the account-cancellation feedback screen's submit control in step with the reason box:
 * once when the watcher is built, then after every edit.
 */
package app.main.core.business.me;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.syritra.jgdc.business.me.CancellationAccountFeedbackActivity;

/**
 * Enables the submit button only while the reason holds some text other than blanks.
 */
public class CancellationFeedbackTextWatcher implements TextWatcher {

    public final CancellationAccountFeedbackActivity activity;

    public CancellationFeedbackTextWatcher(CancellationAccountFeedbackActivity activity) {
        this.activity = activity;
        // Sets the starting state at construction, so text already in the box counts before any
        // edit; mContentEdit must be non-null whenever mCommitTv is, or this line throws.
        if (activity.mCommitTv != null) {
            activity.mCommitTv.setEnabled(!TextUtils.isEmpty(activity.mContentEdit.getText().toString().trim()));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (activity.mCommitTv != null) {
            // trim removes leading and trailing whitespace, so a reason of three spaces becomes
            // empty and leaves the button disabled, while " a " enables it.
            activity.mCommitTv.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
        }
    }
}
