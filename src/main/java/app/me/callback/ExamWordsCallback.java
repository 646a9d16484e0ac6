/*
 * Loads exam words into the exam screen without setting a game token. It stores the words,
 * preloads their images, sets the progress maximum to the word count and shows the current
 * question. On failure it toasts the message and finishes the screen.
 */
package app.me.callback;

import com.syritra.jgdc.business.me.ExamActivity;
import com.syritra.jgdc.data.http.response.WordResponse;

import com.blankj.utilcode.util.ToastUtils;
import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;

public class ExamWordsCallback extends SimpleCallback<WordResponse> {

    public final ExamActivity activity;

    public ExamWordsCallback(ExamActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(WordResponse body) {
        activity.dismissLoading();
        ExamActivity.setWords(activity, body.getExamWords());
        ExamActivity.preloadImages(activity, ExamActivity.getWords(activity));
        // For example, 20 words give a progress maximum of 20.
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
