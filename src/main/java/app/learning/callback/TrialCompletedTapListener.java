/*
 * Forwards debounced clicks to TrialCompletedActivity.onViewClicked with the clicked view; this
 * class stores the binding without reading it.
 */
package app.learning.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.syritra.jgdc.business.learning.TrialCompletedActivity;
import com.syritra.jgdc.business.learning.TrialCompletedActivity_ViewBinding;

public class TrialCompletedTapListener extends DebouncingOnClickListener {

    public final TrialCompletedActivity_ViewBinding binding;
    public final TrialCompletedActivity trialCompletedActivity;

    public TrialCompletedTapListener(TrialCompletedActivity_ViewBinding binding, TrialCompletedActivity trialCompletedActivity) {
        this.binding = binding;
        this.trialCompletedActivity = trialCompletedActivity;
    }

    /**
     * Repeat taps inside DebouncingOnClickListener's window are discarded, so the activity handles
     * a quick double tap once.
     */
    @Override
    public void doClick(View p) {
        trialCompletedActivity.onViewClicked(p);
    }
}
