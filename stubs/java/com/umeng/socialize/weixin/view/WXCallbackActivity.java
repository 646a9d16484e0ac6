// Stand-in for Umeng share SDK 7.x (not served): the WeChat callback activity base; it only logs what WeChat sends.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.util.Log;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXCallbackActivity extends Activity implements IWXAPIEventHandler {
    @Override
    public void onResp(BaseResp resp) {
        Log.i("UMengStub", "WX onResp type=" + resp.getType() + " errCode=" + resp.errCode);
    }

    @Override
    public void onReq(BaseReq req) {
        Log.i("UMengStub", "WX onReq " + req);
    }
}
