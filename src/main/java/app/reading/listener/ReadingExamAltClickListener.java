/*
 * Passes clicks on exam-screen views to ReadingExamActivity.onViewClicked together with the
 * clicked view, so the activity can branch on which one was tapped.
 */
package app.reading.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.syritra.jgdc.business.reading.activity.ReadingExamActivity;
import com.syritra.jgdc.business.reading.activity.ReadingExamActivity_ViewBinding;

public class ReadingExamAltClickListener extends DebouncingOnClickListener {

    public final ReadingExamActivity_ViewBinding binding;
    public final ReadingExamActivity activity;

    public ReadingExamAltClickListener(ReadingExamActivity_ViewBinding binding, ReadingExamActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // This is reached only for taps the debouncing base class accepts.
        activity.onViewClicked(view);
    }
}
