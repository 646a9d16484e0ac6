/*
 * Reports a WeChat share outcome to web-page script by calling notifyJSCallback with the stored
 * callbackId, the action "requestShare", a success flag and a message. Unlike UmengShareCallback,
 * it does not call the adapter's own methods first. The BaseResp argument is never read, so a null
 * value has no effect here.
 */
package app.web.agent;

import android.support.annotation.Nullable;

import com.syritra.jgdc.business.share.ShareDialog;
import com.syritra.jgdc.util.h5.JavaScriptInterface;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public class WeChatShareCallback extends ShareDialog.ShareCallbackAdapter {
    public final JavaScriptInterface javaScriptInterface;
    public final String callbackId;

    public WeChatShareCallback(JavaScriptInterface javaScriptInterface, String callbackId) {
        this.javaScriptInterface = javaScriptInterface;
        this.callbackId = callbackId;
    }

    @Override
    public void onCancel(@Nullable BaseResp baseResp) {
        javaScriptInterface.notifyJSCallback(callbackId, "requestShare", false, "取消分享");
    }

    @Override
    public void onSuccess(@Nullable BaseResp baseResp) {
        javaScriptInterface.notifyJSCallback(callbackId, "requestShare", true, "分享成功");
    }

    @Override
    public void onError(@Nullable BaseResp baseResp) {
        javaScriptInterface.notifyJSCallback(callbackId, "requestShare", false, "分享失败");
    }
}
