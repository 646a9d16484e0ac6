/*
 * Answers a Flutter method call with the outcome of the mates ranking request. Both paths first
 * dismiss the activity's loading state and then reply once on the channel result. Failure logs the
 * error and replies with it.
 */
package app.me.callback;

import com.syritra.jgdc.business.me.MeFlutterActivity;
import com.syritra.jgdc.data.http.response.MatesRankResponse;

import com.blankj.utilcode.util.LogUtils;

import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;

import app.velterel.route.channel.ChannelHelper;

import io.flutter.plugin.common.MethodChannel;

public class MatesRankCallback extends SimpleCallback<MatesRankResponse> {

    public final MeFlutterActivity activity;
    public final MethodChannel.Result result;

    public MatesRankCallback(MeFlutterActivity activity, MethodChannel.Result result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void onSuccess(MatesRankResponse matesRankResponse) {
        activity.dismissLoading();
        // The reply carries the object that refresh returns, not the raw response.
        MatesRankResponse refresh = matesRankResponse.refresh();
        ChannelHelper.replySuccess(result, refresh);
    }

    @Override
    public void onFailure(ApiException e) {
        activity.dismissLoading();
        LogUtils.e(e);
        ChannelHelper.replyError(result, e);
    }
}
