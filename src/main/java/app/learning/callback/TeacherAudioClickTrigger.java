/*
 * Delivers debounced clicks to TeacherAudioActivity.onViewClicked with the clicked view; the
 * binding field is stored and not read.
 */
package app.learning.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.syritra.jgdc.business.learning.TeacherAudioActivity;
import com.syritra.jgdc.business.learning.TeacherAudioActivity_ViewBinding;

public class TeacherAudioClickTrigger extends DebouncingOnClickListener {

    public final TeacherAudioActivity_ViewBinding binding;
    public final TeacherAudioActivity teacherAudioActivity;

    public TeacherAudioClickTrigger(TeacherAudioActivity_ViewBinding binding, TeacherAudioActivity teacherAudioActivity) {
        this.binding = binding;
        this.teacherAudioActivity = teacherAudioActivity;
    }

    /**
     * DebouncingOnClickListener discards repeat taps within its window, so doClick runs once for a
     * fast burst of taps.
     */
    @Override
    public void doClick(View p) {
        teacherAudioActivity.onViewClicked(p);
    }
}
