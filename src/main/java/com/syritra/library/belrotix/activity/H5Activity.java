/*
 * Builds its layout in code: an optional title view, a horizontal progress bar, and a StarWebView
 * filling the rest. onCreate registers the page with BelroTix, wires the web view's progress and
 * title callbacks, and sends in-page pay URLs back into the same web view. It then loads the page
 * URL with the user's ids appended. When the registered page is destroyed, notifyPayResult reads
 * the recorded status, tells the pay callback, and resets BelroTix.
 */
package com.syritra.library.belrotix.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.syritra.library.belrotix.BelroTix;
import com.syritra.library.belrotix.PayCallback;
import com.syritra.library.belrotix.api.PayStatus;
import com.syritra.library.belrotix.log.PayLog;
import com.syritra.library.belrotix.webview.PayStartCallback;
import com.syritra.library.belrotix.webview.StarWebView;
import com.syritra.library.belrotix.webview.WebViewCallback;

/**
 * 默认的购买页：StarWebView 打开 BelroTix 传来的地址（extra "h5_extra_url"）。
 * 页面关闭时把 BelroTix 记录的支付状态交给支付回调：0 成功，1（默认）取消，其余失败。
 */
public class H5Activity extends Activity {

    /**
     * Created in onCreate and null before it, which addUserAgent and onBackPressed both check.
     */
    public StarWebView webView;
    public ProgressBar progressBar;
    /**
     * Page URL after appendUserInfo, or the raw extra when that is null or empty.
     */
    public String url;

    /**
     * 标题栏，子类可替换；默认无标题栏
     */
    public View getTitleView() {
        return null;
    }

    public StarWebView getWebView() {
        return webView;
    }

    public void addUserAgent(String userAgent) {
        if (webView != null && !TextUtils.isEmpty(userAgent)) {
            // Appends to the agent the web view already has, after a space, so a second call adds
            // the text again.
            webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString() + " " + userAgent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers first, so onDestroy can tell whether this page is still the one BelroTix
        // records.
        BelroTix.setWebActivity(this);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        View titleView = getTitleView();
        if (titleView != null) {
            root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // WebView reports progress from 0 to 100, which is why the maximum is 100.
        progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        root.addView(progressBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        webView = new StarWebView(this);
        // Height 0 with weight 1 lets the web view take all the height left under the title and
        // the bar.
        root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        webView.setWebViewCallback(new WebViewCallback() {
            @Override
            public void onPageProgress(int progress) {
                progressBar.setProgress(progress);
                // The bar shows while loading and hides at 100 or on onPageFinished, whichever
                // comes first.
                progressBar.setVisibility(progress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onTitleChanged(String title) {
                setTitle(title);
            }

            @Override
            public void onPageFinished(String url) {
                progressBar.setVisibility(View.GONE);
            }
        });
        // 京东支付：预付接口给出的支付地址在本页打开，页面随后调用 jdPaymentStatus 查询结果
        webView.setStartPayCallback(new PayStartCallback() {
            @Override
            public void startWebPay(String payUrl, String uniqueKey, String methodParam, String callbackName) {
                PayLog.debug("startWebPay " + payUrl);
                // Opens the pay URL in this same web view, so Back can return to the sell page.
                webView.loadUrl(payUrl);
            }
        });
        url = appendUserInfo(getIntent().getStringExtra("h5_extra_url"));
        PayLog.debug("H5Activity url=" + url);
        // With no URL extra the page stays blank, but it still reports a result when closed.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    /**
     * The sell page sends openId/unionId back with wechatPay/aliPay/jdPay, so the user's ids (extras from
     * BelroTix.startH5Activity) go on its query string; empty values are left out.
     */
    public String appendUserInfo(String pageUrl) {
        if (TextUtils.isEmpty(pageUrl)) {
            return pageUrl;
        }
        StringBuilder builder = new StringBuilder(pageUrl);
        String[][] pairs = {{"openId", "extra_open_id"}, {"unionId", "extra_union_id"},
                {"avatar", "extra_avatar"}, {"nickname", "extra_nickname"}};
        for (String[] pair : pairs) {
            String value = getIntent().getStringExtra(pair[1]);
            if (!TextUtils.isEmpty(value)) {
                builder.append(builder.indexOf("?") < 0 ? '?' : '&').append(pair[0]).append('=').append(Uri.encode(value));
            }
        }
        return builder.toString();
    }

    @Override
    public void onBackPressed() {
        // Back walks the web history first and closes the activity only from the first page.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // A page that BelroTix no longer records as its web activity closes without reporting, so
        // only the current page reports.
        if (BelroTix.getWebActivity() == this) {
            notifyPayResult();
        }
        if (webView != null) {
            webView.stopLoading();
        }
        super.onDestroy();
    }

    /**
     * 把本次支付的结果交给业务方，然后清空回调与状态
     */
    public static void notifyPayResult() {
        PayCallback callback = BelroTix.getPayCallback();
        PayStatus status = BelroTix.getPayStatus();
        PayLog.debug("pay page closed, status=" + status);
        if (callback != null) {
            // A missing status counts as cancelled, the same as code 1.
            if (status == null || status.getCode() == 1) {
                callback.onCancel();
            } else if (status.getCode() == 0) {
                // On success the order number comes from BelroTix, not from the status.
                callback.onSuccess(BelroTix.getOrderNo());
            } else {
                callback.onFailed(status.getCode(), status.getMsg());
            }
        }
        BelroTix.resetPayCallback();
    }
}
