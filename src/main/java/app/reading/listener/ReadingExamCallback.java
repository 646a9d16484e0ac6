/*
 * Handles the reply to a request made from the exam screen. Failure only hides loading and shows
 * the server message, while success may go on to load the evaluation.
 */
package app.reading.listener;

import com.syritra.jgdc.business.reading.activity.ReadingExamActivity;

import base.common.library.http.exception.ApiException;
import e.d.a.http.SimpleCallback;
import com.blankj.utilcode.util.ToastUtils;

public class ReadingExamCallback extends SimpleCallback<String> {

    public final ReadingExamActivity activity;
    /**
     * The caller chooses this flag. True makes a successful reply start the evaluation load, with
     * the today-learning flag taken from the activity's lesson detail. False makes success only
     * hide loading.
     */
    public final boolean checkTodayLearning;

    public ReadingExamCallback(ReadingExamActivity activity, boolean checkTodayLearning) {
        this.activity = activity;
        this.checkTodayLearning = checkTodayLearning;
    }

    @Override
    public void onFailure(ApiException e) {
        this.activity.dismissLoading();
        ToastUtils.showShort(e.getMsg());
    }

    @Override
    public void onSuccess(String result) {
        this.activity.dismissLoading();
        if (this.checkTodayLearning) {
            ReadingExamActivity.callLoadEvaluate(this.activity, ReadingExamActivity
                    .getLessonData(this.activity).getLessonDetail().isTodayLearning());
        }
    }
}
