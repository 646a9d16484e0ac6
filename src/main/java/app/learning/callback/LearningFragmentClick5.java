/*
 * Hands a debounced click from a bound view to the learning fragment, which decides by view what
 * the tap does.
 */
package app.learning.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.syritra.jgdc.business.learning.LearningFragment;
import com.syritra.jgdc.business.learning.LearningFragment_ViewBinding;

public class LearningFragmentClick5 extends DebouncingOnClickListener {
  private final LearningFragment_ViewBinding binding;
  private final LearningFragment fragment;

  public LearningFragmentClick5(LearningFragment_ViewBinding binding, LearningFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // Repeat taps before the base class re-enables clicks never reach here.
    fragment.onViewClicked(view);
  }
}
