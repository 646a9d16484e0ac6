/*
 * Routes a long press on a settings view to SettingsActivity.onViewLongClicked and returns its
 * answer unchanged; true tells Android the press was consumed, so no ordinary click follows it.
 */
package app.me.callback;

import android.view.View;

import com.syritra.jgdc.business.me.SettingsActivity;
import com.syritra.jgdc.business.me.SettingsActivity_ViewBinding;

public class SettingsLongClickListener implements View.OnLongClickListener {
    public final SettingsActivity_ViewBinding binding;
    public final SettingsActivity activity;

    public SettingsLongClickListener(SettingsActivity_ViewBinding binding, SettingsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        return activity.onViewLongClicked(view);
    }
}
