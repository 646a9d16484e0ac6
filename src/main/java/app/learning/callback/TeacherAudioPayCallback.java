/*
 * Reacts to a teacher-audio purchase on TeacherAudioActivity. Success hides the reminder group. A
 * failure shows its message in a short toast without the code.
 */
package app.learning.callback;

import android.view.View;

import com.syritra.jgdc.business.learning.TeacherAudioActivity;
import com.syritra.library.belrotix.PayCallback;

import com.blankj.utilcode.util.ToastUtils;

public class TeacherAudioPayCallback implements PayCallback {

    public final TeacherAudioActivity activity;

    public TeacherAudioPayCallback(TeacherAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String msg) {
        // GONE also removes the reminder's layout space; the success message is not read.
        activity.mGroupReminder.setVisibility(View.GONE);
    }

    @Override
    public void onCancel() {
        // Cancelling leaves the reminder visible and only passes the cancel text to ToastUtils.showShort.
        ToastUtils.showShort("取消购买");
    }

    @Override
    public void onFailed(int code, String msg) {
        ToastUtils.showShort(msg);
    }
}
