/*
 * Forwards each debounced click on the settings screen to the activity's onViewClicked, passing
 * the clicked view.
 */
package app.me.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.syritra.jgdc.business.me.SettingsActivity;
import com.syritra.jgdc.business.me.SettingsActivity_ViewBinding;

public class SettingsClickListener5 extends DebouncingOnClickListener {

    public final SettingsActivity_ViewBinding binding;
    public final SettingsActivity activity;

    public SettingsClickListener5(SettingsActivity_ViewBinding binding, SettingsActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The ButterKnife base class drops rapid repeat clicks before calling doClick.
     */
    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
