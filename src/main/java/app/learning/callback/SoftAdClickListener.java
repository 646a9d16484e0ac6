/*
 * Forwards a debounced click on the soft-ad screen to the activity's handler without the tapped
 * view.
 */
package app.learning.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.syritra.jgdc.business.learning.SoftAdActivity;
import com.syritra.jgdc.business.learning.SoftAdActivity_ViewBinding;

public class SoftAdClickListener extends DebouncingOnClickListener {
  private final SoftAdActivity_ViewBinding binding;
  private final SoftAdActivity activity;

  public SoftAdClickListener(SoftAdActivity_ViewBinding binding, SoftAdActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Every view bound to this listener triggers the same handler.
    activity.onViewClicked();
  }
}
