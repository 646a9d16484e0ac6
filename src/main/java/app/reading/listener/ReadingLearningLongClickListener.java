/*
 * Forwards a long press on a learning-screen view to ReadingLearningActivity.onViewLongClicked and
 * returns its answer.
 */
package app.reading.listener;

import android.view.View;

import com.syritra.jgdc.business.reading.activity.ReadingLearningActivity;
import com.syritra.jgdc.business.reading.activity.ReadingLearningActivity_ViewBinding;

public class ReadingLearningLongClickListener implements View.OnLongClickListener {

    public final ReadingLearningActivity_ViewBinding binding;
    public final ReadingLearningActivity activity;

    public ReadingLearningLongClickListener(ReadingLearningActivity_ViewBinding binding, ReadingLearningActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        // Returning true marks the long press as handled, so Android does not also deliver a
        // normal click when the finger lifts.
        return activity.onViewLongClicked();
    }
}
