/*
 * Starts a learning session in LearningActivity from the first word reply. Loading is dismissed
 * first. An empty list shows the no-words dialog and stops there. Otherwise the words are stored,
 * the controller starts timing, takes the stored list and advances with next, and the adapter is
 * filled with the same words.
 */
package app.learning.callback;

import android.app.Activity;

import com.syritra.jgdc.R;
import com.syritra.jgdc.business.learning.LearningActivity;
import com.syritra.jgdc.data.http.response.WordResponse;

import com.blankj.utilcode.util.ToastUtils;
import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;

public class LearningStartCallback extends SimpleCallback<WordResponse> {

    public final LearningActivity activity;

    public LearningStartCallback(LearningActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(WordResponse data) {
        activity.dismissLoading();

        if (data.getWords().size() == 0) {
            // 没有单词
            LearningActivity.showNoWordsDialog(activity, true);
            return;
        }
        LearningActivity.setWords(activity, data.getWords());
        LearningActivity.getController(activity).startTiming();
        LearningActivity.getController(activity).setWords(LearningActivity.getWords(activity)).next();
        LearningActivity.getAdapter(activity).setNewData(data.getWords());
    }

    @Override
    public void onFailure(ApiException exception) {
        activity.dismissLoading();

        // Code 5002 shows a long toast from a string resource and finishes with RESULT_OK; any
        // other code shows only the error message and keeps the activity open.
        if (exception.getCode() == 5002) {
            ToastUtils.showLong(R.string.no_book_selected);
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            ToastUtils.showShort(exception.getMsg());
        }
    }
}
