/*
 * Debounced click handler that forwards a click to the radio reading activity's parameterless
 * onViewClicked. The clicked view is not passed on, so every view that shares this listener
 * triggers the same action.
 */
package app.review.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.syritra.jgdc.business.review.RadioReadingActivity;
import com.syritra.jgdc.business.review.RadioReadingActivity_ViewBinding;

public class RadioReadingClickListener extends DebouncingOnClickListener {
    public final RadioReadingActivity_ViewBinding binding;
    public final RadioReadingActivity activity;

    public RadioReadingClickListener(RadioReadingActivity_ViewBinding binding, RadioReadingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked();
    }
}
