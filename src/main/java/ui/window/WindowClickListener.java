/*
 * A Butter Knife debounced click listener that sends clicks from an AnimatedWindow binding to the
 * window's onViewClicked. The base class filters rapid repeats, so doClick sees one click per
 * burst.
 */
package ui.window;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.syritra.jgdc.business.common.AnimatedWindow;
import com.syritra.jgdc.business.common.AnimatedWindow_ViewBinding;

public class WindowClickListener extends DebouncingOnClickListener {
  public final AnimatedWindow_ViewBinding binding;
  public final AnimatedWindow window;

  public WindowClickListener(AnimatedWindow_ViewBinding binding, AnimatedWindow window) {
    this.binding = binding;
    this.window = window;
  }

  @Override
  public void doClick(View view) {
window.onViewClicked(view);}
}
