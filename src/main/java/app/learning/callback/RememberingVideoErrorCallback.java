package app.learning.callback;

import com.syritra.jgdc.business.learning.RememberingVideoActivity;

import e.d.a.http.SimpleCallback;
import network.http.error.ApiException;
import utils.ToastUtils2;

/**
 * Only failures are overridden: the base handling runs, then the server's message is toasted.
 */
public class RememberingVideoErrorCallback extends SimpleCallback<String> {

    private final RememberingVideoActivity activity;

    public RememberingVideoErrorCallback(RememberingVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(ApiException e) {
        super.onFailure(e);
        ToastUtils2.show(e.getMsg());
    }
}
