package app.reading.listener;

import com.syritra.jgdc.business.reading.activity.ReadingLearningActivity;
import com.syritra.jgdc.data.http.response.reading.LessonContentResponse;

import e.d.a.c.b.a_2;
import e.d.a.http.k_2;
import e.e.a.b.wa;

public class ReadingLearningContentCallback extends k_2<LessonContentResponse> {

    public final ReadingLearningActivity activity;

    public ReadingLearningContentCallback(ReadingLearningActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(a_2 e) {
        // Base handling runs before the loading state is dismissed.
        super.a(e);
        this.activity.dismissLoading();
        wa.F(e.getMsg());
    }

    @Override
    public void j(LessonContentResponse response) {
        // Content is stored on the activity before the fragments get it; loading is dismissed only
        // after both fragments are set.
        ReadingLearningActivity.setLessonContent(this.activity, response);
        ReadingLearningActivity.getOriginFragment(this.activity).setContent(response);
        ReadingLearningActivity.getExplanationFragment(this.activity).setContent(response);
        this.activity.dismissLoading();
    }
}
