/*
 * Forwards each debounced click on the exam completed screen to the activity's onViewClicked with
 * the clicked view.
 */
package app.me.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.syritra.jgdc.business.me.ExamCompletedActivity;
import com.syritra.jgdc.business.me.ExamCompletedActivity_ViewBinding;

public class ExamCompletedClickListener extends DebouncingOnClickListener {

    public final ExamCompletedActivity_ViewBinding binding;
    public final ExamCompletedActivity activity;

    public ExamCompletedClickListener(ExamCompletedActivity_ViewBinding binding,
        ExamCompletedActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The ButterKnife base class drops repeat clicks that arrive too soon and only then calls
     * doClick.
     */
    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
