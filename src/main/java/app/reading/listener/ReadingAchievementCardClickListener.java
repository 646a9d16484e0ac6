/*
 * Forwards clicks on the achievement-card screen to ReadingAchievementCardActivity.onViewClicked.
 * That method takes no view, so every view wired to this listener triggers the same action.
 */
package app.reading.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.syritra.jgdc.business.reading.activity.ReadingAchievementCardActivity;
import com.syritra.jgdc.business.reading.activity.ReadingAchievementCardActivity_ViewBinding;

public class ReadingAchievementCardClickListener extends DebouncingOnClickListener {

    public final ReadingAchievementCardActivity_ViewBinding binding;
    public final ReadingAchievementCardActivity activity;

    public ReadingAchievementCardClickListener(ReadingAchievementCardActivity_ViewBinding binding, ReadingAchievementCardActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // This runs only for taps the debouncing base class accepts, so a repeat tap that lands
        // before clicks are re-enabled is dropped.
        activity.onViewClicked();
    }
}
