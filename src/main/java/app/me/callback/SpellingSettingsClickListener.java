/*
 * Sends spelling settings view clicks to the activity's onViewClicked, passing the clicked view so
 * the activity can branch on it. The ButterKnife base class filters rapid repeat clicks before
 * doClick is reached.
 */
package app.me.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.syritra.jgdc.business.me.SpellingSettingsActivity;
import com.syritra.jgdc.business.me.SpellingSettingsActivity_ViewBinding;

public class SpellingSettingsClickListener extends DebouncingOnClickListener {
    public final SpellingSettingsActivity_ViewBinding binding;
    public final SpellingSettingsActivity activity;

    public SpellingSettingsClickListener(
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
