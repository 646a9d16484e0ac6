/*
 * Starts in-app purchases through the BelroTix payment library and reports clicks and results to
 * two analytics trackers. A purchase starts from a page id, which startPayByPageKey turns into a
 * pay key through the cached PayPageKeyBean. createPayment then opens the purchase page with the
 * user's open and union ids, and it wraps the callbacks so that results are tracked before callers
 * see them. The static account fields are shared by init, which builds the library config, and
 * createPayment, which fills missing ids from stored user info. The static articleId, bookId and
 * payType are set during a payment and read by every later tracking call.
 */
package app.belrotix;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.syritra.jgdc.R;
import com.syritra.jgdc.WordsApp;
import com.syritra.jgdc.business.PayH5Activity;
import com.syritra.jgdc.data.bean.PayPageKeyBean;
import com.syritra.jgdc.util.trace.sensor.SensorsUtils;
import com.syritra.library.belrotix.BusinessCallback;
import com.syritra.library.belrotix.PayCallback;
import com.syritra.library.belrotix.PayConfig;
import com.syritra.library.belrotix.BelroTix;
import com.syritra.library.belrotix.activity.H5Activity;
import com.zenbetec.environmentswitcher.EnvironmentSwitcher;

import app.common2.ChannelHelper;
import app.analytics.EventTracker;
import app.net.http.UserAgentInterceptor;
import app.common.CacheUtil;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;

/**
 * 支付流程：
 * 1. 先获取支付信息页表key
 * 2. 支付失败,到支付成功会经过多个回调，统一在payResultCallback设置
 * 3. 支付完成之后要校验下用户信息
 * 4. appid 账户信息等设置
 */

public class BelroTixHelper {

    /**
     * Method names that BusinessEventCallback matches by exact equals against calls from the
     * purchase page, so changing a value changes which page call it reacts to.
     */
    public static final String EVENT_REQUEST_BACK_PRESSED = "requestBackPressed";
    public static final String EVENT_CLICK_PAY_BUTTON = "clickPayButtonEvent";
    public static final String EVENT_CLICK_REPEAT_PAY_BUTTON = "clickRepeatPayButtonEvent";

    public static String sWXAppId;
    public static String sUnionid;
    public static String sOpenId;

    /**
     * Shared tracking context: createPayment overwrites articleId and bookId on each payment, and
     * trackClickPay sets payType. All three tracking methods read them, so events are attributed
     * to the most recent payment.
     */
    public static String articleId = "";
    public static String bookId = "";
    public static String payType = "";

    /**
     * Method name on which BusinessEventCallback posts finish_pay_h5_activity on the EventBus.
     */
    public final static String REQUEST_FINISH = "requestFinish";

    public static void startPay(Activity activity, int page, String cps) {
        startPayWithExtra(activity, page, null, cps);
    }

    /**
     * A parse failure keeps id at -1, and only positive ids start a payment, so "12" pays page 12
     * while "abc", "0" or "-3" do nothing.
     */
    public static void payByIdString(Activity activity, String idString) {
        int id = -1;
        try {
            id = Integer.parseInt(idString);
        } catch (Exception e) {
        }
        if (id > 0) {
            payById(activity, id);
        }
    }

    public static void notifyPurchaseSuccess() {
        EventBus.getDefault().post("notifyGamePurchaseSuccess");
    }


    /**
     * Falls back to a default WeChat app id when none was set, then builds the library config from
     * it. Only the official payment environment from the environment switcher is passed as
     * official, and library logging is switched on in every other environment.
     */
    public static void init() {
        if (TextUtils.isEmpty(sWXAppId)) {
            sWXAppId = "YOUR_WECHAT_APP_ID";
        }
        LogUtils.e("BelroTixHelper", "init : sWXAppId=" + sWXAppId + " sUnionid=" + sUnionid + "  sOpenId=" + sOpenId);
        PayConfig payConfig = new PayConfig.Builder()
                .setWechatKey(sWXAppId)
                .build();
        boolean isOfficialEnvironment = EnvironmentSwitcher.PAYMENT_OFFICIAL_ENVIRONMENT.equals(EnvironmentSwitcher.getPaymentEnvironmentBean(WordsApp.getApp(), false));

        BelroTix.init(WordsApp.getApp(), payConfig, isOfficialEnvironment);
        BelroTix.setEnableLog(!isOfficialEnvironment);
    }

    /**
     * The pay flag becomes is_payed, and the presence of a stored currentGameId becomes is_duju,
     * for the Sensors event. PayResultCallback passes "1" for success, "2" for failure and "3" for
     * cancel; only "1" is sent with trackEventWithMap, the others with trackEvent.
     */
    public static void trackPayResult(boolean pay, String payResultType) {
        //神策
        HashMap<String, Object> propertyMap = new HashMap<>();
        propertyMap.put("is_duju", !TextUtils.isEmpty(SPUtils.getInstance("userInfo").getString("currentGameId")));
        propertyMap.put("is_payed", pay);
        SensorsUtils.track("pay_result", propertyMap);

        //event_V1
        HashMap<String, Object> eventMap = new HashMap<>();
        eventMap.put("result_type", payResultType);
        eventMap.put("pay_type", payType);
        eventMap.put("article_id", articleId);
        eventMap.put("book_id", bookId);
        if ("1".equals(payResultType)) {
            EventTracker.getInstance().trackEventWithMap("pay_result_v1", eventMap);
        } else {
            EventTracker.getInstance().trackEvent("pay_result_v1", eventMap);
        }
    }

    public static void payById(Activity activity, int page) {
        startPayWithExtra(activity, page, null, "");
    }

    /**
     * Stores buyType in payType first, so this click and any later result or repeat-click event
     * carry it.
     */
    public static void trackClickPay(String buyType) {
        payType = buyType;
        //神策
        HashMap<String, Object> propertyMap = new HashMap<>();
        propertyMap.put("duju_type", payType);
        SensorsUtils.track("click_now_pay", propertyMap);

        //event_V1
        HashMap<String, Object> eventMap = new HashMap<>();
        eventMap.put("pay_type", payType);
        eventMap.put("article_id", articleId);
        eventMap.put("book_id", bookId);
        EventTracker.getInstance().trackEventWithMap("click_pay_pay_page_v1", eventMap);
    }

    public static void trackClickRepeatPay(String showType) {
        //event_V1
        HashMap<String, Object> eventMap = new HashMap<>();
        eventMap.put("show_type", showType);
        eventMap.put("pay_type", payType);
        eventMap.put("article_id", articleId);
        eventMap.put("book_id", bookId);
        EventTracker.getInstance().trackEventWithMap("click_repeat_pay_pay_page_v1", eventMap);
    }

    /**
     * Unlike setAccount, this hands the new WeChat app id to the library by calling init;
     * setAccount only stores the ids for createPayment to send.
     */
    public static void setAccountAndInit(String wxAppId, String unionID, String openId) {
        sWXAppId = wxAppId;
        sUnionid = unionID;
        sOpenId = openId;
        init();
    }

    public static void setAccount(String wxAppId, String unionID, String openId) {
        sWXAppId = wxAppId;
        sUnionid = unionID;
        sOpenId = openId;
    }

    public static void startPayWithCallback(Activity activity, int page, PayCallback callback) {
        startPayWithExtra(activity, page, callback, "");
    }

    /**
     * @param page pageid
     */
    public static void startPayWithExtra(Activity activity, int page, PayCallback callback, String cps) {
        startPayByPageKey(activity, page, callback, cps, "", "");
    }

    /**
     * Works through the cached page table. No cached bean shows the pagekey_fail toast, a bean
     * that disallows pay shows its own message, and a null list stops silently. Every entry whose
     * id equals page starts a payment with its key, so a page with no entry does nothing. The
     * caller's callback is wrapped in BookSelectPayCallback, which records the page on success.
     */
    public static void startPayByPageKey(Activity activity, int page, PayCallback callback, String cps, String articleId, String bookId) {
        if (activity == null) {
            return;
        }

        PayPageKeyBean payPageKeyBean = (PayPageKeyBean) CacheUtil.get("pay_page_key_bean");
        if (payPageKeyBean == null) {
            ToastUtils.showLong(R.string.pagekey_fail);
            return;
        }
        if (!payPageKeyBean.isAllowPay()) {
            ToastUtils.showLong(payPageKeyBean.getMsg());
            return;
        }

        if(payPageKeyBean.getList() == null){
            return;
        }

        List<PayPageKeyBean.ListBean> listBeans = payPageKeyBean.getList();
        for (PayPageKeyBean.ListBean listBean : listBeans) {
            if (listBean.getId() == page) {
                LogUtils.e("BelroTixHelper", "BelroTix: bean.getId()" + listBean.getId() + "    bean.getKey()=" + listBean.getKey());
                BelroTixHelper.startPayByKey(activity, listBean.getKey(), new BookSelectPayCallback(page, callback), cps, articleId, bookId);
            }
        }

    }

    public static void startPayByKey(Activity activity, String payKey, PayCallback callback, String cps, String articleId, String bookId) {
        createPayment(activity, payKey, callback, null, null, cps, articleId, bookId);
    }

    public static void createPayment(final Activity activity,
                                     String payKey,
                                     PayCallback callback,
                                     BusinessCallback callback2,
                                     Class<? extends H5Activity> pageClass,
                                     String cps,
                                     String articleId,
                                     String bookId
    ) {

        // These become the shared tracking context read by trackClickPay, trackClickRepeatPay and
        // trackPayResult until the next payment overwrites them.
        BelroTixHelper.articleId = articleId;
        BelroTixHelper.bookId = bookId;

        // Missing ids are filled from the userInfo preferences, and the open id is built from the
        // stored user id, so user id 42 gives "jgdc_42". Once set, neither is refreshed here;
        // setAccount or setAccountAndInit replaces them.
        if (TextUtils.isEmpty(sUnionid)) {
            sUnionid = SPUtils.getInstance("userInfo").getString("unionId");
        }

        if (TextUtils.isEmpty(sOpenId)) {
            sOpenId = "jgdc_" + SPUtils.getInstance("userInfo").getInt("userId");
        }
        // The user agent and cps travel to the library as one JSON custom parameter, e.g.
        // {"cps":"x","userAgent":"..."}.
        String userAgent = new UserAgentInterceptor(ChannelHelper.getChannel(), 41, "2.5.6").getUserAgent();

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("cps", cps);
        jsonObject.put("userAgent", userAgent);

        String customParam = jsonObject.toJSONString();
        LogUtils.e("BelroTixHelper", "  customParam=" + customParam);

        LogUtils.e("BelroTixHelper", "init : sWXAppId=" + sWXAppId + " sUnionid=" + sUnionid + "  sOpenId=" + sOpenId);

        // PayResultCallback tracks each result, and on success rechecks sign-in, before the
        // caller's callback runs. BusinessEventCallback handles page calls before forwarding them
        // to callback2. The page class passed to the library is PayH5Activity.
        BelroTix.createPaymentWithPurchasePage(activity,
                payKey,
                sOpenId,
                sUnionid,
                customParam,
                new PayResultCallback(callback),
                new BusinessEventCallback(callback2),
                PayH5Activity.class);
    }

}
