/*
 * Second click relay for the continue screen, handing the tapped view to the same activity handler
 * as the first relay.
 */
package app.learning.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.syritra.jgdc.business.learning.ContinueActivity;
import com.syritra.jgdc.business.learning.ContinueActivity_ViewBinding;

public class ContinueClickListener2 extends DebouncingOnClickListener {
  private final ContinueActivity_ViewBinding binding;
  private final ContinueActivity activity;

  public ContinueClickListener2(ContinueActivity_ViewBinding binding,
      ContinueActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Only the passed view tells the two relays apart inside the handler, since both call the same
    // method.
    activity.onViewClicked(view);
  }
}
