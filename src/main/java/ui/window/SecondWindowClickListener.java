/*
 * A Butter Knife debounced click listener that sends a bound view's click to
 * AnimatedWindow.onViewClicked. The base class filters out rapid repeated clicks before doClick
 * runs. Both fields are final and are set once from the view binding.
 */
package ui.window;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.syritra.jgdc.business.common.AnimatedWindow;
import com.syritra.jgdc.business.common.AnimatedWindow_ViewBinding;

public class SecondWindowClickListener extends DebouncingOnClickListener {
  public final AnimatedWindow_ViewBinding binding;
  public final AnimatedWindow window;

  public SecondWindowClickListener(AnimatedWindow_ViewBinding binding, AnimatedWindow window) {
    this.binding = binding;
    this.window = window;
  }

  @Override
  public void doClick(View view) {
window.onViewClicked(view);}
}
