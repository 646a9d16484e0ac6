/*
 * Relays clicks on gift-selection views to ReadingGiftSelectionActivity.onViewClicked, passing the
 * clicked view so the activity can decide what to do.
 */
package app.reading.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.syritra.jgdc.business.reading.activity.ReadingGiftSelectionActivity;
import com.syritra.jgdc.business.reading.activity.ReadingGiftSelectionActivity_ViewBinding;

public class ReadingGiftSelectionClickListenerOne extends DebouncingOnClickListener {

    public final ReadingGiftSelectionActivity_ViewBinding binding;
    public final ReadingGiftSelectionActivity activity;

    public ReadingGiftSelectionClickListenerOne(ReadingGiftSelectionActivity_ViewBinding binding, ReadingGiftSelectionActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // This runs only when the debouncing base class accepts the tap, which drops repeats that
        // arrive before clicks are re-enabled.
        activity.onViewClicked(view);
    }
}
