/*
 * Sends the result of an HTTP request back to a Flutter MethodChannel.Result, in the same way as
 * FlutterResultCallbackA. The loading indicator is hidden first. Success replies with the response
 * string through ChannelHelper, while failure logs the ApiException and replies with it as an
 * error.
 */
package app.me.callback;

import com.syritra.jgdc.business.me.MeFlutterActivity;

import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;
import com.blankj.utilcode.util.LogUtils;

import app.velterel.route.channel.ChannelHelper;

import io.flutter.plugin.common.MethodChannel;

public class FlutterResultCallbackB extends SimpleCallback<String> {

    public final MeFlutterActivity activity;
    public final MethodChannel.Result result;

    public FlutterResultCallbackB(MeFlutterActivity activity, MethodChannel.Result result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void onFailure(ApiException e) {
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
