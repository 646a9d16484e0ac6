/*
 * Loads a word list into LearningActivity. After dismissing loading it stores the words, starts
 * the controller's timing, hands the controller the stored list and calls next, then refreshes the
 * adapter. A failure only dismisses loading and shows the message.
 */
package app.learning.callback;

import com.syritra.jgdc.business.learning.LearningActivity;
import com.syritra.jgdc.data.http.response.WordResponse;

import com.blankj.utilcode.util.ToastUtils;
import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;

public class LearningWordsCallback extends SimpleCallback<WordResponse> {

    public final LearningActivity activity;

    public LearningWordsCallback(LearningActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(WordResponse data) {
        activity.dismissLoading();

        // setWords runs before the controller reads getWords, so the controller receives this
        // reply's list.
        LearningActivity.setWords(activity, data.getWords());
        LearningActivity.getController(activity).startTiming();
        LearningActivity.getController(activity).setWords(LearningActivity.getWords(activity)).next();
        LearningActivity.getAdapter(activity).setNewData(data.getWords());
    }

    @Override
    public void onFailure(ApiException e) {
        activity.dismissLoading();
        ToastUtils.showShort(e.getMsg());
    }
}
