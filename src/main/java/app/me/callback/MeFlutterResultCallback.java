/*
 * Answers a Flutter method call with the string returned by an HTTP request. Both outcomes dismiss
 * the activity's loading state before replying once on the channel result. Success passes the
 * string through unchanged. Failure logs the ApiException and replies with it as an error.
 */
package app.me.callback;

import com.syritra.jgdc.business.me.MeFlutterActivity;

import com.blankj.utilcode.util.LogUtils;

import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;

import app.velterel.route.channel.ChannelHelper;

import io.flutter.plugin.common.MethodChannel;

public class MeFlutterResultCallback extends SimpleCallback<String> {

    public final MeFlutterActivity activity;
    public final MethodChannel.Result result;

    public MeFlutterResultCallback(MeFlutterActivity activity, MethodChannel.Result result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void onSuccess(String s) {
        activity.dismissLoading();
        ChannelHelper.replySuccess(result, s);
    }

    @Override
    public void onFailure(ApiException e) {
        activity.dismissLoading();
        LogUtils.e(e);
        ChannelHelper.replyError(result, e);
    }
}
