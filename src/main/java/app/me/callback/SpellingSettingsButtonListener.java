/*
 * Sends taps on a bound spelling settings view to the activity's onViewClicked with the tapped
 * view, so the activity can tell which control fired. The ButterKnife base class drops rapid
 * repeat clicks before doClick runs.
 */
package app.me.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.syritra.jgdc.business.me.SpellingSettingsActivity;
import com.syritra.jgdc.business.me.SpellingSettingsActivity_ViewBinding;

public class SpellingSettingsButtonListener extends DebouncingOnClickListener {
    public final SpellingSettingsActivity_ViewBinding binding;
    public final SpellingSettingsActivity activity;

    public SpellingSettingsButtonListener(
            SpellingSettingsActivity_ViewBinding binding,
            SpellingSettingsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
