/*
 * Forwards debounced clicks to the empty view's onViewClicked; the ButterKnife base class filters
 * out rapid repeat clicks before doClick runs.
 */
package app.media;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.syritra.jgdc.business.reading.media.ReadingEmptyView;
import com.syritra.jgdc.business.reading.media.ReadingEmptyView_ViewBinding;

public class EmptyViewClickListener extends DebouncingOnClickListener {
  public final ReadingEmptyView_ViewBinding binding;
  public final ReadingEmptyView view;

  public EmptyViewClickListener(ReadingEmptyView_ViewBinding binding, ReadingEmptyView view) {
    this.binding = binding;
    this.view = view;
  }

  @Override
  public void doClick(View clickedView) {
    // The clicked view is ignored, so the held view handles every click in the same way.
    this.view.onViewClicked();
  }
}
