package app.learning.callback;

import com.syritra.jgdc.business.learning.RememberingVideoActivity;
import com.syritra.library.belrotix.PayCallback;

import utils.ToastUtils2;

public class RememberingVideoPayCallback implements PayCallback {

    private final RememberingVideoActivity activity;

    public RememberingVideoPayCallback(RememberingVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String tradeNo) {
        // Marks the video as purchased before playback starts, so later reads of jgWordVideoStatus
        // see 1.
        RememberingVideoActivity.getPreferences(activity).put("jgWordVideoStatus", 1);
        // The pay dialog may be null or already closed, so dismiss it only while it is showing.
        if (RememberingVideoActivity.getPayDialog(activity) != null && RememberingVideoActivity.getPayDialog(activity).isShowing()) {
            RememberingVideoActivity.getPayDialog(activity).dismiss();
        }
        RememberingVideoActivity.startPlayback(activity);
    }

    @Override
    public void onCancel() {
        ToastUtils2.show("取消购买");
    }

    @Override
    public void onFailed(int err, String reason) {
        ToastUtils2.show(reason);
    }
}
