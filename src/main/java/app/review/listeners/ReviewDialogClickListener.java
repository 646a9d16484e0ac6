/*
 * Debounced click handler that calls the review dialog's parameterless onViewClicked. The clicked
 * view is dropped, so each view that uses this listener triggers the same dialog action.
 */
package app.review.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.syritra.jgdc.business.review.ReviewDialog;
import com.syritra.jgdc.business.review.ReviewDialog_ViewBinding;

public class ReviewDialogClickListener extends DebouncingOnClickListener {
    public final ReviewDialog_ViewBinding binding;
    public final ReviewDialog dialog;

    public ReviewDialogClickListener(ReviewDialog_ViewBinding binding, ReviewDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.onViewClicked();
    }
}
