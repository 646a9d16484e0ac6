package app.learning.callback;

import com.syritra.jgdc.business.learning.RememberingVideoActivity;
import com.syritra.library.belrotix.PayCallback;

import com.blankj.utilcode.util.ToastUtils;

/**
 * Reacts to the outcome of a purchase made from the video screen: success records the paid status,
 * closes any visible continue-watching dialog and starts playback, while cancel and failure only
 * show a toast.
 */
public class RememberingVideoPayCallback implements PayCallback {

    private final RememberingVideoActivity activity;

    public RememberingVideoPayCallback(RememberingVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String tradeNo) {
        // The status is written before playback starts.
        RememberingVideoActivity.getSp(activity).put("jgWordVideoStatus", 1);
        // The dialog may never have been created, so null is checked before isShowing, and only a
        // visible one is dismissed.
        if (RememberingVideoActivity.getContinueWatchDialog(activity) != null && RememberingVideoActivity.getContinueWatchDialog(activity).isShowing()) {
            RememberingVideoActivity.getContinueWatchDialog(activity).dismiss();
        }
        RememberingVideoActivity.callStartPlayback(activity);
    }

    @Override
    public void onCancel() {
        ToastUtils.showShort("取消购买");
    }

    @Override
    public void onFailed(int err, String reason) {
        // The failure reason text is shown directly; the error code is not used.
        ToastUtils.showShort(reason);
    }
}
