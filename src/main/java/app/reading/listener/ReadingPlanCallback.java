package app.reading.listener;

import com.syritra.jgdc.business.reading.activity.ReadingExamActivity;
import com.syritra.jgdc.data.http.response.reading.PlanResponse;

import e.d.a.c.b.a_2;
import e.d.a.http.k_2;

/**
 * Both handlers end in finishLesson with the constructor's reloadAfterLoad unchanged, so the
 * caller alone decides on reloading.
 */
public class ReadingPlanCallback extends k_2<PlanResponse> {

    public final ReadingExamActivity activity;
    public final boolean reloadAfterLoad;

    public ReadingPlanCallback(ReadingExamActivity activity, boolean reloadAfterLoad) {
        this.activity = activity;
        this.reloadAfterLoad = reloadAfterLoad;
    }

    @Override
    public void j(PlanResponse response) {
        ReadingExamActivity.finishLesson(this.activity, this.reloadAfterLoad);
    }

    // The lesson is finished whether or not the plan request succeeded
    @Override
    public void a(a_2 e) {
        // Base handling runs before the lesson is finished.
        super.a(e);
        ReadingExamActivity.finishLesson(this.activity, this.reloadAfterLoad);
    }
}
