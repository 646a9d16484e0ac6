/*
 * Sends debounced clicks on to the audio view's shared onViewClicked handler, after ButterKnife's
 * base class filters out rapid repeat clicks.
 */
package app.reading.audio;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.syritra.jgdc.business.reading.widget.ReadingAudioView;
import com.syritra.jgdc.business.reading.widget.ReadingAudioView_ViewBinding;

public class ReadingAudioClickListener7 extends DebouncingOnClickListener {
  public final ReadingAudioView_ViewBinding binding;
  public final ReadingAudioView view;

  public ReadingAudioClickListener7(ReadingAudioView_ViewBinding binding, ReadingAudioView view) {
    this.binding = binding;
    this.view = view;
  }

  @Override
  public void doClick(View clickedView) {
    // Forwards the clicked view, so the audio view's single handler receives which control fired.
    this.view.onViewClicked(clickedView);
  }
}
