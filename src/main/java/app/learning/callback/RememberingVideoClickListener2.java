/*
 * Second click relay for the video screen, routing the tapped view into the same activity handler
 * as the first relay.
 */
package app.learning.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.syritra.jgdc.business.learning.RememberingVideoActivity;
import com.syritra.jgdc.business.learning.RememberingVideoActivity_ViewBinding;

public class RememberingVideoClickListener2 extends DebouncingOnClickListener {
  private final RememberingVideoActivity_ViewBinding binding;
  private final RememberingVideoActivity activity;

  public RememberingVideoClickListener2(RememberingVideoActivity_ViewBinding binding,
      RememberingVideoActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Only the passed view distinguishes this relay's clicks from the first relay's.
    activity.onViewClicked(view);
  }
}
