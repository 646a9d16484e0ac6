/*
 * Handles the reply to the cancellation feedback request. Both outcomes call showLoading3 on the
 * feedback activity, and only success goes on to open the cancellation check screen.
 */
package app.me.callback;

import android.support.annotation.Nullable;

import com.syritra.jgdc.business.me.CancellationAccountFeedbackActivity;

import app.common2.FlashingNavigator;
import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;

public class CancellationFeedbackCallback extends SimpleCallback<String> {

    public final CancellationAccountFeedbackActivity activity;

    public CancellationFeedbackCallback(CancellationAccountFeedbackActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(@Nullable String s) {
        activity.showLoading3();
        // The String body is ignored, so any successful reply moves the flow on to the check step.
        FlashingNavigator.openCancellationCheck(activity.getActivity());
    }

    @Override
    public void onFailure(ApiException e) {
        activity.showLoading3();
    }
}
