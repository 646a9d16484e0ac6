/*
 * Handles WeChat pay results behind a loading dialog and forwards each result to PayManager with
 * channel code 1. onStart shows the dialog, registers a dismiss listener that finishes the
 * activity, and then hands the current intent to the SDK, which calls back onReq or onResp.
 * Dismissing the dialog in onResp is what closes the page. A new intent delivered to the running
 * activity is handed to the SDK the same way.
 */
package com.syritra.jgdc.wxapi;

import android.support.annotation.Nullable;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.WindowManager;

import com.syritra.jgdc.WordsApp;
import com.syritra.jgdc.base.BaseActivity;
import com.syritra.jgdc.data.repository.BaseRepo;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import app.velterel.core.pay.PayManager;
import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 类用于处理支付的回调
 */
public class WXPayEntryActivityOld extends BaseActivity implements IWXAPIEventHandler {
    /**
     * Read from WordsApp.wxApi once, when the activity object is constructed, so a later change to
     * that field is not seen here.
     */
    public final IWXAPI wxApi = WordsApp.wxApi;

    @Override
    public List<BaseRepo> getRepositories() {
        // Returns a fresh, empty list on every call.
        return new ArrayList<>();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable
            PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        // Both onCreate overloads set the same fullscreen flag, so the window is fullscreen
        // whichever one the platform calls.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onStart() {
        super.onStart();
        showLoading();
        //关闭加载框时结束页面
        setLoadingDismissListener(dialog -> finish());
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // Only pay responses are processed; for any other type the loading dialog stays open and
        // the page is not finished here.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            LogUtils.e("=====>onPayFinish,errCode=" + resp.errCode);
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    PayManager.getInstance().onSuccess(1, resp);
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    PayManager.getInstance().onCancel(1, resp);
                    break;
                // Error codes other than these three get no PayManager call but still dismiss the
                // dialog below.
                case BaseResp.ErrCode.ERR_COMM:
                    PayManager.getInstance().onFail(1, resp);
                    break;
            }
            // Dismissing triggers the listener set in onStart, which finishes the activity.
            dismissLoading();
        }
    }
}
