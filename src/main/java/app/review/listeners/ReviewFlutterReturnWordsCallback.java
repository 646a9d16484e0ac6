/*
 * Answers a Flutter method-channel call with the returned words of a WordResponse. Success hides
 * loading and replies with that list. Failure hides loading, logs the error and sends it as a
 * channel error, without calling super.onFailure.
 */
package app.review.listeners;

import com.syritra.jgdc.business.review.ReviewFlutterActivity;
import com.syritra.jgdc.data.http.response.WordResponse;

import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;
import com.blankj.utilcode.util.LogUtils;
import app.velterel.route.channel.ChannelHelper;

import io.flutter.plugin.common.MethodChannel;

public class ReviewFlutterReturnWordsCallback extends SimpleCallback<WordResponse> {
    public final ReviewFlutterActivity activity;
    public final MethodChannel.Result result;

    public ReviewFlutterReturnWordsCallback(ReviewFlutterActivity activity, MethodChannel.Result result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void onSuccess(WordResponse data) {
        activity.dismissLoading();
        // Only the returned-words part of the response is sent; ReviewFlutterWordsCallback sends
        // getWords from the same response type.
        ChannelHelper.replySuccess(result, data.getReturnWords());
    }

    @Override
    public void onFailure(ApiException e) {
        activity.dismissLoading();
        LogUtils.e(e);
        ChannelHelper.replyError(result, e);
    }
}
