/*
 * Hosts a payment web page inside H5Activity, with JavaScript enabled, a native bridge object and
 * a custom user agent. The toolbar arrow and the hardware back key both go through back(). back()
 * either leaves the page or, once the page has sent "requestBackPressed" over EventBus, passes the
 * back action to the page's own handler. Page creation and destruction are sent to EventTracker,
 * and the destroy event carries the time spent on the page.
 */
package com.syritra.jgdc.business;

import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;

import com.syritra.jgdc.R;
import com.syritra.jgdc.util.h5.JavaScriptInterface;
import com.syritra.library.belrotix.activity.H5Activity;
import com.syritra.library.belrotix.webview.StarWebView;

import app.net.http.UserAgentInterceptor;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.BarUtils;
import app.common2.ChannelHelper;
import app.analytics.EventTracker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayH5Activity extends H5Activity {
    public StarWebView webView;
    public JavaScriptInterface jsInterface;
    public long startTime = 0;
    public boolean backPressRequested = false;// 如果 H5 在付款页面请求返回处理，则不直接返回

    @Override
    public View getTitleView() {
        // The toolbar's navigation arrow goes through back(), the same path as the hardware back
        // key.
        View titleView = View.inflate(this, R.layout.activity_title, null);
        Toolbar toolbar = titleView.findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v-> back());
        return titleView;
    }

    @Override
    public void finish() {
        super.finish();
    }

    private void initWebView() {
        // Called from onCreate after super.onCreate, so the web view comes from the base
        // H5Activity.
        webView = super.getWebView();
        WebSettings webSetting = webView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);

        // The user agent is built from the install channel and two fixed values, then added to the
        // web view.
        addUserAgent(new UserAgentInterceptor(
                ChannelHelper.getChannel(),
                41,
                "2.5.6")
                .getUserAgent());

        jsInterface = new JavaScriptInterface(webView, null);

        // Page scripts reach jsInterface under the name "nativeJSBridge".
        webView.addJavascriptInterface(jsInterface, "nativeJSBridge");

    }

    private void back() {
        EventTracker.getInstance().track("click_back_pay_page_v1");
        // Only onMessageEvent writes this flag, and only to true, so after the first request every
        // later back press goes to the page and none closes the activity directly.
        if (backPressRequested) {
            if (null != webView && null != jsInterface) {
                jsInterface.callJSMethod(
                        "onBackPressed", null, null);
            }
        } else {
            onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        BarUtils.setStatusBarLightMode(this, true);
        // Paired with unregister in onDestroy, so this activity receives string events only while
        // it exists.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
        initWebView();
        // startTime first holds the creation timestamp; onDestroy overwrites it with the elapsed
        // duration.
        startTime = SystemClock.elapsedRealtime();
        EventTracker.getInstance().track("create_pay_page_v1");
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        LogUtils.e("PayH5Activity", "PayH5Activity   onDestroy");
        if (webView != null) {
            webView.clearCache(true);
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        }
        // Worked example: created at 10,000 ms and destroyed at 75,500 ms gives 65,500 ms, and
        // integer division reports 65 seconds.
        startTime = SystemClock.elapsedRealtime() - startTime;
        EventTracker.getInstance().trackEventWithProperty("destroy_pay_page_v1", "time", startTime / 1000);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down counts, so holding the key does not call back() again; repeats
        // fall through to super.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {  //表示按返回键
            back();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {
        // EventBus delivers String events here, and other strings are ignored; this guard stops a
        // null from reaching equals.
        if (null == event) {
            return;
        }
        if (event.equals("finish_pay_h5_activity")) {
            finish();
        } else if (event.equals("requestBackPressed")) {
            backPressRequested = true;
        }
    }
}
