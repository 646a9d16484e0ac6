/*
 * Waits for the plan request made from the exam screen, then has ReadingExamActivity finish and
 * report the lesson, carrying the caller's reload flag along.
 */
package app.reading.listener;

import com.syritra.jgdc.business.reading.activity.ReadingExamActivity;
import com.syritra.jgdc.data.http.response.reading.PlanResponse;

import base.common.library.http.exception.ApiException;
import e.d.a.http.SimpleCallback;

public class ReadingPlanCallback extends SimpleCallback<PlanResponse> {

    public final ReadingExamActivity activity;
    /**
     * This flag is passed unchanged to callFinishLessonAndReport on both outcomes and is not read
     * here otherwise.
     */
    public final boolean reloadAfterLoad;

    public ReadingPlanCallback(ReadingExamActivity activity, boolean reloadAfterLoad) {
        this.activity = activity;
        this.reloadAfterLoad = reloadAfterLoad;
    }

    @Override
    public void onSuccess(PlanResponse response) {
        ReadingExamActivity.callFinishLessonAndReport(this.activity, this.reloadAfterLoad);
    }

    // The lesson is finished whether or not the plan request succeeded
    @Override
    public void onFailure(ApiException e) {
        // The base class handles the error first, and then the lesson is finished the same way as
        // on success.
        super.onFailure(e);
        ReadingExamActivity.callFinishLessonAndReport(this.activity, this.reloadAfterLoad);
    }
}
