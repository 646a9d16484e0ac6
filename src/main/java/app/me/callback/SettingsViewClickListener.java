/*
 * Debounced click handler that passes each click it accepts on a bound settings view to
 * SettingsActivity.onViewClicked with the clicked View; the parent class drops rapid repeat clicks
 * before doClick runs.
 */
package app.me.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.syritra.jgdc.business.me.SettingsActivity;
import com.syritra.jgdc.business.me.SettingsActivity_ViewBinding;

public class SettingsViewClickListener extends DebouncingOnClickListener {

    public final SettingsActivity_ViewBinding binding;
    public final SettingsActivity              activity;

    public SettingsViewClickListener(SettingsActivity_ViewBinding binding, SettingsActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
