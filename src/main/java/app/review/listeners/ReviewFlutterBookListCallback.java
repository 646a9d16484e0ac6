/*
 * Answers a Flutter method-channel call with the book list. Success hides loading and replies with
 * the response's list. Failure hides loading, logs the error and replies with it as a channel
 * error. Each path sends one reply to result, so the pending Dart call completes either way.
 */
package app.review.listeners;

import com.syritra.jgdc.business.review.ReviewFlutterActivity;
import com.syritra.jgdc.data.http.response.BookListResponse;

import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;
import com.blankj.utilcode.util.LogUtils;
import app.velterel.route.channel.ChannelHelper;

import io.flutter.plugin.common.MethodChannel;

public class ReviewFlutterBookListCallback extends SimpleCallback<BookListResponse> {
    public final ReviewFlutterActivity activity;
    public final MethodChannel.Result result;

    public ReviewFlutterBookListCallback(ReviewFlutterActivity activity, MethodChannel.Result result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void onSuccess(BookListResponse data) {
        activity.dismissLoading();
        ChannelHelper.replySuccess(result, data.getList());
    }

    @Override
    public void onFailure(ApiException e) {
        activity.dismissLoading();
        LogUtils.e(e);
        ChannelHelper.replyError(result, e);
    }
}
