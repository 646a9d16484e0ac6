/*
 * Forwards clicks on the gift screen to ReadingGiftActivity.onViewClicked. That method takes no
 * view, so all views wired here share one action.
 */
package app.reading.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.syritra.jgdc.business.reading.activity.ReadingGiftActivity;
import com.syritra.jgdc.business.reading.activity.ReadingGiftActivity_ViewBinding;

public class ReadingGiftClickListener extends DebouncingOnClickListener {

    public final ReadingGiftActivity_ViewBinding binding;
    public final ReadingGiftActivity activity;

    public ReadingGiftClickListener(ReadingGiftActivity_ViewBinding binding, ReadingGiftActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // This is called by the debouncing base class only for taps it has not filtered out.
        activity.onViewClicked();
    }
}
