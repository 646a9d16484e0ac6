/*
 * Second learning-mode dialog relay; it sends the tapped view to the same dialog handler as the
 * first.
 */
package app.learning.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.syritra.jgdc.business.learning.LearningModeActivity;
import com.syritra.jgdc.business.learning.LearningModeActivity$Dialog_ViewBinding;

public class LearningModeDialogClick2 extends DebouncingOnClickListener {
  private final LearningModeActivity$Dialog_ViewBinding binding;
  private final LearningModeActivity.Dialog dialog;

  public LearningModeDialogClick2(LearningModeActivity$Dialog_ViewBinding binding,
      LearningModeActivity.Dialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    // Since both relays call one method, the handler must switch on the view to choose the action.
    dialog.onViewClicked(view);
  }
}
