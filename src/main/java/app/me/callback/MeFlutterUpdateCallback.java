/*
 * Passes an HTTP request's string result back to the Flutter method call that started it. The
 * activity's loading state is dismissed first on either path, then the channel result gets one
 * reply: the unchanged string on success, or the logged ApiException on failure.
 */
package app.me.callback;

import com.syritra.jgdc.business.me.MeFlutterActivity;

import com.blankj.utilcode.util.LogUtils;

import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;

import app.velterel.route.channel.ChannelHelper;

import io.flutter.plugin.common.MethodChannel;

public class MeFlutterUpdateCallback extends SimpleCallback<String> {

    public final MeFlutterActivity activity;
    public final MethodChannel.Result result;

    public MeFlutterUpdateCallback(MeFlutterActivity activity, MethodChannel.Result result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void onSuccess(String uploadTokenBean) {
        activity.dismissLoading();
        ChannelHelper.replySuccess(result, uploadTokenBean);
    }

    @Override
    public void onFailure(ApiException e) {
        activity.dismissLoading();
        LogUtils.e(e);
        ChannelHelper.replyError(result, e);
    }
}
