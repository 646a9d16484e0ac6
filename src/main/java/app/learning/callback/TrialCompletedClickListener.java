/*
 * Passes debounced clicks to TrialCompletedActivity.onViewClicked with the clicked view; the view
 * binding field is kept but never read.
 */
package app.learning.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.syritra.jgdc.business.learning.TrialCompletedActivity;
import com.syritra.jgdc.business.learning.TrialCompletedActivity_ViewBinding;

public class TrialCompletedClickListener extends DebouncingOnClickListener {

    public final TrialCompletedActivity_ViewBinding binding;
    public final TrialCompletedActivity trialCompletedActivity;

    public TrialCompletedClickListener(TrialCompletedActivity_ViewBinding binding, TrialCompletedActivity trialCompletedActivity) {
        this.binding = binding;
        this.trialCompletedActivity = trialCompletedActivity;
    }

    /**
     * Taps that DebouncingOnClickListener suppresses as repeats never reach this method, so
     * onViewClicked sees one click per burst.
     */
    @Override
    public void doClick(View p) {
        trialCompletedActivity.onViewClicked(p);
    }
}
