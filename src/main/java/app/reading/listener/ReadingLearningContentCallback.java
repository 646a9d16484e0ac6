/*
 * Handles the lesson content reply. Success stores the response on ReadingLearningActivity and
 * then gives it to the origin and explanation fragments. Failure hides loading and shows the
 * server message.
 */
package app.reading.listener;

import com.syritra.jgdc.business.reading.activity.ReadingLearningActivity;
import com.syritra.jgdc.data.http.response.reading.LessonContentResponse;

import base.common.library.http.exception.ApiException;
import e.d.a.http.SimpleCallback;
import com.blankj.utilcode.util.ToastUtils;

public class ReadingLearningContentCallback extends SimpleCallback<LessonContentResponse> {

    public final ReadingLearningActivity activity;

    public ReadingLearningContentCallback(ReadingLearningActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(ApiException e) {
        super.onFailure(e);
        this.activity.dismissLoading();
        ToastUtils.showShort(e.getMsg());
    }

    @Override
    public void onSuccess(LessonContentResponse response) {
        // The activity's copy is set before the fragments receive theirs. Loading is hidden only
        // after all three hold the data, so the screen does not show as ready before the fragments
        // are filled.
        ReadingLearningActivity.setData(this.activity, response);
        ReadingLearningActivity.getOriginFragment(this.activity).setData(response);
        ReadingLearningActivity.getExplanationFragment(this.activity).setLessonContent(response);
        this.activity.dismissLoading();
    }
}
