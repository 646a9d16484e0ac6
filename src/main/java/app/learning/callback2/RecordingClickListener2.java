/*
 * Routes a click on a recording view to the widget's onClick with the clicked view. Clicks
 * repeated in quick succession are filtered by the debouncing base class. Both the widget and its
 * view binding are kept in final fields.
 */
package app.learning.callback2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.syritra.jgdc.business.learning.widget.Recording;
import com.syritra.jgdc.business.learning.widget.Recording_ViewBinding;

public class RecordingClickListener2 extends DebouncingOnClickListener {

    public final Recording_ViewBinding binding;
    public final Recording recording;

    public RecordingClickListener2(Recording_ViewBinding binding, Recording recording) {
        this.binding = binding;
        this.recording = recording;
    }

    @Override
    public void doClick(View view) {
        recording.onClick(view);
    }
}
