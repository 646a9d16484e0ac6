/*
 * Forwards a debounced click on a recording view to the recording widget's onClick, passing the
 * clicked view. The base class drops rapid repeat clicks before doClick runs. The view binding is
 * held next to the widget.
 */
package app.learning.callback2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.syritra.jgdc.business.learning.widget.Recording;
import com.syritra.jgdc.business.learning.widget.Recording_ViewBinding;

public class RecordingClickListener extends DebouncingOnClickListener {

    public final Recording_ViewBinding binding;
    public final Recording recording;

    public RecordingClickListener(Recording_ViewBinding binding, Recording recording) {
        this.binding = binding;
        this.recording = recording;
    }

    @Override
    public void doClick(View view) {
        recording.onClick(view);
    }
}
