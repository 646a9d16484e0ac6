/*
 * Forwards a debounced click on the learning-mode screen to the activity's argument-less handler.
 */
package app.learning.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.syritra.jgdc.business.learning.LearningModeActivity;
import com.syritra.jgdc.business.learning.LearningModeActivity_ViewBinding;

public class LearningModeClick extends DebouncingOnClickListener {
  private final LearningModeActivity_ViewBinding binding;
  private final LearningModeActivity activity;

  public LearningModeClick(LearningModeActivity_ViewBinding binding,
      LearningModeActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The tapped view is discarded, so every view bound to this listener triggers the same action.
    activity.onViewClicked();
  }
}
