/*
 * Sends debounced clicks on to TeacherAudioActivity.onViewClicked with the clicked view; this
 * class never reads the view binding field.
 */
package app.learning.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.syritra.jgdc.business.learning.TeacherAudioActivity;
import com.syritra.jgdc.business.learning.TeacherAudioActivity_ViewBinding;

public class TeacherAudioClickHandler extends DebouncingOnClickListener {

    public final TeacherAudioActivity_ViewBinding binding;
    public final TeacherAudioActivity teacherAudioActivity;

    public TeacherAudioClickHandler(TeacherAudioActivity_ViewBinding binding, TeacherAudioActivity teacherAudioActivity) {
        this.binding = binding;
        this.teacherAudioActivity = teacherAudioActivity;
    }

    /**
     * Quick repeat taps are filtered by DebouncingOnClickListener before doClick, so the activity
     * handles one click per burst.
     */
    @Override
    public void doClick(View p) {
        teacherAudioActivity.onViewClicked(p);
    }
}
