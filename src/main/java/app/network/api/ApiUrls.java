/*
 * Central table of server addresses as string fields, with no logic: host roots, relative endpoint
 * paths, and complete page or file links. Endpoint paths carry no scheme or host, so a host root
 * must be put in front of them before any can be requested. Only BASE and WECHAT_BASE_URL are
 * writable and can change at run time. Every other field is a compile-time constant, which Java
 * copies into each class that reads it, so changing one means recompiling those classes.
 */
package app.network.api;

/**
 * Nothing here joins or normalizes values, so case and spelling are part of each address:
 * user/getWords sits beside user/get-award-amount. Renaming a constant is harmless, but editing
 * its value changes the endpoint.
 */
public class ApiUrls {
    /**
     * Not final, so it can be reassigned while the app runs; because it is not volatile, a write
     * on one thread is not guaranteed to be seen on another without synchronization. It starts
     * equal to FAST_API_URL and to the release option of the interface-host module in
     * EnvironmentConfig.
     */
    public static String BASE = "https://fast-api.app.example";

    public static final String INIT = "app/android/init";
    public static final String AD_PATH = "user/private/get-ad";
    public static final String SERVER_VERSION_PATH = "info/get-android-server-version";
    public static final String CHANNEL_INFO_PATH = "app/getChannelInfo";
    public static final String ADD_PUSH_TOKEN_PATH = "app/addPushToken";

    public static final String APP_CONFIG_PATH = "app/getConfig";

    public static final String SIGN_IN_OPEN_ID_PATH = "auth/sign-in-with-open-id";
    public static final String SIGN_IN_PHONE_PATH = "auth/sign-in-with-phone";
    public static final String PHONE_CODE_SIGN_IN_PATH = "auth/get-phone-code-in-sign-in";
    public static final String REQUEST_AUTH_CODE_PATH = "user/private/request-auth-code";
    public static final String VALIDATE_CELLPHONE_PATH = "user/private/qcs-validate-cellphone";
    public static final String SIGN_IN_WITH_CODE_PATH = "auth/app-sign-in-with-code";
    public static final String IS_SIGNED_IN_PATH = "auth/is-signed-in";
    public static final String UPDATE_CELLPHONE_PATH = "user/private/update-cellphone";
    public static final String QCS_AUTH_CODE_PATH = "user/private/qcs-request-auth-code";
    public static final String APP_LOGIN_AUTH_PATH = "info/show-app-login-auth";
    public static final String ACTIVATE_ACCOUNT_PATH = "auth/activate-account";
    public static final String CANCEL_ACCOUNT_PATH = "auth/cancel-account";

    public static final String INIT_PAY_SDK_PATH = "user/init-pay-sdk";
    public static final String BOOK_LIST_PATH = "user/book-list";
    public static final String AWARD_AMOUNT_PATH = "user/get-award-amount";
    public static final String STUDY_BOOK_LIST_PATH = "user/study-book-list";
    public static final String TODAY_CACHE_PATH = "user/today-cache";
    public static final String USER_GAME_INFO_PATH = "user/get-user-game-info";
    public static final String WORDS_PATH = "user/getWords";
    public static final String TRIAL_WORDS_PATH = "user/getTrialWords";
    public static final String UPDATE_LEARNING_TIME_PATH = "user/update-learning-time";
    public static final String GET_LEARNING_TIME_PATH = "user/get-learning-time";
    public static final String RESET_BOOK_PATH = "user/reset-book";
    public static final String USE_CD_KEY_PATH = "user/use-cd-key";
    public static final String CHANGE_USER_BOOK_PATH = "user/change-user-book";
    public static final String TRANSACTION_LIST_PATH = "user/transaction-list";
    /**
     * Distinct from TRANSACTION_LIST_PATH and COIN_TRANSACTION_LIST_PATH: the three differ in
     * prefix or suffix, so each names a separate endpoint.
     */
    public static final String TRANSACTION_LIST_V2_PATH = "user/coin/transaction-list-v2";
    public static final String WORD_DETAIL_LIST_PATH = "user/getWordDetailList";
    public static final String RESET_WORD_PATH = "user/reset-word";
    public static final String REMIND_SET_PATH = "user/remind-set";
    public static final String CHANGE_EXP_BOOK_PATH = "user/private/change-exp-book";
    /**
     * A path string, not an HTTP verb; it shares its name with HttpMethod.PATCH, so statically
     * importing both and then using PATCH unqualified does not compile.
     */
    public static final String PATCH = "user/private/make-up-punch-card";

    public static final String APP_PREPAY_PATH = "user/app-prepay";
    public static final String SET_CELLULAR_PLAY_PATH = "user/private/set-cellular-play";
    public static final String GET_ACTIVITY_PATH = "user/get-activity";

    public static final String SETTING_MIX_PATH = "user/private/setting-mix";
    public static final String SETTING_STUDY_NEW_WORDS_PATH = "user/private/setting-study-new-words";
    public static final String MOVE_WORD_PATH = "user/move-a-word";
    public static final String SET_JUMP_SPELL_PATH = "user/private/set-jump-spell";
    public static final String SET_EXAMPLE_SENTENCE_PATH = "user/private/set-example-sentence";
    public static final String SET_IMAGE_CONFIG_PATH = "user/private/set-image-config";

    public static final String HISTORY_WORDS_PATH = "user/get-history-words-by-date";
    public static final String LEARNT_WORDS_BY_BOOK_ID_PATH = "user/get-learnt-words-by-bookid";
    public static final String VIDEO_BY_WORD_ID_PATH = "user/get-video-by-word-id";
    public static final String SET_JG_VIDEO_PATH = "user/private/set-jg-video";
    public static final String LIKE_JG_VIDEO_PATH = "user/private/like-jg-video";
    public static final String UNLIKE_JG_VIDEO_PATH = "user/private/unlike-jg-video";

    public static final String SET_WRITE_SOUND_PATH = "user/private/set-write-sound";
    public static final String SET_WRITE_MODE_PATH = "user/private/set-write-mode";
    public static final String WORD_FEEDBACK_PATH = "user/private/word-feedback";
    public static final String FEEDBACK_OPTIONS_PATH = "user/private/feedback-options";
    public static final String WORD_COLLECTION_ADD_PATH = "user/word-collection-add";
    public static final String WORD_COLLECTION_REMOVE_PATH = "user/word-collection-remove";
    public static final String WORD_COLLECTION_SHOW_PATH = "user/word-collection-show";

    public static final String TEST_WORDS_PATH = "user/exam/get-test-words";
    public static final String SUBMIT_TEST_PATH = "user/exam/submit-test";
    public static final String EXAM_LIST_PATH = "user/exam/list";
    public static final String REVIEW_WORDS_PATH = "user/get-review-words";
    public static final String WORDS_BY_IDS_SIMPLE_PATH = "user/get-words-by-ids-simple";
    public static final String MOCK_TEST_WORDS_PATH = "user/exam/get-mock-test-words";
    public static final String INVITE_CONTROL_PATH = "user/invite-control";
    public static final String EVALUATE_CONTROL_PATH = "user/evaluate-control";
    public static final String APP_RUN_PATH = "user/evaluate/app-run";
    public static final String SHOW_STUDY_RECORD_PATH = "user/private/set-show-study-record";
    public static final String DIALOG_CONTROL_PATH = "user/dialog-control";
    public static final String LEARN_ANSWER_PATH = "reading/learn/answer";

    // 基础信息
    public static final String DEV_API_ROOT_URL = "http://devapi.app.example";
    /**
     * Host roots in this group carry a scheme and no trailing slash. The dev, test and preview
     * hosts use plain http, which Android blocks by default for apps targeting API level 28 or
     * higher unless the network security configuration allows cleartext to that host. This value
     * equals TEST_A_API_URL and the 测试_A option in EnvironmentConfig; each is a separate literal,
     * so a host change must be made in all of them.
     */
    public static final String A_API_URL = "http://test-a-api.app.example";

    /**
     * Same value as TEST_B_API_URL and the 测试_B option in EnvironmentConfig.
     */
    public static final String B_API_URL = "http://test-b-api.app.example";

    /**
     * Final, so it keeps this host even after BASE is reassigned and can put BASE back to its
     * starting value.
     */
    public static final String FAST_API_URL = "https://fast-api.app.example";
    public static final String NEW_API_URL = "https://newapi.app.example";
    /**
     * Same host as the 预生产 option of the interface-host module in EnvironmentConfig.
     */
    public static final String PREVIEW_API_URL = "http://i4-online-preview.app.example";

    /**
     * Writable like BASE, with the same visibility rule, and starting equal to the final
     * WECHAT_HOST_URL and WECHAT_HOST_URL_2; reassigning it leaves those two unchanged.
     */
    public static String WECHAT_BASE_URL = "https://wechat.app.example";
    public static final String TEST2_DEV_URL = "http://test2api.app.example/b-dev";
    public static final String WECHAT_HOST_URL = "https://wechat.app.example";
    public static final String WECHAT_HOST_URL_2 = "https://wechat.app.example";

    public static final String STATIC_HOST_URL = "https://static.app.example";

    /**
     * Same host as the 测试 option of the file-host module in EnvironmentConfig and as
     * WORD_JSON_DEV_URL.
     */
    public static final String DEV_FILE_URL = "http://devfile.app.example";
    /**
     * Same value as DEV_API_ROOT_URL and the 测试 option of the interface-host module.
     */
    public static final String DEV_API_URL = "http://devapi.app.example";
    public static final String TEST_B_API_URL = "http://test-b-api.app.example";
    public static final String TEST_A_API_URL = "http://test-a-api.app.example";

    /**
     * Test counterpart of NEW_API_URL, matching the two options of the second interface-host
     * module in EnvironmentConfig.
     */
    public static final String DEV_NEW_API_URL = "http://devnewapi.app.example";

    /**
     * Complete links follow; each has its own scheme and host, so resolving one against a base
     * leaves it unchanged.
     */
    public static final String ACTIVITY_URL =
            "https://oss-public.app.example/app-banner-article/activity.html";
    public static final String EXPERIENCE_CAMP_URL =
            "https://oss-public.app.example/experience-camp/experience-camp.html";

    /**
     * Starts with a slash, as do VIDEO_LIST_PATH and LESSON_ALL_COUNT_PATH. Under standard
     * resolution a leading slash replaces the base's whole path, and plain string joining with a
     * base that ends in a slash gives a double slash.
     */
    public static final String STATIC_TEXT_PATH = "/info/get-static-text";
    /**
     * Deprecated, as are SHARE_TEXT_PATH and SHARE_COIN_ADD_PATH: each use draws a compiler
     * warning, but the value is an ordinary constant and still works.
     */
    @Deprecated
    public static final String SHARE = "user/get-today-share-text";

    public static final String SHARE_PARAMS_PATH = "user/get-share-params";

    @Deprecated
    public static final String SHARE_TEXT_PATH = "user/get-share-text";

    public static final String PLATFORM_MAPPING_PATH = "info/jiguang-bigbay-mapping";

    public static final String CALENDAR = "user/startup-summary";
    public static final String QR_CODE_PATH = "info/get-qr-code";
    public static final String FEEDBACK_FORM_URL = "https://jinshuju.net/f/9oZvWL";
    public static final String FEEDBACK_FORM_URL_2 = "https://jinshuju.net/f/O0JwVA";
    /**
     * Used whole. Its query string and trailing fragment belong to the value, and a fragment is
     * never sent to the server, so anything appended after it would not reach the server.
     */
    public static final String WECHAT_ARTICLE_URL = "https://mp.weixin.qq.com/s?__biz=MzUyMTI4MDIyOA==&mid=100004622&idx=1&sn=8b29ecfa4ca1f4e0f06843e7140f7bf4&chksm=79dcdc854eab5593709fd41295d9bf542794b4223bb8e35605f50cd014ef1e48ed9b4e93cab5&mpshare=1&scene=1&srcid=&sharer_sharetime=1585901618099&sharer_shareid=cfcd208495d565ef66e7dff9f98764da&rd2werd=1#wechat_redirect";

    /**
     * Template: the literal {word_name} must be replaced before use, since braces are not valid
     * unencoded in a URL. A word with spaces or non-ASCII letters also needs percent-encoding.
     */
    public static final String KLS_WORD_URL = "https://static.app.example/kls_v1/{word_name}";
    public static final String FEEDS_PATH = "feed/v2/getFeeds";
    /**
     * Uses the token {key}, not {word_name}, so code that fills one kind of template leaves the
     * other untouched.
     */
    public static final String WORD_STATIC_URL = "https://static.app.example/word/{key}";
    /**
     * Ends with an empty file parameter, to which a document address is appended. That address
     * must be percent-encoded, or its own ? and & are read as the viewer's parameters: appending
     * a.pdf?x=1&y=2 unencoded gives file=a.pdf?x=1 and passes y to the viewer.
     */
    public static final String PDF_VIEWER_URL = "https://wechat.app.example/third/pdfjs/web/viewer.html?file=";
    public static final String SUBSCRIBE_PATH = "subscribe/v2/subscribe";
    public static final String UNSUBSCRIBE_PATH = "subscribe/v2/unSubscribe";
    public static final String COMMENT_LIST_PATH = "comment/v2/getCommentList";
    public static final String REPLY_LIST_PATH = "comment/v2/getReplyList";
    public static final String ADD_COMMENT_PATH = "comment/v2/addComment";
    public static final String ADD_TIP_OFF_PATH = "comment/v2/addTipOff";
    public static final String TIP_OFF_REASON_PATH = "comment/v2/getTipOffReason";
    public static final String DELETE_COMMENT_PATH = "comment/v2/deleteComment";
    public static final String COMMENT_LIKE_PATH = "comment/v2/like";
    public static final String COMMENT_UNLIKE_PATH = "comment/v2/unLike";
    public static final String VIDEO_BY_TAG_PATH = "video/v2/getVideoByTag";
    public static final String OWNER_VIDEO_LIST_PATH = "video/v2/getOwnerVideoList";
    /**
     * Leading slash, unlike the video/v2 paths around it; see STATIC_TEXT_PATH.
     */
    public static final String VIDEO_LIST_PATH = "/video/v2/getVideoList";
    public static final String OWNER_INFO_PATH = "subscribe/v2/getOwnerInfo";
    public static final String OWNER_VIDEO_LIST_BY_TAGS_PATH = "video/v2/getOwnerVideoListByTags";
    public static final String WORDS_HOST_URL = "https://words.school.example";
    /**
     * The word file in four forms: three complete links on different hosts, plus WORD_JSON_PATH
     * with no host. All four share the {word_name} token and the .json suffix, so a given word
     * maps to the same file name on each.
     */
    public static final String WORD_JSON_QINIU_URL = "https://qiniu-file.app.example/words/{word_name}.json";
    public static final String WORD_JSON_WECHAT_URL = "https://wechat.app.example/words/{word_name}.json";
    public static final String WORD_JSON_DEV_URL = "http://devfile.app.example/words/{word_name}.json";
    public static final String WORD_JSON_PATH = "words/{word_name}.json";

    public static final String VIDEO_PLAY_RECORD_PATH = "video/v2/playRecord";
    public static final String VIDEO_SHARE_PATH = "video/v2/share";
    public static final String SUBSCRIBE_LIST_PATH = "subscribe/v2/getSubscribeList";
    public static final String ME_INFO_PATH = "subscribe/v2/getMeInfo";
    public static final String LIKED_VIDEO_LIST_PATH = "video/v2/getLikeVideoListWithStatus";
    public static final String VIDEO_UNLIKE_PATH = "video/v2/unLike";
    public static final String VIDEO_LIKE_PATH = "video/v2/like";
    public static final String TAG_LIST_PATH = "tag/getTagList";

    public static final String SUBSCRIBE_INFO_PATH = "reading/subscribe/getSubscribe";
    public static final String LESSONS_BY_LABEL_PATH = "reading/lesson/getByLabelIdList";
    /**
     * The version is the final segment here, while the video/v2 and comment/v2 paths have it in
     * the middle.
     */
    public static final String LESSONS_BY_LABEL_V2_PATH = "reading/lesson/getByLabelIdList/v2";
    public static final String ALL_FREE_LESSON_PATH = "reading/lesson/getAllFreeLesson";
    public static final String ALL_PAY_LESSON_PATH = "reading/lesson/getAllPayLesson";
    public static final String ALL_NO_LOCKED_LESSON_PATH = "reading/lesson/getAllNoLockedLesson";
    public static final String RECENT_LESSON_PATH = "reading/lesson/getRecentLesson";
    public static final String LESSON_DETAIL_PATH = "reading/lesson/getLessonDetail";
    public static final String LESSON_EVALUATE_PATH = "reading/lessonEvaluate/getLessonEvaluate";
    public static final String PLAN_LIST_PATH = "reading/subscribe/getPlanList";
    public static final String NEW_PLAN_LIST_PATH = "reading/subscribe/getNewPlanList";
    public static final String LABEL_LIST_PATH = "reading/label/getList";
    public static final String PAY_LESSON_PATH = "reading/lesson/getPayLesson";
    public static final String SEND_GIFT_SUBSCRIBE_PATH = "reading/subscribe/getSendGiftSubscribe";
    public static final String GIFT_INFORMATION_LIST_PATH = "reading/sendGiftInformation/getSendGiftInformations";
    public static final String ADD_GIFT_INFORMATION_PATH = "reading/sendGiftInformation/addInformation";
    public static final String GIFT_BY_SUBSCRIBE_PATH = "reading/sendGiftInformation/getBySubscribeId";
    public static final String ACHIEVEMENT_DATA_PATH = "reading/achievementCard/getData";
    public static final String LESSON_ALL_COUNT_PATH = "/reading/lesson/getAllCount";
    public static final String IS_NEW_USER_PATH = "reading/userInfo/isNewUser";
    public static final String WORDS_DETAILS_PATH = "user/showWordsDetails";
    public static final String SINGLE_WORD_DETAILS_PATH = "user/single-word-details-simple";

    public static final String READING_QR_URL = "https://oss-public.app.example/reading-forever-qr.png";
    public static final String COLLEGE_ACTIVITY_PATH = "info/in-college-activity";
    public static final String STUDY_MEDAL_QR_PATH = "user/get-study-medal-and-qr";
    public static final String CPS_ORDER_STAT_PATH = "cps/order/stat";
    public static final String PAY_INVITE_QR_PATH = "user/private/get-pay-invite-qr";

    public static final String SHARE_COIN_DATA_PATH = "user/share-coin-data";
    public static final String INVITATION_STR_PATH = "user/private/generate-invitation-str";
    /**
     * Seven links to the same page that differ only in the key parameter; each key is an opaque
     * value that must be kept exactly as written.
     */
    public static final String NEWS_PAGE_URL_1 = "https://news-static.school.example/news.html?key=202109-8AY8ZgaNJAAN";
    public static final String NEWS_PAGE_URL_2 = "https://news-static.school.example/news.html?key=201908-iTjSPEYACFJJ";
    public static final String NEWS_PAGE_URL_3 = "https://news-static.school.example/news.html?key=201908-MZHFsDgJKoLS";
    public static final String NEWS_PAGE_URL_4 = "https://news-static.school.example/news.html?key=202109-0r3Hc41Er4xK";
    public static final String NEWS_PAGE_URL_5 = "https://news-static.school.example/news.html?key=202109-RPcKurEJHeMO";
    public static final String NEWS_PAGE_URL_6 = "https://news-static.school.example/news.html?key=202010-jWpnLLpHOHqP";
    public static final String NEWS_PAGE_URL_7 = "https://news-static.school.example/news.html?key=202109-kccbwqFZgOqF";

    /**
     * The two mall links differ in scheme and host as well as pageKey, so one cannot be made from
     * the other by swapping the key.
     */
    public static final String MALL_URL_1 = "http://h5.school-b.example/mall?pageKey=SdK2HlnD";
    public static final String MALL_URL_2 = "https://h5.school.example/mall?pageKey=fyf35nOG";

    public static final String ACTIVITY_CONTROL_PATH = "user/private/activity-control";
    @Deprecated
    public static final String SHARE_COIN_ADD_PATH = "user/share-coin-add";
    public static final String SHARE_COIN_SHOW_PATH = "user/share-coin-show";
    public static final String COIN_HOMEPAGE_PATH = "user/coin/homepage";
    public static final String COIN_TRANSACTION_LIST_PATH = "user/coin/transaction-list";

    public static final String LOTTERY_PATH = "user/private/get-lottery";
    public static final String LOTTERY_TROPHY_RECORDS_PATH = "user/private/lottery-trophy-records";
    public static final String ADD_TROPHY_ADDRESS_PATH = "user/private/add-thophy-address";
    public static final String LOTTERY_ADD_RUN_COUNT_PATH = "user/private/lottery-add-run-count";

    public static final String WECHAT_MOMENT_SHARE_PATH = "user/private/wechat-moment-share";

    public static final String SAVE_CLOSE_ACCOUNT_SUGGEST_PATH = "user/private/save-close-account-suggest";

    public static final String SHOW_MATE_PATH = "user/school-mate/show-mate";
    public static final String COMMEND_FOR_MATE_PATH = "user/school-mate/commend-for-mate";
    /**
     * CommendShow is capitalized, unlike the hyphenated paths beside it; URL paths are
     * case-sensitive by standard, so it must not be lowercased.
     */
    public static final String COMMEND_SHOW_PATH = "user/school-mate/CommendShow";
}
