/*
 * Connects JavaScript running in a StarWebView page to native payment, sharing and host-app
 * business calls, and sends each outcome back into the page as a script. The page calls a
 * JavascriptInterface method with a method name, a JSON parameter string, a key and a callback
 * name. invokeNative then checks the parameters, puts a prepay or image request on the shared
 * Volley queue, and installs a PayCallback that turns success, cancel or failure into a
 * JsScriptBuilder call run through evaluateScript. Replies use code 0 for success, 1 for cancel,
 * 400 for bad parameters and 404 for an unsupported isSupport name. JD payment is split: the
 * prepay reply hands a URL to the view's start-pay callback, and a later jdPaymentStatus call runs
 * the end-pay handler set in the constructor, which asks PaymentStatusChecker for the order state.
 */
package com.syritra.library.belrotix.webview;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;

import com.android.volley.Request;
import com.android.volley.toolbox.ImageRequest;
import com.syritra.library.belrotix.CompleteCallback;
import com.syritra.library.belrotix.PayCallback;
import com.syritra.library.belrotix.PaymentStatusChecker;
import com.syritra.library.belrotix.BelroTix;
import com.syritra.library.belrotix.business.BusinessCallbackHolder;
import com.syritra.library.belrotix.api.ApiUrls;
import com.syritra.library.belrotix.api.JsonPostRequest;
import com.syritra.library.belrotix.api.PayStatus;
import com.syritra.library.belrotix.exception.BelroTixException;
import com.syritra.library.belrotix.log.PayLog;
import com.syritra.library.belrotix.pay.AliPayErrorListener;
import com.syritra.library.belrotix.pay.AliPayManager;
import com.syritra.library.belrotix.pay.AliPaySuccessListener;
import com.syritra.library.belrotix.pay.JdPayErrorListener;
import com.syritra.library.belrotix.pay.JdPayHelper;
import com.syritra.library.belrotix.pay.JdPaySuccessListener;
import com.syritra.library.belrotix.pay.WeChatPayErrorListener;
import com.syritra.library.belrotix.pay.WeChatPaySuccessListener;
import com.syritra.library.belrotix.pay.WeChatShareErrorListener;
import com.syritra.library.belrotix.pay.WeChatShareSuccessListener;
import com.syritra.library.belrotix.pay.WxPay;
import com.syritra.library.belrotix.util.AppInfo2;
import com.syritra.library.belrotix.util.JsScriptBuilder;
import com.syritra.library.belrotix.util.UrlUtils;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instances are exposed to page JavaScript, and every JavascriptInterface entry point below runs
 * on a WebView background thread rather than the main thread; mainHandler is how work leaves that
 * thread.
 */
public final class StarWebViewBridge {
    /**
     * Bound to the main looper, so Runnables posted here run on the UI thread, where business
     * calls, BelroTix status updates and some script evaluations are made.
     */
    public Handler mainHandler;
    /**
     * Weak, so the bridge does not keep the view alive; once the view is collected, evaluateScript
     * drops every script without an error.
     */
    public WeakReference<StarWebView> viewRef;

    public StarWebViewBridge(StarWebView starWebView) {
        mainHandler = new Handler(Looper.getMainLooper());
        this.viewRef = new WeakReference<>(starWebView);
        // The view calls this handler when a web payment ends or is cancelled; both methods report
        // against BelroTix.getOrderNo(), the globally stored order number, not a value held by
        // this bridge.
        starWebView.setEndPayCallback(new PayEndCallback() {
            @Override
            public void onCancel(final String uniqueKey, final String callbackName) {
                Map<String, String> obj = new HashMap<>();
                obj.put("orderId", BelroTix.getOrderNo());
                final String script = JsScriptBuilder.buildJsCall(uniqueKey, callbackName, 1, "支付取消", obj);
                // evaluateScript is called directly here, so the script runs on whatever thread
                // the view uses to call this handler.
                evaluateScript(StarWebViewBridge.this, script);
            }

            @Override
            public void endWebPay(final String uniqueKey, final String callbackName) {
                // Ending a web payment carries no result by itself, so the order state is fetched
                // from PaymentStatusChecker, and the page hears back only when that check answers
                // through one of the three methods below.
                PaymentStatusChecker.checkStatus(BelroTix.getOrderNo(), new PayCallback() {
                    @Override
                    public void onSuccess(String orderId) {
                        PayLog.debug("jd_pay==success==" + orderId);
                        final Map<String, String> obj = new HashMap<>();
                        obj.put("orderId", orderId);
                        // Code 0 marks success, and the order id comes from the status check
                        // rather than from the stored order number.
                        final String script = JsScriptBuilder.buildJsCall(uniqueKey, callbackName, 0, "成功", obj);
                        evaluateScript(StarWebViewBridge.this, script);
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        PayLog.error("jd_pay===fail===" + message + "===" + message);
                        final Map<String, String> obj = new HashMap<>();
                        obj.put("orderId", BelroTix.getOrderNo());
                        // The checker's code and message are passed to the page unchanged; only
                        // the order id is filled in from the stored order.
                        final String script = JsScriptBuilder.buildJsCall(uniqueKey, callbackName, code, message, obj);
                        evaluateScript(StarWebViewBridge.this, script);
                    }

                    @Override
                    public void onCancel() {
                        PayLog.debug("jd_pay===cancel");
                        final Map<String, String> obj = new HashMap<>();
                        obj.put("orderId", BelroTix.getOrderNo());
                        final String script = JsScriptBuilder.buildJsCall(uniqueKey, callbackName, 1, "支付取消", obj);
                        evaluateScript(StarWebViewBridge.this, script);
                    }
                });
            }
        });
    }

    /**
     * Static, with the bridge passed in, so anonymous callbacks can hand over
     * StarWebViewBridge.this. The view is read once from the weak reference and the script is
     * skipped if the reference is empty. The value the script evaluates to is only logged.
     */
    public static void evaluateScript(final StarWebViewBridge bridge, String script) {
        final StarWebView webView = bridge.viewRef.get();
        if (webView != null) {
            // WebView.evaluateJavascript is meant to be called on the main thread; the isSupport
            // and getCustomParams branches reach this method through mainHandler.
            webView.evaluateJavascript(script, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    PayLog.debug(value);
                }
            });
        }
    }

    // Escapes a value for use inside a single-quoted JavaScript string literal
    private static String escapeJsString(String value) {
        // Null stays null; when the result is concatenated into a script it shows up as the four
        // letters null between the quotes.
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first so the backslashes added for quotes and newlines are not
        // doubled again: a'b becomes a\'b, whereas escaping the quote first would give a\\'b and
        // end the literal early.
        return value.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
    }

    /**
     * Overload without a callback name: the business call still runs, but its answer is never sent
     * back to the page.
     */
    @JavascriptInterface
    public void invokeBusinessNative(String sn, String methodName, String param) {
        invokeBusinessNative(sn, methodName, param, null);
    }

    /**
     * Forwards a named call and its raw parameter string to the host app's business callback on
     * the main thread. When the host answers through the CompleteCallback and a callback name was
     * given, that window function gets the call's sn and the answer: for sn 7, answer ok and
     * callback done, the script is window.done('7','ok');. If BelroTix has no business callback,
     * the call is dropped and the page hears nothing.
     */
    @JavascriptInterface
    public void invokeBusinessNative(final String sn, final String methodName, final String param, final String callback) {
        // JavascriptInterface methods run on a WebView background thread; posting moves both the
        // host call and the reply onto the main thread.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                BusinessCallbackHolder businessCallbackHolder = new BusinessCallbackHolder();
                final CompleteCallback completeCallback = new CompleteCallback() {
                    @Override
                    public void complete(final String msg) {
                        PayLog.debug("JS端收到业务方的信息" + msg);
                        // An empty or null callback name skips the reply, though the host's
                        // complete call still arrives and is logged.
                        if (!TextUtils.isEmpty(callback)) {
                            // Both values are escaped because each sits inside a single-quoted
                            // JavaScript literal.
                            String script = "window." + callback + "('" + escapeJsString(sn) + "','" + escapeJsString(msg) + "');";
                            evaluateScript(StarWebViewBridge.this, script);
                        }
                    }
                };
                if (BelroTix.getBusinessCallback() != null) {
                    BelroTix.getBusinessCallback().call(methodName, param, completeCallback);
                }
            }
        });

    }

    /**
     * Overload without a callback name; it passes null, so every reply is built with a null
     * callback name.
     */
    @JavascriptInterface
    public void invokeNative(final String uniqueKey, final String methodName, final String methodParam) {
        invokeNative(uniqueKey, methodName, methodParam, null);
    }

    /**
     * Dispatches on methodName. The three pay branches share one shape: install a PayCallback that
     * maps outcomes to page scripts, reject an empty uniqueKey or methodParam with 400, parse
     * methodParam as JSON, require pageKey, openId, unionId and one of sellPageItemId or
     * sellPageItemIds, then POST the prepay request. Results come back later through the Volley
     * listeners, so this method returns before any payment outcome is known.
     */
    @JavascriptInterface
    public void invokeNative(final String uniqueKey, final String methodName, final String methodParam, final String callbackName) {
        // Read once up front; the wechatPay, aliPay and wxShare branches return early when it is
        // null.
        final StarWebView starWebView = viewRef.get();
        PayLog.debug("methodName=" + methodName + "------methodParam=" + methodParam);
        switch (methodName) {
            case "wechatPay":
                if (starWebView == null) return;
                // Without the WeChat app installed, no request is made and the page's callback is
                // not called; the failure is published only as a 405 BelroTix pay status, and only
                // when a global pay callback is registered.
                if (!AppInfo2.isWxInstalled(starWebView.getContext())) {
                    PayLog.error("未安装微信客户端");
                    if (BelroTix.getPayCallback() != null) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                BelroTix.setPayStatus(PayStatus.create(405, "未安装微信客户端"));
                            }
                        });
                    }
                    return;
                }
                // This instance supplies the Context used for the package name and is handed to
                // both response listeners.
                final WxPay wxPay = new WxPay(starWebView.getContext());
                // Maps WeChat outcomes to page scripts: 0 with the server's order id on success, 1
                // on cancel, and the given code and message on failure.
                PayCallback callback = new PayCallback() {
                    @Override
                    public void onSuccess(String orderId) {
                        PayLog.debug("wx_pay===success===" + orderId);
                        Map<String, String> obj = new HashMap<>();
                        obj.put("orderId", orderId);
                        String script = JsScriptBuilder.buildJsCall(uniqueKey, callbackName, 0, "成功", obj);
                        evaluateScript(StarWebViewBridge.this, script);
                    }

                    @Override
                    public void onCancel() {
                        Map<String, String> obj = new HashMap<>();
                        // Cancel and failure read the order number from WxPay's static orderNo,
                        // not from BelroTix.getOrderNo().
                        obj.put("orderId", WxPay.orderNo);
                        PayLog.debug("wx_pay cancel");
                        String script = JsScriptBuilder.buildJsCall(uniqueKey, callbackName, 1, "支付取消", obj);
                        evaluateScript(StarWebViewBridge.this, script);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        PayLog.error("wx_pay===fail===" + code + "===" + msg);
                        Map<String, String> obj = new HashMap<>();
                        obj.put("orderId", WxPay.orderNo);
                        String script = JsScriptBuilder.buildJsCall(uniqueKey, callbackName, code, msg, obj);
                        evaluateScript(StarWebViewBridge.this, script);
                    }
                };
                PayLog.debug("uniqueKey:" + uniqueKey + "===methodParam:" + methodParam);
                // A static field, so only one WeChat pay or share callback exists at a time and a
                // newer request replaces it; it is set before any of the notifyFailure calls
                // below.
                WxPay.payCallback = callback;
                // An empty key or parameter string fails with 400 before any JSON parsing.
                if (TextUtils.isEmpty(uniqueKey) || TextUtils.isEmpty(methodParam)) {
                    WxPay.notifyFailure(400, "请求参数有误");
                    PayLog.error("request参数uniqueKey=" + uniqueKey + "--methodParam=" + methodParam);
                    return;
                }
                try {
                    // optString returns an empty string for a missing key, so the checks below
                    // treat absent and empty fields alike; malformed JSON goes to the catch and is
                    // reported as 400.
                    JSONObject jsonObject = new JSONObject(methodParam);
                    String pageKey = jsonObject.optString("pageKey");
                    String sellPageItemId = jsonObject.optString("sellPageItemId");
                    String sellPageItemIds = jsonObject.optString("sellPageItemIds");
                    String sellPageUrl = jsonObject.optString("sellPageUrl");
                    String userSelections = jsonObject.optString("userSelections");
                    String openId = jsonObject.optString("openId");
                    String unionId = jsonObject.optString("unionId");
                    // Required: pageKey, openId, unionId and at least one of the two item-id
                    // fields. pageKey p, sellPageItemIds 1,2, openId o and unionId u passes, while
                    // the same input with neither item id fails with 400.
                    if (TextUtils.isEmpty(pageKey) || (TextUtils.isEmpty(sellPageItemId) && TextUtils.isEmpty(sellPageItemIds))
                            || TextUtils.isEmpty(openId) || TextUtils.isEmpty(unionId)) {
                        WxPay.notifyFailure(400, "请求参数有误");
                        return;
                    }
                    String url = ApiUrls.getWechatPrepayUrl();
                    // userSelections is itself a JSON object string. If it has isInvitation, that
                    // boolean becomes the distributionDisabled query value, so
                    // {"isInvitation":true} turns the URL into the prepay URL followed by
                    // ?distributionDisabled=true. A userSelections that is not a JSON object
                    // throws JSONException and ends in the 400 branch.
                    if (!TextUtils.isEmpty(userSelections)) {
                        JSONObject jObject = new JSONObject(userSelections);
                        if (jObject.has("isInvitation")) {
                            // optBoolean gives false for a value that is neither a boolean nor the
                            // string true or false.
                            url += "?distributionDisabled=" + jObject.optBoolean("isInvitation");
                        }
                    }
                    Map<String, String> params = new HashMap<>();
                    params.put("pageKey", pageKey);
                    params.put("sellPageItemId", sellPageItemId);
                    params.put("sellPageItemIds", sellPageItemIds);
                    params.put("sellPageUrl", TextUtils.isEmpty(sellPageUrl) ? sellPageUrl : URLEncoder.encode(sellPageUrl));
                    params.put("userSelections", userSelections);
                    // bundleId is the host app's package name, read from the Context held by
                    // wxPay.
                    String pkgName = wxPay.context.getPackageName();
                    params.put("bundleId", pkgName);

                    // 自定义参数
                    String customParams = BelroTix.getCustomParams();
                    // appUserInfo carries the host's custom parameters as BelroTix holds them, not
                    // URL-encoded, unlike the getCustomParams reply.
                    params.put("appUserInfo", customParams);
                    params.put("openId", openId);
                    params.put("unionId", unionId);
                    // Both Volley listeners are built around the same WxPay instance, and the
                    // outcome reaches the page through the callback installed above.
                    final Request<JSONObject> request = new JsonPostRequest(url, params, new WeChatPaySuccessListener(wxPay), new WeChatPayErrorListener(wxPay));
                    // The tag groups these requests so RequestQueue.cancelAll with star_request
                    // can drop them together.
                    request.setTag("star_request");
                    BelroTix.getRequestQueue().add(request);
                } catch (JSONException e) {
                    WxPay.notifyFailure(400, "请求参数有误");
                    PayLog.error(e.getMessage());
                    e.printStackTrace();
                }

                break;
            case "aliPay":
                if (starWebView == null) return;
                // Only an Activity context is accepted; anything else throws BelroTixException on
                // the JavaScript thread, and the page gets no reply.
                if (!(starWebView.getContext() instanceof Activity)) {
                    throw new BelroTixException("非Activity上下文");
                }
                final AliPayManager aliPay = new AliPayManager(starWebView.getContext());
                // Unlike WeChat, this callback lives on the AliPayManager instance rather than in
                // a static field, and failure and cancel report BelroTix.getOrderNo().
                PayCallback aliCallback = new PayCallback() {
                    @Override
                    public void onSuccess(String orderId) {
                        PayLog.debug("ali_pay==success==" + orderId);
                        final Map<String, String> obj = new HashMap<>();
                        obj.put("orderId", orderId);
                        String script = JsScriptBuilder.buildJsCall(uniqueKey, callbackName, 0, "成功", obj);
                        evaluateScript(StarWebViewBridge.this, script);
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        PayLog.error("ali_pay===fail===" + message + "===" + message);
                        final Map<String, String> obj = new HashMap<>();
                        obj.put("orderId", BelroTix.getOrderNo());
                        String script = JsScriptBuilder.buildJsCall(uniqueKey, callbackName, code, message, obj);
                        evaluateScript(StarWebViewBridge.this, script);
                    }

                    @Override
                    public void onCancel() {
                        PayLog.debug("ali_pay===cancel");
                        final Map<String, String> obj = new HashMap<>();
                        obj.put("orderId", BelroTix.getOrderNo());
                        String script = JsScriptBuilder.buildJsCall(uniqueKey, callbackName, 1, "支付取消", obj);
                        evaluateScript(StarWebViewBridge.this, script);
                    }
                };
                // Assigned before any of the fail calls below, including the empty-parameter
                // check.
                aliPay.callback = aliCallback;
                if (TextUtils.isEmpty(uniqueKey) || TextUtils.isEmpty(methodParam)) {
                    aliPay.fail(400, "请求参数有误");
                    return;
                }
                PayLog.debug("uniqueKey:" + uniqueKey + "===methodParam:" + methodParam);
                try {
                    JSONObject jsonObject = new JSONObject(methodParam);
                    String pageKey = jsonObject.optString("pageKey");
                    String sellPageItemId = jsonObject.optString("sellPageItemId");
                    String sellPageUrl = jsonObject.optString("sellPageUrl");
                    String sellPageItemIds = jsonObject.optString("sellPageItemIds");
                    String userSelections = jsonObject.optString("userSelections");
                    String openId = jsonObject.optString("openId");
                    String unionId = jsonObject.optString("unionId");

                    // Same required fields as the WeChat branch; only the prepay URL and the
                    // listeners differ.
                    if (TextUtils.isEmpty(pageKey) || (TextUtils.isEmpty(sellPageItemId) && TextUtils.isEmpty(sellPageItemIds))
                            || TextUtils.isEmpty(openId) || TextUtils.isEmpty(unionId)) {
                        aliPay.fail(400, "请求参数有误");
                        return;
                    }
                    // Same distributionDisabled rule as the WeChat branch, applied to the Alipay
                    // prepay URL.
                    String url = ApiUrls.getAliPrepayUrl();
                    if (!TextUtils.isEmpty(userSelections)) {
                        JSONObject jObject = new JSONObject(userSelections);
                        if (jObject.has("isInvitation")) {
                            url += "?distributionDisabled=" + jObject.optBoolean("isInvitation");
                        }
                    }
                    Map<String, String> params = new HashMap<>();
                    params.put("pageKey", pageKey);
                    params.put("sellPageItemId", sellPageItemId);
                    params.put("sellPageItemIds", sellPageItemIds);
                    params.put("sellPageUrl", TextUtils.isEmpty(sellPageUrl) ? sellPageUrl : URLEncoder.encode(sellPageUrl));
                    params.put("userSelections", userSelections);
                    String pkgName = aliPay.context.getPackageName();
                    params.put("bundleId", pkgName);

                    // 自定义参数
                    String customParams = BelroTix.getCustomParams();
                    params.put("appUserInfo", customParams);
                    params.put("openId", openId);
                    params.put("unionId", unionId);
                    // Both listeners are built around aliPay, the instance that holds aliCallback.
                    Request<JSONObject> request = new JsonPostRequest(url, params, new AliPaySuccessListener(aliPay), new AliPayErrorListener(aliPay));
                    request.setTag("star_request");
                    BelroTix.getRequestQueue().add(request);
                } catch (JSONException e) {
                    aliPay.fail(400, "请求参数有误");
                    PayLog.error(e.getMessage());
                    e.printStackTrace();
                }
                break;
            case "jdPay":
                final JdPayHelper jdPay = new JdPayHelper(starWebView.getContext());
                // Runs once a payment URL is ready. The view's start-pay callback gets that URL
                // with the page's key, raw parameters and callback name, and nothing happens if
                // the view has no start-pay callback.
                JdPayHelper.UrlCallback urlCallback = new JdPayHelper.UrlCallback() {
                    @Override
                    public void onUrlReady(String url) {
                        PayStartCallback startPayCallback = starWebView.getStartPayCallback();
                        if (startPayCallback != null) {
                            startPayCallback.startWebPay(url,uniqueKey, methodParam, callbackName);
                        }
                    }
                };
                // Failure and cancel report the stored BelroTix order number; a successful JD
                // payment reaches the page through the jdPaymentStatus branch instead.
                PayCallback jdCallback = new PayCallback() {
                    @Override
                    public void onSuccess(String orderId) {
                        // jd支付未调用该回调  改为 主动查询支付状态api查
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        PayLog.error("jd_pay===fail===" + message + "===" + message);
                        final Map<String, String> obj = new HashMap<>();
                        obj.put("orderId", BelroTix.getOrderNo());
                        String script = JsScriptBuilder.buildJsCall(uniqueKey, callbackName, code, message, obj);
                        evaluateScript(StarWebViewBridge.this, script);
                    }

                    @Override
                    public void onCancel() {
                        PayLog.debug("jd_pay===cancel");
                        final Map<String, String> obj = new HashMap<>();
                        obj.put("orderId", BelroTix.getOrderNo());
                        String script = JsScriptBuilder.buildJsCall(uniqueKey, callbackName, 1, "支付取消", obj);
                        evaluateScript(StarWebViewBridge.this, script);
                    }
                };
                PayLog.debug("uniqueKey:" + uniqueKey + "===methodParam:" + methodParam);
                // Static like the WeChat callback, so a newer JD request replaces it; it is set
                // before any JdPayHelper.fail call below.
                JdPayHelper.callback = jdCallback;
                if (TextUtils.isEmpty(uniqueKey) || TextUtils.isEmpty(methodParam)) {
                    JdPayHelper.fail(400, "请求参数有误");
                    PayLog.error("request参数uniqueKey=" + uniqueKey + "--methodParam=" + methodParam);
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(methodParam);
                    String pageKey = jsonObject.optString("pageKey");
                    String sellPageItemId = jsonObject.optString("sellPageItemId");
                    String sellPageItemIds = jsonObject.optString("sellPageItemIds");
                    String sellPageUrl = jsonObject.optString("sellPageUrl");
                    String userSelections = jsonObject.optString("userSelections");
                    String openId = jsonObject.optString("openId");
                    String unionId = jsonObject.optString("unionId");
                    if (TextUtils.isEmpty(pageKey) || (TextUtils.isEmpty(sellPageItemId) && TextUtils.isEmpty(sellPageItemIds))
                            || TextUtils.isEmpty(openId) || TextUtils.isEmpty(unionId)) {
                        JdPayHelper.fail(400, "请求参数有误");
                        return;
                    }
                    // Same validation and distributionDisabled handling as the other pay branches,
                    // applied to the JD prepay URL.
                    String url = ApiUrls.getJdPrepayUrl();
                    if (!TextUtils.isEmpty(userSelections)) {
                        JSONObject jObject = new JSONObject(userSelections);
                        if (jObject.has("isInvitation")) {
                            url += "?distributionDisabled=" + jObject.optBoolean("isInvitation");
                        }
                    }
                    Map<String, String> params = new HashMap<>();
                    params.put("pageKey", pageKey);
                    params.put("sellPageItemId", sellPageItemId);
                    params.put("sellPageItemIds", sellPageItemIds);
                    params.put("sellPageUrl", TextUtils.isEmpty(sellPageUrl) ? sellPageUrl : URLEncoder.encode(sellPageUrl));
                    params.put("userSelections", userSelections);
                    String pkgName = jdPay.context.getPackageName();
                    params.put("bundleId", pkgName);
                    String customParams = BelroTix.getCustomParams();
                    params.put("appUserInfo", customParams);
                    params.put("openId", openId);
                    params.put("unionId", unionId);
                    // The success listener is given urlCallback rather than jdPay, so a prepay
                    // reply is routed to startWebPay; the error listener is given jdPay.
                    Request<JSONObject> request = new JsonPostRequest(url, params, new JdPaySuccessListener(urlCallback), new JdPayErrorListener(jdPay));
                    request.setTag("star_request");
                    BelroTix.getRequestQueue().add(request);
                } catch (JSONException e) {
                    JdPayHelper.fail(400, "请求参数有误");
                    PayLog.error(e.getMessage());
                    e.printStackTrace();
                }
                break;
            case "wxShare":
                if (starWebView == null) return;
                if (!AppInfo2.isWxInstalled(starWebView.getContext())) {
                    PayLog.error("未安装微信客户端");
                    if (BelroTix.getPayCallback() != null) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                BelroTix.setPayStatus(PayStatus.create(405, "未安装微信客户端"));
                            }
                        });
                    }
                    return;
                }
                // A WxPay instance also drives sharing and is passed to both image listeners.
                final WxPay wxShare = new WxPay(starWebView.getContext());
                // Replaces the static WeChat callback with one that ignores every outcome, so
                // share results never reach the page, and a pending payment's callback is no
                // longer held in WxPay.payCallback.
                WxPay.payCallback = new PayCallback() {
                    @Override
                    public void onSuccess(String orderId) {
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                    }
                };
                // Only methodParam is checked; this branch does not use uniqueKey or callbackName.
                if (TextUtils.isEmpty(methodParam)) {
                    WxPay.notifyFailure(400, "请求参数有误");
                    PayLog.error("--methodParam=" + methodParam);
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(methodParam);
                    String title = jsonObject.optString("title");
                    String url = jsonObject.optString("url");
                    String shareIconUrl = jsonObject.optString("shareIconUrl");
                    String description = jsonObject.optString("messageDesc");
                    String shareType = jsonObject.optString("shareType");

                    // Required: title or url, plus shareIconUrl, messageDesc and shareType; the
                    // description is read from the messageDesc key.
                    if ((TextUtils.isEmpty(title) && TextUtils.isEmpty(url)) || TextUtils.isEmpty(shareIconUrl)
                            || TextUtils.isEmpty(description) || TextUtils.isEmpty(shareType)) {
                        WxPay.notifyFailure(400, "请求参数有误");
                        return;
                    }
                    // RGB_565 stores 2 bytes per pixel with no alpha, half the memory of
                    // ARGB_8888.
                    Bitmap.Config mDecodeConfig = Bitmap.Config.RGB_565;
                    // Before the fetch, the icon URL gets an image-processing query that asks the
                    // server for a 100 by 100 fill-resized image.
                    shareIconUrl = UrlUtils.appendOssProcess(shareIconUrl, "x-oss-process=image/resize,m_fill,h_100,w_100");
                    // A maxWidth and maxHeight of 0 tell Volley's ImageRequest not to scale the
                    // decoded bitmap; both listeners get the share fields, so the share data
                    // travels with the icon request.
                    ImageRequest imageRequest = new ImageRequest(shareIconUrl, new WeChatShareSuccessListener(wxShare, url, title, description, shareType),
                            0, 0, mDecodeConfig, new WeChatShareErrorListener(wxShare, url, title, description, shareType));
                    BelroTix.getRequestQueue().add(imageRequest);
                } catch (JSONException e) {
                    WxPay.notifyFailure(400, "请求参数有误");
                    PayLog.error(e.getMessage());
                    e.printStackTrace();
                }
                break;
            case "isSupport":
                // Only these six names count as supported: jdPay gives code 0 with data true,
                // while isSupport itself, an empty value or any other name gives 404 with data
                // false.
                final boolean isSupport = !TextUtils.isEmpty(methodParam)
                        && (methodParam.equals("aliPay") || methodParam.equals("wechatPay") || methodParam.equals("getCustomParams")
                        || methodParam.equals("wxShare") || methodParam.equals("jdPay") || methodParam.equals("jdPaymentStatus"));
                final String script = JsScriptBuilder.buildJsCall(uniqueKey, callbackName,
                        isSupport ? 0 : 404, isSupport ? "成功" : "未实现该方法", isSupport);
                // Posted so the reply script is evaluated on the main thread.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        evaluateScript(StarWebViewBridge.this, script);
                    }
                });
                break;
            case "getCustomParams":
                String customParams = BelroTix.getCustomParams();
                // A non-empty value is form-encoded before it goes into the script, so {"a":1} is
                // sent as %7B%22a%22%3A1%7D, and the page receives the encoded form.
                if (!TextUtils.isEmpty(customParams)) {
                    customParams = URLEncoder.encode(customParams);
                }
                PayLog.debug("customParams====" + customParams);
                final String result = JsScriptBuilder.buildJsCall(uniqueKey, callbackName, 0, "成功", customParams);
                PayLog.debug("result===" + result);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        evaluateScript(StarWebViewBridge.this, result);
                    }
                });
                break;
            case "jdPaymentStatus":
                // Runs the view's end-pay callback, which the constructor set to check the status
                // of BelroTix.getOrderNo() and reply with this call's key and callback name.
                PayEndCallback endPayCallback = starWebView.getEndPayCallback();
                if (endPayCallback != null) {
                    endPayCallback.endWebPay(uniqueKey, callbackName);
                }
                break;
            // Unknown method names do nothing, and the page gets no reply.
            default:
                break;
        }
    }
}
