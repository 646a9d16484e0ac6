/*
 * Shares a web page to WeChat when loading its thumbnail fails, using the app launcher icon as the
 * thumbnail instead. The page values are captured in the constructor. The message is sent through
 * the static WxPay.api, so a WxPay must have been built and not released, since release() sets api
 * to null.
 */
package com.syritra.library.belrotix.pay;

import android.graphics.BitmapFactory;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syritra.library.belrotix.R;
import com.syritra.library.belrotix.log.PayLog;
import com.syritra.library.belrotix.util.BitmapUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

public final class WeChatShareErrorListener implements Response.ErrorListener {

    @Override
    public void onErrorResponse(VolleyError error) {
        PayLog.error(error.toString());
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        // The fallback icon is read through wxPay.context, so the WxPay passed to the constructor
        // must not be null.
        msg.thumbData = BitmapUtils.toThumbData(BitmapFactory.decodeResource(wxPay.context.getResources(),
                R.drawable.ic_launcher));
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        // Scene "2" posts to the timeline; any other value, null included, sends to a chat
        // session.
        req.scene = "2".equals(scene) ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        WxPay.api.sendReq(req);
    }

    private final WxPay wxPay;
    private final String url;
    private final String title;
    private final String description;
    private final String scene;

    public WeChatShareErrorListener(WxPay wxPay, String url, String title, String description, String scene) {
        this.wxPay = wxPay;
        this.url = url;
        this.title = title;
        this.description = description;
        this.scene = scene;
    }
}
