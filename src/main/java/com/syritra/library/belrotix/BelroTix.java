/*
 * Static payment entry point that keeps all session state in class fields shared by every call.
 * init must run first: it stores the application context, the config and the WeChat app id, and
 * creates the Volley queue; until then the pay methods throw PayNotInitializedException. The
 * purchase-page overloads all funnel into the ten-argument form, which validates input, stores the
 * callbacks and custom parameters, fetches the page URL by pageKey and opens an H5Activity with
 * it. The deprecated startWxPay and startAliPay skip the page and post prepay requests directly,
 * reporting through WxPay or AliPayManager.
 */
package com.syritra.library.belrotix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.syritra.library.belrotix.activity.H5Activity;
import com.syritra.library.belrotix.api.ApiUrls;
import com.syritra.library.belrotix.api.JsonPostRequest;
import com.syritra.library.belrotix.api.PayStatus;
import com.syritra.library.belrotix.exception.AuthInfoNullException;
import com.syritra.library.belrotix.exception.PayNotInitializedException;
import com.syritra.library.belrotix.exception.BelroTixException;
import com.syritra.library.belrotix.log.PayLog;
import com.syritra.library.belrotix.pay.AliPayManager;
import com.syritra.library.belrotix.pay.WeChatPayErrorListener;
import com.syritra.library.belrotix.pay.WeChatPaySuccessListener;
import com.syritra.library.belrotix.pay.WxPay;
import com.syritra.library.belrotix.util.AppInfo2;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * <p>
 * 支付入口类
 */
public class BelroTix {
    /**
     * Starts as code 1 with the cancel message, the same value resetPayCallback restores;
     * resetPayStatus sets it to null, so getPayStatus can return null.
     */
    public static PayStatus payStatus = PayStatus.create(1, "支付取消");
    /**
     * Null until setOrderNo is called; resetPayCallback clears it again.
     */
    public static String orderNo;
    public final static String DEFAULT_OPENID = "USER_NOT_SIGNIN";
    public final static String DEFAULT_UNIONID = "USER_NOT_SIGNIN";
    /**
     * Holds whatever init received, possibly null; getPayConfig builds a replacement from wxAppId
     * whenever it is null.
     */
    public static PayConfig mPayConfig;
    /**
     * Set only by init and never cleared here; startWxPay, startAliPay and the ten-argument
     * purchase-page method throw while it is false.
     */
    public static boolean isInited = false;
    /**
     * Weak, so the registered page can be collected after it closes; getWebActivity then returns
     * null.
     */
    public static WeakReference<H5Activity> webAcitivityReference;

    /**
     * Application context taken in init; null before init runs.
     */
    public static Context mContext;
    public static PayCallback mPayCallback;
    public static BusinessCallback businessCallback;
    /**
     * Created once in init or lazily by getRequestQueue; a second init keeps the existing queue.
     */
    public static RequestQueue mQueue;
    public static String wxAppId;
    public static String mCustomParams;//商家传递的自定义参数

    /**
     * 获取业务方回调
     *
     * @return 业务方回调
     */
    public static BusinessCallback getBusinessCallback() {
        return businessCallback;
    }

    /**
     * 获取上下文
     *
     * @return 上下文
     */
    public static Context getContext() {
        return mContext;
    }

    /**
     * 获取自定义参数
     *
     * @return 自定义参数
     */
    public static String getCustomParams() {
        // Maps null to an empty string, so callers never get null.
        return mCustomParams == null ? "" : mCustomParams;
    }

    /**
     * 获取订单号
     *
     * @return 订单号
     */
    public static String getOrderNo() {
        return orderNo;
    }

    /**
     * 获取支付回调
     *
     * @return 支付回调
     */
    public static PayCallback getPayCallback() {
        return mPayCallback;
    }

    /**
     * 获取配置信息
     *
     * @return 配置信息
     */
    public static PayConfig getPayConfig() {
        // Builds a config carrying only wxAppId when init received null or never ran, and
        // refreshes APP_VERSION and APP_PACKAGE from mContext at the same time, so mContext must
        // already be set.
        if (mPayConfig == null) {
            mPayConfig = new PayConfig.Builder()
                    .setWechatKey(wxAppId)
                    .build();
            PayConfig.APP_VERSION = AppInfo2.getVersionName(mContext);
            PayConfig.APP_PACKAGE = AppInfo2.getPackageName(mContext);
        }
        return mPayConfig;
    }

    /**
     * 获取支付状态
     *
     * @return 支付状态
     */
    public static PayStatus getPayStatus() {
        return payStatus;
    }

    /**
     * 获取请求队列
     *
     * @return 请求队列
     */
    public static RequestQueue getRequestQueue() {
        // Created lazily from mContext when init has not made one yet.
        if (mQueue == null) {
            mQueue = Volley.newRequestQueue(mContext);
        }
        return mQueue;
    }

    public static H5Activity getWebActivity() {
        // Null when no page was ever registered or the registered one has been collected.
        if (webAcitivityReference != null) {
            return webAcitivityReference.get();
        }
        return null;
    }

    //**** 初始化配置 ***/

    /**
     * 初始化
     *
     * @param context     上下文对象，不能为null
     * @param payConfig   支付配置信息
     * @param debug_model 是否使用测试环境
     */
    public static void init(Context context, PayConfig payConfig, boolean debug_model) {
        // A null context throws here, before any static state changes.
        mContext = context.getApplicationContext();
        if (payConfig != null) {
            // wxAppId keeps its previous value when payConfig is null, while mPayConfig below is
            // still overwritten with null.
            wxAppId = payConfig.getWechatKey();
        }
        PayConfig.APP_VERSION = AppInfo2.getVersionName(context);
        PayConfig.APP_PACKAGE = AppInfo2.getPackageName(context);
        ApiUrls.debugMode = debug_model;
        mPayConfig = payConfig;
        if (mQueue == null) {
            mQueue = Volley.newRequestQueue(context);
        }
        // Set last, after the queue exists, so the ten-argument purchase-page method can use
        // mQueue directly.
        isInited = true;
        PayLog.debug(mContext.getString(R.string.init_finish));
    }

    public static void resetPayCallback() {
        // Clears the per-payment state (callback, order number, business callback) and puts
        // payStatus back to its initial cancel value.
        mPayCallback = null;
        payStatus = PayStatus.create(1, "支付取消");
        orderNo = null;
        businessCallback = null;
    }

    public static void resetPayStatus() {
        // Unlike resetPayCallback, this leaves payStatus null rather than the initial cancel
        // value.
        payStatus = null;
    }

    /**
     * 由业务方传递自定义参数
     *
     * @param customParams 回调自定义参数
     */
    public static void setCustomParams(String customParams) {
        mCustomParams = customParams;
    }

    /**
     * 是否开启log日志
     *
     * @param enable true:开启，false：关闭
     */
    public static void setEnableLog(boolean enable) {
        PayLog.enabled = enable;
    }

    public static void setOrderNo(String orderNo) {
        BelroTix.orderNo = orderNo;
    }

    public static void setPayStatus(PayStatus status) {
        payStatus = status;
    }

    public static void setWebActivity(H5Activity activity) {
        // Each call replaces the previous reference.
        webAcitivityReference = new WeakReference<>(activity);
    }

    /**
     * 微信支付无跳转页
     *
     * @param activity        当前activity，不可为null
     * @param sellPageItemId  卖出商品ID
     * @param appUserInfo     用户定义数据
     * @param userSelections  用户订阅信息
     * @param callback        支付回调监听器
     * @deprecated 请使用带购买页的支付
     */
    @Deprecated
    public static void startWxPay(Activity activity, String sellPageItemId, String appUserInfo,
                                  String userSelections, PayCallback callback) {
        // Both checks throw rather than report through the callback, because the callback is only
        // attached after them.
        if (!isInited) {
            throw new PayNotInitializedException();
        }
        if (activity == null) {
            throw new BelroTixException(mContext.getString(R.string.error_activity_null));
        }
        PayLog.debug("开始微信无购买页支付");
        WxPay wxPay = new WxPay(activity);
        // Stored in a static WxPay field, so a later call replaces the callback of a payment still
        // in progress.
        WxPay.payCallback = callback;
        // A missing WeChat client is reported as failure 405 before any request is sent.
        if (!AppInfo2.isWxInstalled(wxPay.context)) {
            PayLog.error("未安装微信客户端");
            WxPay.notifyFailure(405, "未安装微信客户端");
            return;
        }
        //非法参数提示
        if (TextUtils.isEmpty(sellPageItemId)) {
            // A null or empty item id fails with 400 and sends no request.
            WxPay.notifyFailure(400, "请求参数有误");
            PayLog.error("request参数sellPageItemId=" + sellPageItemId);
            return;
        }
        //非法参数修正
        if (userSelections == null) {
            // Null optional fields are sent as empty strings, so every key is present in the
            // request body.
            userSelections = "";
        }
        if (appUserInfo == null) {
            appUserInfo = "";
        }
        Map<String, String> params = new HashMap<>();
        params.put("sellPageItemId", sellPageItemId);
        params.put("userSelections", userSelections);
        params.put("appUserInfo", appUserInfo);
        // payType is fixed at "200" on this WeChat path; the Alipay request below omits it.
        params.put("payType", "200");
        Request<JSONObject> request = new JsonPostRequest(ApiUrls.getWechatPrepayUrl(), params,
                new WeChatPaySuccessListener(wxPay), new WeChatPayErrorListener(wxPay));
        // The shared tag lets Volley's cancelAll("star_request") cancel both kinds of prepay
        // request together.
        request.setTag("star_request");
        getRequestQueue().add(request);
    }

    /**
     * 支付宝支付无购买页
     *
     * @param activity        当前activity，不可为null
     * @param sellPageItemId  卖出商品ID
     * @param appUserInfo     用户定义数据
     * @param userSelections  用户订阅信息
     * @param callback        支付回调监听器
     * @deprecated 请使用带购买页的支付
     */
    @Deprecated
    public static void startAliPay(Activity activity, String sellPageItemId, String appUserInfo,
                                   String userSelections, PayCallback callback) {
        if (!isInited) {
            throw new PayNotInitializedException();
        }
        if (activity == null) {
            throw new BelroTixException(mContext.getString(R.string.error_activity_null));
        }
        PayLog.debug("开始支付宝无购买页支付");
        // Unlike startWxPay, there is no client-installed check; failures are reported through
        // aliPayManager.fail.
        AliPayManager aliPayManager = new AliPayManager(activity);
        aliPayManager.callback = callback;
        //非法参数提示
        if (TextUtils.isEmpty(sellPageItemId)) {
            // A null or empty item id fails with 400 and sends no request.
            aliPayManager.fail(400, "请求参数有误");
            PayLog.error("request参数sellPageItemId=" + sellPageItemId);
            return;
        }
        //非法参数修正
        if (userSelections == null) {
            userSelections = "";
        }
        if (appUserInfo == null) {
            appUserInfo = "";
        }
        Map<String, String> params = new HashMap<>();
        params.put("sellPageItemId", sellPageItemId);
        params.put("userSelections", userSelections);
        params.put("appUserInfo", appUserInfo);
        // AliPayManager supplies both the success and error listeners, so it handles the prepay
        // response itself.
        Request<JSONObject> request = new JsonPostRequest(ApiUrls.getAliPrepayUrl(), params,
                aliPayManager.listener, aliPayManager.errorListener);
        request.setTag("star_request");
        getRequestQueue().add(request);

    }

    /**
     * 先查询商品信息，再创建支付
     *
     * @param activity      需要传递的上下文Activity
     * @param pageKey       购买页Key
     * @param autoInfo      用户信息
     * @param customParams  自定义参数
     * @param callback      支付结果回调
     * @param business      业务方回调
     * @param activityClass 自定义支付页页面，如无可使用H5作为支付方式，继承自H5Activity
     */
    public static void createPaymentWithPurchasePage(final Activity activity, final String pageKey,
                                                     final AuthInfo autoInfo, String customParams, PayCallback callback,
                                                     BusinessCallback business, Class<? extends H5Activity> activityClass) {
        // A null AuthInfo throws instead of being treated as a missing user.
        if (autoInfo == null) {
            throw new AuthInfoNullException();
        }
        createPaymentWithPurchasePage(activity, pageKey, autoInfo.getOpenId(), autoInfo.getUnionId()
                , autoInfo.getAvatar(), autoInfo.getNickname(), customParams, callback, business, activityClass);
    }

    /**
     * 先查询商品信息，再创建支付，场景
     *
     * @param activity      当前activity，不可为null
     * @param pageKey       购买页面Key
     * @param autoInfo      用户信息
     * @param customParams  商家自定义参数
     * @param callback      支付回调监听器
     * @param activityClass 自定义支付页页面，如无可使用H5作为支付方式，继承自H5Activity
     */
    public static void createPaymentWithPurchasePage(final Activity activity, final String pageKey,
                                                     final AuthInfo autoInfo, String customParams, PayCallback callback,
                                                     Class<? extends H5Activity> activityClass) {
        // Forwards with a null business callback.
        createPaymentWithPurchasePage(activity, pageKey, autoInfo, customParams, callback, null, activityClass);
    }

    /**
     * @deprecated 请使用带authInfo参数的支付方式
     */
    @Deprecated
    public static void createPaymentWithPurchasePage(final Activity activity, String pageKey,
                                                     String openId, String unionId, String customeParams, PayCallback callback) {
        createPaymentWithPurchasePage(activity, pageKey, openId, unionId, customeParams,
                callback, null, null);
    }

    /**
     * @deprecated 请使用带authInfo参数的支付方式
     */
    @Deprecated
    public static void createPaymentWithPurchasePage(final Activity activity, String pageKey,
                                                     String openId, String unionId, String customeParams,
                                                     PayCallback callback, BusinessCallback business,
                                                     Class<? extends H5Activity> activityClass) {
        // These older overloads send avatar and nickname as empty strings.
        createPaymentWithPurchasePage(activity, pageKey, openId, unionId, "", "", customeParams,
                callback, business, activityClass);
    }

    /**
     * @deprecated 请使用带authInfo参数的支付方式
     */
    @Deprecated
    public static void createPaymentWithPurchasePage(final Activity activity, String pageKey,
                                                     String openId, String unionId, String customeParams,
                                                     PayCallback callback, Class<? extends H5Activity> activityClass) {
        createPaymentWithPurchasePage(activity, pageKey, openId, unionId, customeParams,
                callback, null, activityClass);
    }

    /**
     * 先查询商品信息，再创建支付
     *
     * @param activity      当前activity，不可为null
     * @param pageKey       购买页Key
     * @param openId        微信openId，可为空
     * @param unionId       微信unionId，可为空
     * @param avatar        用户头像
     * @param nickname      用户昵称
     * @param customParams  自定义参数
     * @param callback      支付结果回调
     * @param business      业务方回调
     * @param activityClass 自定义支付页页面，如无可使用H5作为支付方式，继承自H5Activity
     */
    public static void createPaymentWithPurchasePage(final Activity activity, String pageKey,
                                                     final String openId, final String unionId,
                                                     final String avatar, final String nickname,
                                                     String customParams, PayCallback callback,
                                                     BusinessCallback business,
                                                     final Class<? extends H5Activity> activityClass) {
        //参数校验部分
        if (!isInited) {
            throw new PayNotInitializedException();
        }
        // Each check throws before any static state below is stored, so a rejected call leaves an
        // earlier call's callbacks in place.
        if (activity == null) {
            throw new BelroTixException(mContext.getString(R.string.error_activity_null));
        }
        if (TextUtils.isEmpty(pageKey)) {
            throw new BelroTixException(mContext.getString(R.string.error_pageKey_null));
        }
        // openId and unionId must be both empty or both set: openId "a" with an empty unionId
        // throws error_unionId_null, while both empty pass.
        if (!TextUtils.isEmpty(openId) || !TextUtils.isEmpty(unionId)) {
            if (TextUtils.isEmpty(openId)) {
                throw new BelroTixException(mContext.getString(R.string.error_openId_null));
            }
            if (TextUtils.isEmpty(unionId)) {
                throw new BelroTixException(mContext.getString(R.string.error_unionId_null));
            }
        }
        PayLog.debug("开始调用带购买页的支付-pageKey:" + pageKey);
        // Stored statically before the request, replacing callbacks of any earlier call; the
        // listeners below read mPayCallback at response time, so a newer call receives an older
        // call's result.
        mPayCallback = callback;
        businessCallback = business;
        mCustomParams = customParams;
        Map<String, String> params = new HashMap<>();
        params.put("pageKey", pageKey);
        JsonPostRequest request = new JsonPostRequest(ApiUrls.getSellPageUrl(),
                params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject data) {
                // A null body is logged and reported to the callback as a failure.
                if (data == null) {
                    PayLog.error("获取购买页信息为空");
                    if (mPayCallback != null) {
                        mPayCallback.onFailed(500, "获取支付页失败");
                    }
                    return;
                }
                // optInt yields 0 when the code key is missing, so a body without a code takes the
                // success branch.
                int code = data.optInt("code");
                if (code == 0) {
                    // optString returns an empty string for a missing key, which the check below
                    // reports as a failure.
                    String url = data.optString("data");
                    // An empty url is reported to the callback as a failure.
                    if (!TextUtils.isEmpty(url)) {
                        url = checkUrl(url);//拼接是否安装微信的参数
                        // Runs on the main thread when the response is delivered, starting the
                        // page from the activity captured when the request was made.
                        startH5Activity(activity, url, openId, unionId, avatar, nickname, activityClass);
                    } else if (mPayCallback != null) {
                        mPayCallback.onFailed(500, "获取支付页失败");
                    }
                } else {
                    PayLog.error("获取购买页信息code" + code);
                    if (mPayCallback != null) {
                        mPayCallback.onFailed(500, "获取支付页失败");
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Every Volley error, network or HTTP, is reported as the same 500 failure.
                PayLog.error(error.toString());
                if (mPayCallback != null) {
                    mPayCallback.onFailed(500, "获取支付页失败");
                }
            }
        });
        // Uses mQueue directly; init has created it whenever isInited is true.
        mQueue.add(request);

    }

    /**
     * 在url后拼接用户是否安装微信的参数
     *
     * @param url 购买页url
     * @return 拼接后的url
     */
    public static String checkUrl(String url) {
        // url must be non-null; the response listener only passes non-empty values.
        PayLog.debug(url);
        StringBuilder builder = new StringBuilder(url);
        // Example: "pay/page" becomes "pay/page?isWxInstalled=1" with the client installed, and
        // "pay/page?k=v" becomes "pay/page?k=v&isWxInstalled=0" without it.
        if (url.contains("?")) {//拼接用户是否安装微信
            builder.append("&isWxInstalled=");
        } else {
            builder.append("?isWxInstalled=");
        }
        builder.append(AppInfo2.isWxInstalled(mContext) ? "1" : "0");
        return builder.toString();
    }

    /**
     * 启动H5Activity
     *
     * @param activity      当前activity，不可为null
     * @param url           需要加载的url
     * @param openId        微信openId，可为空
     * @param unionId       微信unionId，可为空
     * @param avatar        用户头像
     * @param nickname      用户昵称
     * @param activityClass 自定义支付页页面，如无可使用H5作为支付方式，继承自H5Activity
     */
    public static void startH5Activity(Activity activity, String url, String openId, String unionId,
                                       String avatar, String nickname,
                                       Class<? extends H5Activity> activityClass) {
        Intent intent;
        // A null class opens the default H5Activity; otherwise the given subclass is launched.
        if (activityClass == null) {
            //如果不传自定义activity，则跳转到默认H5Activity
            PayLog.debug("跳转默认H5Activity");
            intent = new Intent(activity, H5Activity.class);
        } else {
            //跳转自定义的activity
            PayLog.debug("跳转定制Activity");
            intent = new Intent(activity, activityClass);
        }
        // The URL, ids and profile fields go as extras under these keys, null values included.
        intent.putExtra("h5_extra_url", url);
        intent.putExtra("extra_open_id", openId);
        intent.putExtra("extra_union_id", unionId);
        intent.putExtra("extra_avatar", avatar);
        intent.putExtra("extra_nickname", nickname);
        // Started from the caller's activity, so no new-task flag is needed.
        activity.startActivity(intent);
    }

}
