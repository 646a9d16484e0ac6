package app.reading.listener;

import com.syritra.jgdc.business.reading.activity.ReadingExamActivity;

import e.d.a.c.b.a_2;
import e.d.a.http.k_2;
import e.e.a.b.wa;

/**
 * Both handlers dismiss the loading state first, whatever path is taken.
 */
public class ReadingExamCallback extends k_2<String> {

    public final ReadingExamActivity activity;
    public final boolean checkTodayLearning;

    public ReadingExamCallback(ReadingExamActivity activity, boolean checkTodayLearning) {
        this.activity = activity;
        this.checkTodayLearning = checkTodayLearning;
    }

    @Override
    public void a(a_2 e) {
        this.activity.dismissLoading();
        wa.F(e.getMsg());
    }

    @Override
    public void j(String result) {
        this.activity.dismissLoading();
        // When false nothing more runs; when true, getLessonData and getLessonDetail must not
        // return null.
        if (this.checkTodayLearning) {
            ReadingExamActivity.requestEvaluate(this.activity, ReadingExamActivity
                    .getLessonData(this.activity).getLessonDetail().isTodayLearning());
        }
    }
}
