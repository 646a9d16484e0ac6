/*
 * Reports the result of a share made through the Umeng SDK back to web-page script. Each outcome
 * first runs the adapter's own handling. It then calls notifyJSCallback with the stored
 * callbackId, the action name "requestShare", a success flag and a message. Only onResult passes
 * true; cancel and error pass false, each with its own message.
 */
package app.web.agent;

import com.syritra.jgdc.business.share.ShareDialog;
import com.syritra.jgdc.util.h5.JavaScriptInterface;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class UmengShareCallback extends ShareDialog.ShareResultAdapter {
    public final JavaScriptInterface javaScriptInterface;
    public final String callbackId;

    public UmengShareCallback(JavaScriptInterface javaScriptInterface, String callbackId) {
        this.javaScriptInterface = javaScriptInterface;
        this.callbackId = callbackId;
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        super.onCancel(share_media);
        javaScriptInterface.notifyJSCallback(callbackId, "requestShare", false, "取消分享");

    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        super.onError(share_media, throwable);
        javaScriptInterface.notifyJSCallback(callbackId, "requestShare", false, "分享失败");

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        super.onResult(share_media);
        javaScriptInterface.notifyJSCallback(callbackId, "requestShare", true, "分享成功");

    }
}
