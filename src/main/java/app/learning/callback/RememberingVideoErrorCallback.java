/*
 * Handles only failure of a video-screen request, leaving success to the base callback.
 */
package app.learning.callback;

import com.syritra.jgdc.business.learning.RememberingVideoActivity;

import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;
import com.blankj.utilcode.util.ToastUtils;

public class RememberingVideoErrorCallback extends SimpleCallback<String> {

    private final RememberingVideoActivity activity;

    public RememberingVideoErrorCallback(RememberingVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(ApiException e) {
        // The base failure handling runs first, then the server's message is shown as a short
        // toast.
        super.onFailure(e);
        ToastUtils.showShort(e.getMsg());
    }
}
