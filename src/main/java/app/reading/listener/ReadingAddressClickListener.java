/*
 * Routes clicks on the address screen's bound views to ReadingAddressActivity.onViewClicked
 * without passing on which view was clicked.
 */
package app.reading.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.syritra.jgdc.business.reading.activity.ReadingAddressActivity;
import com.syritra.jgdc.business.reading.activity.ReadingAddressActivity_ViewBinding;

public class ReadingAddressClickListener extends DebouncingOnClickListener {

    public final ReadingAddressActivity_ViewBinding binding;
    public final ReadingAddressActivity activity;

    public ReadingAddressClickListener(ReadingAddressActivity_ViewBinding binding, ReadingAddressActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The debouncing base class drops a repeat tap that arrives before it re-enables clicks,
        // so the activity sees only one call.
        activity.onViewClicked();
    }
}
