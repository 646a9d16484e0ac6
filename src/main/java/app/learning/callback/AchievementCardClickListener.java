/*
 * Forwards each debounced click on a bound view to the achievement-card activity's handler.
 */
package app.learning.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.syritra.jgdc.business.learning.AchievementCardActivity;
import com.syritra.jgdc.business.learning.AchievementCardActivity_ViewBinding;

public class AchievementCardClickListener extends DebouncingOnClickListener {
  private final AchievementCardActivity_ViewBinding binding;
  private final AchievementCardActivity activity;

  public AchievementCardClickListener(AchievementCardActivity_ViewBinding binding,
      AchievementCardActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The clicked view is dropped because this handler takes no arguments, so it cannot tell apart
    // views wired to this listener.
    activity.onViewClicked();
  }
}
