/*
 * Debounced click handler that forwards the clicked view to the review fragment's onViewClicked.
 * Which action runs is decided there from the view argument, as with the other lettered listeners.
 */
package app.review.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.syritra.jgdc.business.review.ReviewFragment;
import com.syritra.jgdc.business.review.ReviewFragment_ViewBinding;

public class ReviewFragmentClickListenerF extends DebouncingOnClickListener {
    public final ReviewFragment_ViewBinding binding;
    public final ReviewFragment fragment;

    public ReviewFragmentClickListenerF(ReviewFragment_ViewBinding binding, ReviewFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
