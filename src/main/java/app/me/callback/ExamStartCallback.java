/*
 * Starts an exam from the server's word response. It stores the exam key as the game token and
 * keeps the exam words on the activity, then preloads their images. It sizes the progress bar to
 * the word count and shows the question at the current index. On failure it toasts the message and
 * closes the exam screen.
 */
package app.me.callback;

import com.syritra.jgdc.business.me.ExamActivity;
import com.syritra.jgdc.data.http.response.WordResponse;

import com.blankj.utilcode.util.ToastUtils;
import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;

public class ExamStartCallback extends SimpleCallback<WordResponse> {

    public final ExamActivity activity;

    public ExamStartCallback(ExamActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(WordResponse body) {
        activity.dismissLoading();
        ExamActivity.setGameToken(activity, body.getExamKey());
        // setWords must come before the next lines, which read the list back through getWords.
        ExamActivity.setWords(activity, body.getExamWords());
        ExamActivity.preloadImages(activity, ExamActivity.getWords(activity));
        activity.mProgress.setMax(ExamActivity.getWords(activity).size());
        ExamActivity.showQuestion(activity, ExamActivity.getCurrentIndex(activity));
    }

    @Override
    public void onFailure(ApiException e) {
        activity.dismissLoading();
        ToastUtils.showShort(e.getMsg());
        activity.finish();
    }
}
