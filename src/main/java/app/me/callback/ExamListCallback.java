/*
 * Receives the result of an exam-list request for an ExamListActivity. On success the returned
 * list replaces the adapter's data and the loading indicator is hidden.
 */
package app.me.callback;

import com.syritra.jgdc.business.me.ExamListActivity;
import com.syritra.jgdc.data.bean.ExamBean;

import base.common.library.http.exception.ApiException;
import e.d.a.http.SimpleCallback;
import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

public class ExamListCallback extends SimpleCallback<List<ExamBean>> {

    public final ExamListActivity activity;

    public ExamListCallback(ExamListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<ExamBean> data) {
        ExamListActivity.getAdapter(activity).setNewData(data);
        activity.dismissLoading();
    }

    @Override
    public void onFailure(ApiException e) {
        // On failure the indicator is dismissed first, so the screen is not left loading, and then
        // the error message is shown as a short toast.
        activity.dismissLoading();
        ToastUtils.showShort(e.getMsg());
    }
}
