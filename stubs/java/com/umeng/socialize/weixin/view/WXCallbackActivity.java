// Stand-in for Umeng share SDK 7.x (not served): the WeChat callback activity base. Like Umeng's, it hands the intent
// WeChat starts it with (on create and on a new intent) to the WeChat OpenSDK, which calls onResp/onReq; it only logs them.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXCallbackActivity extends Activity implements IWXAPIEventHandler {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    protected void handleIntent(Intent intent) {
        boolean handled = WXAPIFactory.createWXAPI(getApplicationContext(), null, false).handleIntent(intent, this);
        Log.i("UMengStub", "WX handleIntent -> " + handled);
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.i("UMengStub", "WX onResp type=" + resp.getType() + " errCode=" + resp.errCode);
    }

    @Override
    public void onReq(BaseReq req) {
        Log.i("UMengStub", "WX onReq " + req);
    }
}
