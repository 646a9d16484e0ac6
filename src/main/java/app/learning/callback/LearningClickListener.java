/*
 * Forwards debounced clicks to LearningActivity.onViewClicked with the clicked view; the stored
 * binding is not read here.
 */
package app.learning.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.syritra.jgdc.business.learning.LearningActivity;
import com.syritra.jgdc.business.learning.LearningActivity_ViewBinding;

public class LearningClickListener extends DebouncingOnClickListener {
    public final LearningActivity_ViewBinding binding;
    public final LearningActivity learningActivity;

    public LearningClickListener(LearningActivity_ViewBinding binding, LearningActivity learningActivity) {
        this.binding = binding;
        this.learningActivity = learningActivity;
    }

    /**
     * DebouncingOnClickListener drops repeat taps inside its window, so doClick sees one click per
     * quick burst.
     */
    @Override
    public void doClick(View p) {
        learningActivity.onViewClicked(p);
    }
}
