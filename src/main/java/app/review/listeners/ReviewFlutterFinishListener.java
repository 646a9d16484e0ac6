/*
 * Dialog listener that finishes the review Flutter activity when the dialog calls onDismiss. Other
 * dialog events keep the behaviour of SimpleDialogListener.
 */
package app.review.listeners;

import com.syritra.jgdc.business.review.ReviewFlutterActivity;

import app.dialog2.CommonDialog;

public class ReviewFlutterFinishListener extends CommonDialog.SimpleDialogListener {
    public final ReviewFlutterActivity activity;

    public ReviewFlutterFinishListener(ReviewFlutterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(CommonDialog dialog) {
        activity.finish();
    }
}
