package app.learning.callback;

import android.annotation.SuppressLint;

import com.syritra.jgdc.business.learning.RememberingVideoActivity;
import com.syritra.jgdc.data.bean.LikeJGVideoBean;

import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;
import com.blankj.utilcode.util.ToastUtils;

/**
 * Applies the server's answer to a like or unlike request, keeping the cached video bean, the
 * count label and the action report consistent with the liked flag given at construction.
 */
public class RememberingVideoLikeCallback extends SimpleCallback<LikeJGVideoBean> {

    private final RememberingVideoActivity activity;
    private final boolean liked;

    public RememberingVideoLikeCallback(RememberingVideoActivity activity, boolean liked) {
        this.activity = activity;
        this.liked = liked;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onSuccess(LikeJGVideoBean value) {
        // The bean is updated before the count is read, so the label shows the count after the
        // change.
        RememberingVideoActivity.getVideoBean(activity).updateCommend(liked);
        // Concatenating with an empty string turns the numeric count into text.
        activity.mTvLikeCount.setText("" + RememberingVideoActivity.getVideoBean(activity).getCommendCount());
        // The action is reported only after the server accepted it, never on failure.
        RememberingVideoActivity.callReportLikeAction(activity, liked);
    }

    @Override
    public void onFailure(ApiException e) {
        // On failure the base handling runs and the message is toasted, leaving the bean and label
        // unchanged.
        super.onFailure(e);
        ToastUtils.showShort(e.getMsg());
    }
}
