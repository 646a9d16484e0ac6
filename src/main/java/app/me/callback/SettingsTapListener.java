/*
 * Forwards debounced taps on a settings view to SettingsActivity.onViewClicked, passing the tapped
 * View so the activity can tell which control fired; the binding is kept next to the activity.
 */
package app.me.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.syritra.jgdc.business.me.SettingsActivity;
import com.syritra.jgdc.business.me.SettingsActivity_ViewBinding;

public class SettingsTapListener extends DebouncingOnClickListener {

    public final SettingsActivity_ViewBinding binding;
    public final SettingsActivity activity;

    public SettingsTapListener(SettingsActivity_ViewBinding binding, SettingsActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
