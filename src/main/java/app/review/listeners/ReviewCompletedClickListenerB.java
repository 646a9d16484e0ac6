/*
 * Debounced click handler for the review-completed screen. It hands the clicked view to the
 * activity's onViewClicked, which tells views apart by that argument. The body is the same as
 * ReviewCompletedClickListenerA, so both listeners lead to one method.
 */
package app.review.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.syritra.jgdc.business.review.ReviewCompletedActivity;
import com.syritra.jgdc.business.review.ReviewCompletedActivity_ViewBinding;

public class ReviewCompletedClickListenerB extends DebouncingOnClickListener {
    public final ReviewCompletedActivity_ViewBinding binding;
    public final ReviewCompletedActivity activity;

    public ReviewCompletedClickListenerB(ReviewCompletedActivity_ViewBinding binding, ReviewCompletedActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
