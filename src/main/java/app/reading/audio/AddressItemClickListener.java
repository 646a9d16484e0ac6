/*
 * Routes debounced clicks to the address item view's onViewClicked, with ButterKnife's base class
 * dropping rapid repeats before doClick runs.
 */
package app.reading.audio;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.syritra.jgdc.business.reading.widget.AddressItemView;
import com.syritra.jgdc.business.reading.widget.AddressItemView_ViewBinding;

public class AddressItemClickListener extends DebouncingOnClickListener {
  public final AddressItemView_ViewBinding binding;
  public final AddressItemView view;

  public AddressItemClickListener(AddressItemView_ViewBinding binding, AddressItemView view) {
    this.binding = binding;
    this.view = view;
  }

  @Override
  public void doClick(View clickedView) {
    // Takes no argument, so every click reaches the item in the same way, whichever view fired it.
    this.view.onViewClicked();
  }
}
