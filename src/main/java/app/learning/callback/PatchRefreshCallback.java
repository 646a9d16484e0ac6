/*
 * Completes a make-up punch request started by PatchDialogListener and reaches the fragment
 * through that listener. Both outcomes first clear the loading state that onConfirm showed.
 * Failure shows the error as a long toast. Success applies the returned count and redraws the
 * calendar. That redraw needs the calendar response already stored by CalendarCallback.
 */
package app.learning.callback;

import com.syritra.jgdc.R;
import com.syritra.jgdc.business.learning.LearningFragment;

import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;

import com.blankj.utilcode.util.ToastUtils;

public class PatchRefreshCallback extends SimpleCallback<Integer> {

    public final PatchDialogListener listener;

    public PatchRefreshCallback(PatchDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(ApiException e) {
        listener.fragment.dismissLoading();
        ToastUtils.showLong(e.getMsg());
    }

    @Override
    public void onSuccess(Integer availableCount) {
        listener.fragment.dismissLoading();
        // 关闭补打卡
        LearningFragment.getPatchDialog(listener.fragment).dismiss();
        // 更新补卡次数
        LearningFragment.getUserRepo(listener.fragment).updatePatchCount(availableCount);
        // 更新UI
        listener.fragment.mCalendarView.setSchemeDate(
            LearningFragment.getCalendarResponse(listener.fragment).refreshPatch(LearningFragment.getPendingAdvert
                (listener.fragment)));
        // The toast comes last, so it appears only after the dialog, the stored count and the
        // calendar marks have all been updated.
        ToastUtils.showShort(R.string.patch_success);
    }

}
