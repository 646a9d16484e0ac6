/*
 * Sends debounced clicks to the reading-complete activity's no-argument onViewClicked, so the
 * clicked view plays no part in what happens. Taps within the debounce window are dropped before
 * doClick runs.
 */
package app.reading.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.syritra.jgdc.business.reading.activity.ReadingCompleteActivity;
import com.syritra.jgdc.business.reading.activity.ReadingCompleteActivity_ViewBinding;

public class ReadingCompleteClickListener extends DebouncingOnClickListener {
    public final ReadingCompleteActivity_ViewBinding binding;
    public final ReadingCompleteActivity activity;

    public ReadingCompleteClickListener(ReadingCompleteActivity_ViewBinding binding, ReadingCompleteActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked();
    }
}
