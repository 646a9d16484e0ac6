/*
 * Handles the exam submission reply. Success dismisses loading, shows the result with the amount
 * from the response and closes the exam screen. Failure dismisses loading and toasts the message
 * but leaves the screen open.
 */
package app.me.callback;

import com.syritra.jgdc.business.me.ExamActivity;
import com.syritra.jgdc.data.bean.SubmitExamBean;

import com.blankj.utilcode.util.ToastUtils;
import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;

public class SubmitExamCallback extends SimpleCallback<SubmitExamBean> {

    public final ExamActivity activity;

    public SubmitExamCallback(ExamActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(SubmitExamBean body) {
        activity.dismissLoading();
        ExamActivity.showResult(activity, false, body.getAmount());
        activity.finish();
    }

    @Override
    public void onFailure(ApiException e) {
        activity.dismissLoading();
        ToastUtils.showShort(e.getMsg());
    }
}
