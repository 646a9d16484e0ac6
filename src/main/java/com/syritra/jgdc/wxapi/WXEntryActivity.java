/*
 * Receives WeChat SDK responses, forwards each outcome to PayManager with a channel code, and then
 * closes itself without an exit animation. onResp chooses PayManager.onSuccess, onCancel or onFail
 * from the error code, passing channel 3 for type 1 responses and channel 2 for type 2. The static
 * isWeChatInstalled check asks the app-wide WordsApp.wxApi first and falls back to scanning the
 * installed packages.
 */
package com.syritra.jgdc.wxapi;

import android.support.annotation.Nullable;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.WindowManager;

import com.blankj.utilcode.util.Utils;
import com.syritra.jgdc.WordsApp;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

import app.velterel.core.pay.PayManager;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

/**
 * <p>
 * 微信客户端回调的Activity
 */
public class WXEntryActivity extends WXCallbackActivity {


    @Override
    public void onResp(BaseResp resp) {
        // The superclass handler runs before the dispatch below; the finish call at the end closes
        // the page for every response type, including types neither case matches.
        super.onResp(resp);
        LogUtils.e("=====>", resp.getType(), resp.errCode);
        switch (resp.getType()) {//微信回调类型：1=微信认证；2=微信分享；
            case 1://认证
                // Error codes not listed in this switch reach no PayManager method, but the
                // activity still finishes.
                switch (resp.errCode) {
                    case BaseResp.ErrCode.ERR_OK:
                        PayManager.getInstance().onSuccess(3, resp);
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        PayManager.getInstance().onCancel(3, resp);
                        break;
                    // All listed negative codes other than the user-cancel one count as a failure
                    // for this type.
                    case -1:
                    case -3:
                    case -4:
                    case -5:
                    case -6:
                        PayManager.getInstance().onFail(3, resp);
                        break;
                }
                break;
            case 2:
                switch (resp.errCode) {
                    case BaseResp.ErrCode.ERR_OK:
                        PayManager.getInstance().onSuccess(2, resp);
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        PayManager.getInstance().onCancel(2, resp);
                        // Only a cancelled type-2 response shows a toast; every other outcome
                        // stays silent.
                        ToastUtils.showShort("取消分享");
                        break;
                    // For type 2 only this code is reported as a failure; other error codes get no
                    // PayManager call.
                    case -1:
                        PayManager.getInstance().onFail(2, resp);
                        break;
                }
                break;
        }
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flag is applied after super.onCreate, on this callback page's own window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newest launch intent instead of the
        // one that first created the activity.
        setIntent(intent);

    }

    @Override
    public void finish() {
        super.finish();
        // Zero animation resources suppress the exit transition, so closing this callback page
        // shows no animation.
        overridePendingTransition(0, 0);
    }

    public static boolean isWeChatInstalled() {
        // Returns true as soon as either source finds the client: the SDK check, or a package
        // named com.tencent.mm in the installed list; a null list counts as not installed.
        if (!WordsApp.wxApi.isWXAppInstalled()) {
            PackageManager pManager = Utils.getApp().getPackageManager();
            List<PackageInfo> pInfo = pManager.getInstalledPackages(0);
            if (pInfo != null) {
                for (int i = 0; i < pInfo.size(); i++) {
                    String pn = pInfo.get(i).packageName;
                    if (pn.equals("com.tencent.mm")) {
                        return true;
                    }
                }
            }
        } else {
            return true;
        }
        return false;
    }
}
