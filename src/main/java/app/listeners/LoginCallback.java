/*
 * Handles the main screen's login result. A returned user's status goes to the recover-account
 * dialog hook, and the post-purchase refresh runs after both success and failure.
 */
package app.listeners;

import com.syritra.jgdc.business.MainActivity;
import com.syritra.jgdc.data.http.response.LoginResponse;

import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;

public class LoginCallback extends SimpleCallback<LoginResponse> {

    public final MainActivity activity;

    public LoginCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(LoginResponse response) {
        // A null response, or one without a user, skips the dialog check but still reaches the
        // refresh.
        if (response != null && response.getUser() != null) {
            MainActivity.callRecoverDialog(activity, response.getUser().getStatus());
        }
        MainActivity.triggerRefreshAfterPurchase(activity);
    }

    @Override
    public void onFailure(ApiException e) {
        MainActivity.triggerRefreshAfterPurchase(activity);
    }
}
