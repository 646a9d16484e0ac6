/*
 * Answers a Flutter method call with a list of CommendBean items. Both paths dismiss the loading
 * state and reply once on the channel result. Failure logs the error and forwards it.
 */
package app.me.callback;

import com.syritra.jgdc.business.me.MeFlutterActivity;
import com.syritra.jgdc.data.bean.CommendBean;

import com.blankj.utilcode.util.LogUtils;

import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;

import app.velterel.route.channel.ChannelHelper;

import io.flutter.plugin.common.MethodChannel;

import java.util.List;

public class MeFlutterCommendCallback extends SimpleCallback<List<CommendBean>> {

    public final MeFlutterActivity activity;
    public final MethodChannel.Result result;

    public MeFlutterCommendCallback(MeFlutterActivity activity, MethodChannel.Result result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void onSuccess(List<CommendBean> commendBeans) {
        activity.dismissLoading();
        // The return value of format is not used; the same list object is what gets sent next.
        CommendBean.format(commendBeans);
        ChannelHelper.replySuccess(result, commendBeans);
        // The stored newMessageCount is cleared only after a successful reply, so a failed request
        // leaves it in place.
        MeFlutterActivity.getUserPrefs(activity).remove("newMessageCount");
    }

    @Override
    public void onFailure(ApiException e) {
        activity.dismissLoading();
        LogUtils.e(e);
        ChannelHelper.replyError(result, e);
    }
}
