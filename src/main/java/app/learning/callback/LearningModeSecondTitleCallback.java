/*
 * Handles the reply to a learning-mode request: failure toasts the error message, and success sets
 * the mode item's second title from the index captured at construction.
 */
package app.learning.callback;

import com.syritra.jgdc.business.learning.LearningModeActivity;

import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;
import com.blankj.utilcode.util.ToastUtils;

public class LearningModeSecondTitleCallback extends SimpleCallback<String> {

    private final LearningModeActivity activity;
    private final int index;

    public LearningModeSecondTitleCallback(LearningModeActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onFailure(ApiException e) {
        ToastUtils.showShort(e.getMsg());
    }

    @Override
    public void onSuccess(String message) {
        // The reply text is ignored; index 3 or lower picks the first label, 4 or higher the
        // second.
        activity.mItemMode.setSecondTitle(index <= 3 ? "复习优先" : "新学优先");
    }
}
