/*
 * Collects the string names the analytics code hands to the BeeHive SDK. Some are property keys
 * that label values inside the map sent with an event; others are event names passed as the first
 * argument to EventTracker's methods. EventTracker builds its login map from USER_ID,
 * USER_DUJU_TYPE and USER_TRY_LEARN_TYPE, and it sends LOGIN_IN_V1 and LOGIN_OUT_V1. Interface
 * fields are implicitly public static final, and these are compile-time constants, so each value
 * is copied into every class that uses it. Changing a value changes the recorded name, and those
 * classes must be rebuilt.
 */
package app.analytics;

public interface EventNames {
    String TIME             = "time";

    /**
     * Property keys for the map sent with an event, not event names. EventTracker.onLogin puts
     * USER_ID into the SDK login map and also sends it as the only property of LOGIN_IN_V1.
     */
    String USER_ID          = "user_id";
    /**
     * EventTracker.buildLoginProperties stores this as the string "1", "2" or "3". It is "1" when
     * a non-empty buy type is given, "2" for a new user without one, and "3" otherwise.
     */
    String USER_DUJU_TYPE   = "user_duju_type";
    /**
     * Stored as the string "1" for a free-trial user and "2" for anyone else.
     */
    String USER_TRY_LEARN_TYPE   = "user_try_learn_type";
    String BOOK_ID          = "book_id";
    /**
     * Holds the camel-case key "articleID", which is a different string from ARTICLE_ID
     * ("article_id"). A value sent under one key is not found under the other.
     */
    String ARTICLE_ID_CAMEL = "articleID";
    String BOOK_CATEGORY_ID = "book_category_id";
    String SHARE_TYPE       = "share_type";
    String PAY_TYPE         = "pay_type";

    String ARTICLE_ID       = "article_id";
    String AUDIO_PROCESS    = "audio_process";

    String RESULT_TYPE = "result_type";
    String SHOW_TYPE   = "show_type";

    /**
     * Create and destroy names come in pairs for the app, the article page, the pay page and the
     * try-learn page. The _v1 suffix is part of the recorded string, so a name with it and one
     * without it count as two different events.
     */
    String CREATE_APP_V1                = "create_app_v1";
    String DESTROY_APP_V1               = "destroy_app_v1";

    String FOREGROUND_APP_V1                = "foreground_app_v1";                  // 应用前台
    String BACKGROUND_APP_V1                = "background_app_v1";                  // 应用后台

    /**
     * EventTracker.onLogin sends LOGIN_IN_V1 after the SDK login call. EventTracker.logout sends
     * LOGIN_OUT_V1 before the SDK logout call.
     */
    String LOGIN_IN_V1                     = "login_in_v1";                            // 登录
    String LOGIN_OUT_V1                     = "login_out_v1";                          // 退出登录

    String CLICK_TAB_ARTICLE_V1             = "click_tab_article_v1";                  // 点击底部导航栏文章
    String CREATE_ARTICLE_V1                = "create_article_v1";                     // 开始加载文章页面
    String DESTROY_ARTICLE_V1               = "destroy_article_v1";                    // 离开加载文章页面
    String CLICK_ENTER_PAY_TAB_LEARN_V1     = "click_enter_pay_tab_learn_v1";          // 点击底部背单词
    String CLICK_REMEMBER_WORD_BANNER_V1    = "click_remember_word_banner_v1";
    String INDEX                            = "index";
    String CLICK_ARTICLE_TAB_BUBBLE_V1                     = "click_article_tab_bubble_v1";

    /**
     * The word detail names come as a plain variant and a "_two" variant. Each string is recorded
     * as its own event, so the variants are counted apart.
     */
    String WORD_DETAIL                      = "word_detail";
    String WORD_DETAIL_JIGUANG              = "word_detail_jiguang";
    String WORD_DETAIL_JIGUANG_TWO          = "word_detail_jiguang_two";
    String WORD_DETAIL_COLLINS              = "WORD_DETAIL_collins";
    String WORD_DETAIL_COLLINS_TWO          = "word_detail_collins_two";
    String VIDEO_LIMITED_WELFARE_YES       = "video_limited_welfare_yes"; //视频服务确定按钮
    String VIDEO_LIMITED_WELFARE_NO       = "video_limited_welfare_no"; //视频服务取消按钮

    String MEMOIRS_REMEMBER_BUTTON       = "memoirs_remember_button";//记住了
    String MEMOIRS_DONOT_REMEMBER_BUTTON       = "memoirs_donot_remember_button";//不认识
    String MEMOIRS_DONOT_WATCH_VIDEO_BUTTON       = "memoirs_donot_watch_video_button";

    /**
     * The CLICK_ENTER_PAY_ names mark different routes into the pay page, as their comments
     * describe. Each route has its own string so the routes can be told apart in the recorded
     * data.
     */
    String CLICK_ENTER_PAY_ARTICLE_SECTION_V1   = "click_enter_pay_article_section_v1";     // 点击文章阅读付费页底部整片解锁按钮
    String CLICK_ENTER_PAY_ARTICLE_PAGE_BANNER_V1   = "click_enter_pay_article_page_banner_v1";     // 点击文章页注册引导小页
    String CLICK_ENTER_PAY_ARTICLE_TOP_V1   = "click_enter_pay_article_top_v1";              // 点击文章阅读付费页顶部开通按钮
    String CLICK_ENTER_PAY_TRY_LEARN_END_V1             = "click_enter_pay_try_learn_end_v1";      // 试学过程中点击马上领取返回到购买页
    String CLICK_ENTER_PAY_TRY_LEARN_END_AUTO_V1        = "click_enter_pay_try_learn_end_auto_v1"; //  试学结束自动弹购买页
    String CLICK_ENTER_PAY_TRY_LEARN_END_LEFT_V1        = "click_enter_pay_try_learn_end_left_v1"; // 试学结束点击左上角返回退出上一个页面
    String CLICK_ENTER_PAY_LEARN_V1                     = "click_enter_pay_learn_v1";                // 点击马上领取
    String CLICK_ENTER_PAY_SOFT_AD_V1                   = "click_enter_pay_soft_ad_v1";

    String CLICK_ENTER_PAY_ARTICLE_TRY_AUDIO_V1                     = "click_enter_pay_article_try_audio_v1"; //文章阅读页免费接听发音

    String CLICK_INVITATION_FRIEND_INVITATION_RETURN_V1      = "click_invitation_friend_invitation_return_v1"; //点击底部返回首页跳转marker
    String CLICK_MAIN_INVITATION_RETURN_V1      = "click_main_invitation_return_v1"; //点击底部返回首页跳转marker
    String CLICK_BANNER_MAIN_V1      = "click_banner_main_v1"; //点击banner跳转对话框出现
    String CLICK_ENTER_PAY_INVITATION_RETURN_V1      = "click_enter_pay_invitation_return_v1"; //点击对话框立即分享
    String CLICK_ME_INVITATION_RETURN_V1      = "click_me_invitation_return_v1"; //点击我的页面跳转marker

    String CLICK_SHARE_V1               = "click_share_v1";                         // 点击分享
    String CLICK_LEARN_END_PAGE_SHARE_CARD_V1   = "click_learn_end_page_share_card_v1";    // 点击学习完成页试学卡片分享按钮（分享图片）
    String CLICK_LEARN_END_PAGE_SHARE_LINK_V1   = "click_learn_end_page_share_link_v1";    // 点击学习完成页试学卡片分享按钮（分享链接）
    String CLICK_SHARE_CARD_PAGE_FLAUNT_BUTTON_V1   = "click_share_card_page_flaunt_button_v1";    // 点击学习完成页图片分享炫耀一会按钮

    String CLICK_LEARN_SUMMARY_PAGE_SHARE_BUTTON_V1   = "click_learn_summary_page_share_button_v1";    // 点击学习汇总页右上角分享
    String CLICK_JIGUANG_COIN_V1   = "click_jiguang_coin_v1";    // 点击集广币兑换

    String CREATE_PAY_PAGE_V1           = "create_pay_page_v1";
    String DESTROY_PAY_PAGE_V1          = "destroy_pay_page_v1";
    String CLICK_PAY_PAY_PAGE_V1        = "click_pay_pay_page_v1";
    String CLICK_REPEAT_PAY_PAY_PAGE_V1 = "click_repeat_pay_pay_page_v1";
    String CLICK_BACK_PAY_PAGE_V1       = "click_back_pay_page_v1";
    String PAY_RESULT_V1                = "pay_result_v1";

    String CLICK_SELECT_BOOK_CATEGORY_V1   = "click_select_book_category_v1";          // 点击选择图书分类

    String CREATE_TRY_LEARN_PAGE_V1 = "create_try_learn_page_v1";           // 开始试学过程
    String DESTROY_TRY_LEARN_PAGE_V1 = "destroy_try_learn_page_v1";         // 离开试学页面


    String CLICK_SELECT_BOOK_V1                = "click_select_book_v1";                    // 点击选择图书
    String CLICK_TRY_LEARN_V1               = "click_try_learn_v1";                         // 点击试学
    String LEARN_FINISH_PAGE_READING_ENTER      = "learn_finish_page_reading_enter";          // 点击试学结束页进入有声精读
    String STUDY_BEGIN_TIMING       = "study_begin_timing";      //有声精读学习计时器开始时间
    String STUDY_END_TIMING         = "study_end_timing";      //有声精读学习计时器结束时间
    String STUDY_UPDATE_TIME        = "study_update_time";      //有声精读学习计时器更新学习时长

    String CLICK_PAID_BOOK_V1       = "click_paid_book_v1";      //点击付费图书页确认支付(不管购买是否成功)

    String CLICK_CHANGE_PAID_BOOK_V1       = "click_change_paid_book_v1";      //点击更换图书(更换成功，失败再切了)

    String CLICK_PAID_BOOK_TRY_V1       = "click_paid_book_try_v1";      //点击去尝试（预览）

    String CLICK_ENTER_PAY_PAID_BOOK_V1       = "click_enter_pay_paid_book_v1";      //点击进入购买页(当跳转到购买页时产生)

    String CLICK_ENTER_PAY_PAID_BOOK_PAY_V1       = "click_enter_pay_paid_book_pay_v1";      //点击去支付(购买成功失败都上报)

    String CLICK_JIGUANG_COIN_INVITATION_FRIEND_V1       = "click_jiguang_coin_invitation_friend_v1";      //领集广豆点击邀请好友按钮()

    String CLICK_SHARE_INVITATION_FRIEND_V1       = "click_share_invitation_friend_v1";      //分享_邀请好友(页面右上角分享按钮)

    String CLICK_ENTER_PAY_JIGUANG_COIN_INVITATION_FRIEND_V1       = "click_enter_pay_jiguang_coin_invitation_friend_v1";      //=点击领取免费学习名额-进入支付前上报

    String CLICK_SHARE_INVITATION_FRIEND_LONG_V1       = "click_share_invitation_friend_long_v1";      //分享_邀请好友长期(点击分享后，在支付成功页点击分享按钮)
}
