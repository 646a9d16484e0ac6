/*
 * Handles the move-word response. On success it saves the result in the controller's repo and then
 * notifies the controller's listener if one is set. On failure it only logs the message.
 */
package app.learning;

import com.syritra.jgdc.data.bean.MoveWordBean;

import base.common.library.http.exception.ApiException;
import e.d.a.http.SimpleCallback;
import com.blankj.utilcode.util.LogUtils;

public class MoveWordCallback extends SimpleCallback<MoveWordBean> {

    public final LearningController controller;

    public MoveWordCallback(LearningController controller) {
        this.controller = controller;
    }

    @Override
    public void onSuccess(MoveWordBean data) {
        LearningController.getRepo(controller).saveMoveWordResult(data);
        // The listener may be null; the repo is updated either way.
        if (LearningController.getListener(controller) != null) {
            LearningController.getListener(controller).onWordMoved(data);
        }
    }

    @Override
    public void onFailure(ApiException e) {
        LogUtils.e(e.getMsg());
    }
}
