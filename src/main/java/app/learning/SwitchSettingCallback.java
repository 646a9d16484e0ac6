/*
 * Handles the switch-setting response. On success it toasts the study-process-closed message when
 * data exists and releases the spelling widget's dialog. On failure it runs the base handling and
 * toasts the error.
 */
package app.learning;

import com.syritra.jgdc.data.bean.SwitchSettingResultBean;

import base.common.library.http.exception.ApiException;
import e.d.a.http.SimpleCallback;
import com.blankj.utilcode.util.ToastUtils;

public class SwitchSettingCallback extends SimpleCallback<SwitchSettingResultBean> {

    public final LearningController controller;

    public SwitchSettingCallback(LearningController controller) {
        this.controller = controller;
    }

    @Override
    public void onSuccess(SwitchSettingResultBean data) {
        if (data != null)
            ToastUtils.showShort(data.getStudyProcessCloseMsg());

        // Runs even when data is null, so every success releases the dialog.
        LearningController.getSpelling(controller).releaseDialog();
    }

    @Override
    public void onFailure(ApiException e) {
        super.onFailure(e);
        ToastUtils.showShort(e.getMsg());
    }
}
