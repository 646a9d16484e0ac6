/*
 * Hands clicks on learning-screen views to ReadingLearningActivity.onViewClicked, passing the view
 * so a single activity method can serve several controls.
 */
package app.reading.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.syritra.jgdc.business.reading.activity.ReadingLearningActivity;
import com.syritra.jgdc.business.reading.activity.ReadingLearningActivity_ViewBinding;

public class ReadingLearningClickListenerThree extends DebouncingOnClickListener {

    public final ReadingLearningActivity_ViewBinding binding;
    public final ReadingLearningActivity activity;

    public ReadingLearningClickListenerThree(ReadingLearningActivity_ViewBinding binding, ReadingLearningActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // This runs only when the debouncing base class accepts the tap, so a fast repeat tap does
        // not reach the activity.
        activity.onViewClicked(view);
    }
}
