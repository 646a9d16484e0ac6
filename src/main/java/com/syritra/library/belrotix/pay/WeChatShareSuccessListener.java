/*
 * Shares a web page to WeChat once its thumbnail bitmap has loaded. The url, title, description
 * and scene are captured at construction, and the loaded bitmap becomes the thumbnail. The request
 * goes out through the static WxPay.api, which must be set.
 */
package com.syritra.library.belrotix.pay;

import android.graphics.Bitmap;

import com.android.volley.Response;
import com.syritra.library.belrotix.util.BitmapUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

public final class WeChatShareSuccessListener implements Response.Listener<Bitmap> {

    @Override
    public void onResponse(Bitmap response) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        // The bitmap delivered by the image request is converted into the message thumbnail.
        msg.thumbData = BitmapUtils.toThumbData(response);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        // Scene "2" posts to the timeline; anything else, null included, goes to a chat session.
        req.scene = "2".equals(scene) ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        WxPay.api.sendReq(req);
    }

    private final WxPay wxPay;
    private final String url;
    private final String title;
    private final String description;
    private final String scene;

    public WeChatShareSuccessListener(WxPay wxPay, String url, String title, String description, String scene) {
        this.wxPay = wxPay;
        this.url = url;
        this.title = title;
        this.description = description;
        this.scene = scene;
    }
}
