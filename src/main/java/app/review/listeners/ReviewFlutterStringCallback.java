/*
 * Answers a Flutter method-channel call with a plain string from the server. Success hides loading
 * and forwards the string unchanged as the reply. Failure hides loading and then replies with the
 * error, so the Dart caller gets exactly one answer on either path.
 */
package app.review.listeners;

import com.syritra.jgdc.business.review.ReviewFlutterActivity;

import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;
import com.blankj.utilcode.util.LogUtils;
import app.velterel.route.channel.ChannelHelper;

import io.flutter.plugin.common.MethodChannel;

public class ReviewFlutterStringCallback extends SimpleCallback<String> {
    public final ReviewFlutterActivity activity;
    public final MethodChannel.Result result;

    public ReviewFlutterStringCallback(ReviewFlutterActivity activity, MethodChannel.Result result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void onFailure(ApiException e) {
        // Unlike the radio reading callbacks, this one does not call super.onFailure. The error
        // goes only to LogUtils.e and the channel.
        activity.dismissLoading();
        LogUtils.e(e);
        ChannelHelper.replyError(result, e);
    }

    @Override
    public void onSuccess(String data) {
        activity.dismissLoading();
        ChannelHelper.replySuccess(result, data);
    }

}
