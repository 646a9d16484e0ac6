/*
 * Holds the string keys shared by the analytics tracking code: event names, property names, and
 * the names of the remote switches that turn tracking on or off. The values are the exact strings
 * sent as event and property keys, so changing one changes what gets reported. SensorsUtils
 * imports EVENT_NO_EVENT as the starting value of its previous-event state, and
 * PROPERTY_PREVIOUS_EVENT as the key under which that state is written.
 */
package com.syritra.jgdc.util.trace.sensor;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public interface SensorsConstant {

    /**
     * SOURCE retention means the compiler drops this marker, so it only tags fields and parameters
     * in source and has no runtime effect.
     */
    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.PARAMETER, ElementType.FIELD})
    @interface EventNameRange {
    }

    /**
     * Tags each event name that belongs to the accepted range; the marker is omitted on EVENT_BUY
     * and EVENT_CLICK_NOTIFICATION.
     */
    @EventNameRange
    String EVENT_CLICK_TO_EXP = "click_3day_free";
    @Deprecated
    String EVENT_BUY = "click_pay";
    @EventNameRange
    String EVENT_CLICK_BOTTOM_BANNER = "click_bottom_banner";
    @EventNameRange
    String EVENT_CLICK_TO_BUY = "click_now_pay";
    @EventNameRange
    String EVENT_CHOOSE_BOOK = "choice_word_lib";
    @EventNameRange
    String EVENT_AD_BANNER_SHOW = "view_ad";

    /**
     * 共有的
     */
    @EventNameRange
    String EVENT_CLICK_TO_TRIAL = "click_try_learn";
    @EventNameRange
    String EVENT_VIEW_SCREEN = "app_view_screen";
    @EventNameRange
    String EVENT_CLICK_INVITE = "click_invite_friend";

    /**
     * 体验课相关
     */
    @EventNameRange
    String EVENT_CLICK_TRY_FINISH_PAY = "click_try_finish_pay";
    @EventNameRange
    String EVENT_BUY_IN_TRIAL = "click_try_learn_now_pay";
    @EventNameRange
    String EVENT_CLICK_GET_BUTTON = "click_get_button";
    @EventNameRange
    String EVENT_CLICK_ALERT_PAY = "click_alert_pay";

    /**
     * 黄金单词相关
     */
    @EventNameRange
    String EVENT_SIGN_UP_NOW = "click_now_sign_up";
    @EventNameRange
    String EVENT_VOCABULARY_TEST = "click_exam_vocabulary";
    @EventNameRange
    String EVENT_WORD_DETAIL = "click_word_detail";

    /**
     * This constant is both in the accepted range and deprecated, so existing uses still match the
     * range while new ones are discouraged.
     */
    @EventNameRange
    @Deprecated
    String EVENT_BUY_IN_EXP = "click_3day_free_sign_up";

    /**
     * This constant has no range marker, so it sits outside the tagged set of event names.
     */
    String EVENT_CLICK_NOTIFICATION = "click_notification";

    @EventNameRange
    String EVENT_LOGIN = "login";

    /**
     * 付款结果统计
     */
    @EventNameRange
    String EVENT_PAY_RESULT = "pay_result";

    /**
     * 分享统计
     */
    @EventNameRange
    String EVENT_SHARE_INVITE_FRIEND = "share_invite_friend";



    //=============================属性名=======================
    String PROPERTY_BOOK_ID = "book_id";
    /**
     * Everything from here to the divider is used as a key inside the property object attached to
     * an event, not as an event name.
     */
    String PROPERTY_IS_BOOK_CHARGE = "is_pay_word_lib";
    String PROPERTY_PAGE_NAME = "page_name";
    String PROPERTY_LOGIN_TYPE = "login_type";
    String PROPERTY_PAGE_MARK = "page_mark";
    /**
     * Keep the leading dollar sign on this key and on the screen-name key exactly as written,
     * because the key string is what gets reported.
     */
    String PROPERTY_FIRST_TRACK = "$is_first_time";
    String PROPERTY_WORD_DETAIL_NAME = "word_detail_name";
    String PROPERTY_JUMP_TYPE = "jump_type";
    String PROPERTY_SCREEN_NAME = "$screen_name";
    String PROPERTY_AD_PLATFORM = "ad_platform";
    String PROPERTY_AD_ID = "ad_id";
    String PROPERTY_IS_PAYED = "is_payed";
    String PROPERTY_IS_PAY_SUCCEED = "is_payed";
    String PROPERTY_NOTIFICATION_TASK_ID = "notification_task_id";
    String PROPERTY_INVITE_WAY = "inv_way";
    /**
     * This is a value ("Android"), not a key, even though it sits among the property names; it is
     * presumably paired with PROPERTY_PLATFORM.
     */
    String PROPERTY_PLATFORM_VALUE = "Android";
    String PROPERTY_APP_NAME = "app_name";
    String PROPERTY_CHANNEL = "channel";
    String PROPERTY_PLATFORM = "platform_type";
    /**
     * SensorsUtils writes its shared previous-event string under this key.
     */
    String PROPERTY_PREVIOUS_EVENT = "before_event";
    String PROPERTY_IS_IN_GAME = "is_duju";
    String PROPERTY_GAME_TYPE = "duju_type";
    //=================================================

    //B+事件名
    String EVENT_NO_EVENT = "no_event";


    //神策配置参数
    /**
     * 埋点总开关
     * true 开启
     * false 关闭
     */
    String CONFIG_ENABLE_TRACK = "shenceAndroid";
    /**
     * ApplicationActivity自动埋点
     * true 开启
     * false 关闭
     */
    String CONFIG_AUTO_PAGE = "shenceAndroidAutoPage";
    /**
     * Activity、Fragment自动点击事件
     * true 开启
     * false 关闭
     */
    String CONFIG_AUTO_CLICK = "shenceAndroidAutoClick";
}
