/*
 * Handles the two actions on an exam list entry. Starting an exam loads that exam's id and rule
 * into the activity's rule sheet and shows it. Sharing rebuilds the exam's saved answers and
 * builds the share link and title from the number of correct answers.
 */
package app.me.callback;

import android.text.TextUtils;

import com.syritra.jgdc.R;
import com.syritra.jgdc.business.me.ExamCompletedActivity;
import com.syritra.jgdc.business.me.ExamListActivity;
import com.syritra.jgdc.business.me.adapter.ExamAdapter;
import com.syritra.jgdc.data.bean.ExamBean;
import com.syritra.jgdc.data.http.request.SubmitExamRequest;

public class ExamListListener implements ExamAdapter.ExamListener {

    public final ExamListActivity activity;

    public ExamListListener(ExamListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(ExamBean bean) {
        // The sheet is given this exam's id and rule before it is shown under the tag
        // examRuleSheet.
        ExamListActivity.getRuleSheet(activity).setGameAndExamRule(bean.getId(), bean.getExamRule());
        ExamListActivity.getRuleSheet(activity).show(activity.getSupportFragmentManager(),
            "examRuleSheet");
    }

    @Override
    public void onShare(ExamBean bean) {
        SubmitExamRequest.Payload payload;
        // Details that are null or empty, as TextUtils.isEmpty judges, give a fresh Payload;
        // otherwise the JSON details are parsed into one with the activity's Gson.
        if (TextUtils.isEmpty(bean.getExamDetails())) {
            payload = new SubmitExamRequest.Payload();
        } else {
            payload = ExamListActivity.getGson(activity)
                .fromJson(bean.getExamDetails(), SubmitExamRequest.Payload.class);
        }
        // The URL and the title both take payload.correct.size(); for example, 8 correct answers
        // give buildShareUrl(8) and buildShareTitle(8), shown with the launcher icon.
        ExamListActivity.getShareDialog(activity)
            .setWebContentWithIcon(
                ExamCompletedActivity.buildShareUrl(payload.correct.size()),
                ExamCompletedActivity.buildShareTitle(payload.correct.size()),
                activity.getResources().getDrawable(R.mipmap.ic_launcher)
            )
            .show(activity.getSupportFragmentManager(), "exam_complete");
    }
}
