/*
 * Shared constants gathered in an interface, so every field is implicitly public static final and
 * is read as PreferenceKeys.NAME or inherited by implementers. Most are string keys grouped by the
 * section comments: user profile, login and page state, reading subscription, video, today's
 * stats, notifications and flash-card spelling. The rest are numeric limits and fixed values. Key
 * text mixes camelCase, snake_case and a jg prefix, and any lookup by these keys depends on the
 * exact literal. Changing a literal separates it from values stored under the old text, and fields
 * marked @Deprecated still compile but raise warnings at each use.
 */
package app.common2;

public interface PreferenceKeys {

    // prefix
    String KEY_PREFIX = "jgdc_";

    // common
    String USER_ID = "userId";

    String UNION_ID = "unionId";

    String OPEN_ID = "openId";

    String NICKNAME = "nickName";

    String PHONE = "phoneNumber";

    String AVATAR_URL = "avatarUrl";

    String LEARNED_DAYS = "learnedDays";

    String CURRENT_VOCABULARY_ID = "currentVocabularyId";

    String CURRENT_VOCABULARY_NAME = "currentVocabularyName";

    @Deprecated
    String AGENDA_NOTICED = "agendaNoticed";

    /**
     * The stored text differs from the field name, so lookups must go through the constant or its
     * exact literal.
     */
    String USER_EXP_STATUS = "is_user_exp_status";

    String CURRENT_GAME_ID = "currentGameId";

    String SHOW_TITLE = "showTitle";

    String USER_INFO = "userInfo";

    String ACTIVITY_CONTROL_KEY = "activity_control_key_bean";

    String PAY_PAGE_KEY = "pay_page_key_bean";

    String APP_CONFIG = "app_config";

    String KLS_STATE = "kls_state";

    // login or register
    String INIT_STATE = "initState";

    String TRACE_IDENTIFICATION = "traceIdentification";

    // page change logic
    String IS_LOGIN = "isLogin";

    String IS_USER_PAID = "isUserPaid";

    String IS_CURRENT_VOCABULARY_CHARGE = "isCurrentVocabularyCharge";

    String IF_GUIDING_NEEDED = "ifGuidingNeeded";

    String PROTOCOL_APPROVED = "protocolApproved";

    String OVER_24H = "over24h";

    String USER_STATUS = "userStatus";

    String USER_STATUS_IGNORING_EXP = "userStatusIgnoringExp";

    String FIRST_INITIAL = "firstInitial";

    String IS_CURRENT_VOCABULARY_FREE_OR_BOUGHT = "isCurrentVocabularyFreeOrBought";

    String IS_CURRENT_NOT_BOUGHT = "isCurrentNotBought";

    String READING_ADDRESS = "readingAddress";

    String IS_SUBSCRIPTION_ACTIVATED = "isSubscriptionActivated";

    String IS_LEARNING_TRIAL_BOOK = "isLearningTrialBook";

    String IS_FROM_HOME = "isFromHome";

    String NEW_MESSAGE_COUNT = "newMessageCount";

    String COIN_BALANCE = "coinBalance";

    String LEARNING_IMAGE = "learningImage";

    String SHORT_HASH_KEY = "<app_key>";

    // reading
    String READING_SUBSCRIPTION_ID = "readingSubscriptionId";

    String READING_SUBSCRIPTION_TYPE = "readingSubscriptionType";

    String READING_DAYS_TOTAL = "readingDaysTotal";

    String READING_DAYS_CURRENT = "readingDaysCurrent";

    String READING_DAYS_TYPE_21 = "readingDaysType21";

    @Deprecated
    String READING_CONVENTION_COUNT = "readingConventionCount";

    String READING_TYPE_21_SUBSCRIBED_EVER = "readingType21SubscribedEver";


    // SharePreference value
    String WORD_VIDEO_ENABLED = "jgWordVideoEnabled";

    String WORD_VIDEO_STATUS = "jgWordVideoStatus";

    String WORD_VIDEO_SWITCH_VISIBILITY = "jgWordVideoSwitchVisibility";

    int REPEAT_VALUE_A = 8888888;

    int REPEAT_VALUE_B = 7777777;

    int REPEAT_VALUE_C = 6666666;

    int REPEAT_VALUE_D = 5555555;

    String WX_ORIGINAL_ID = "<wx_original_id>";

    String WX_APP_ID = "<wx_app_id>";

    /**
     * Brand strings keep their exact case, one capitalised and one lower-case, so a plain equals
     * against them is case-sensitive.
     */
    String BRAND_XIAOMI = "Xiaomi"; //小米手机品牌

    String BRAND_SAMSUNG = "samsung"; //三星手机品牌

    String NUMERIC_ID_A = "<app_id_a>";

    String NUMERIC_ID_B = "<app_id_b>";

    /**
     * Holds the same value as MAX_RETRY_COUNT but is a separate field, so changing one leaves the
     * other as it is.
     */
    int MAX_LOGIN_RETRY = 10;

    @Deprecated
    String NOTICE_BIND_PHONE_ONCE_A_DAY = "noticeBindPhoneOnceADay";

    // HOME TODAY
    String TODAY_CALENDAR = "todayCalendar";

    String CONTINUE_LEARN_MORE_TIME = "continue_learn_more_time";

    String TODAY_TOTAL_WORDS = "todayTotalWords";

    String TODAY_LEARNING_DURATION = "todayLearningDuration";

    String TODAY_NEW_WORDS = "todayNewWords";

    String TODAY_REVIEW_WORDS = "todayReviewWords";

    // NOTIFICATION
    @Deprecated
    String SHOULD_SHOW_SHARE_DIALOG_TIME = "shouldShowShareDialogTime";

    @Deprecated
    String NOTIFICATION_ONCE_A_DAY = "notificationOnceADay";

    @Deprecated
    String NEVER_ASK_NOTIFICATION = "neverAskNotification";

    String STATUS = "status";

    // flashing cards
    String FLASHING_LAST_USING_TIME = "flashingLastUsingTime";

    String FLASHING_ABNORMALLY_EXIT_TIME = "flashingAbnormallyExitTime";

    String SPELLING_ENABLED = "spellingEnabled";

    String SPELLING_KEYBOARD = "spellingKeyboard";

    String SPELLING_GARBLE = "spellingGarble";

    String SPELLING_SOUND = "spellingSound";

    String SPELLING_CHARACTERS = "spellingCharacters";

    String REMEMBERING_SENTENCE_ENABLED = "rememberingSentenceEnabled";

    String NOTIFICATION_SETTING = "notificationSetting";

    String SHOW_LEARNING_RECORD = "showLearningRecord";

    /**
     * Multi-character token; passed to String.split it is read as a regex, but it holds no
     * metacharacters, so it matches literally.
     */
    String SPLIT_DELIMITER = "#split#";

    // video daily show count
    String VIDEO_DAILY_SHOW_COUNT = "_jgVideoDailyShowCount";

    // video ignoring mobile net
    String VIDEO_IGNORING_MOBILE_NET = "videoIgnoringMobileNet";

    // trial
    int MAX_TRIAL_COUNT = 3;

    int MAX_RETRY_COUNT = 10;

    /**
     * Lower-case format names; comparisons against them are case-sensitive.
     */
    String M3U8 = "m3u8";

    String MP4 = "mp4";

    String TOTAL_WORDS = "totalWords";

    String EXP_DAYS_TOTAL = "expDaysTotal";

    String GAME_DAYS_REMAIN = "gameDaysRemain";

    String EXP_3_DAYS_REMAIN = "exp3daysRemain";

    String IS_YEAR_GAME = "isYearGame";

    String IS_HALF_YEAR_GAME = "isHalfYearGame";

    int MIN_STATUS_LEVEL = 1;

    // static text
    String STATIC_TEXT = "static_text";

    /**
     * A and B hold the same value as separate fields, so changing one does not change the other.
     */
    int UNLIMITED_DAYS_A = 9999999;

    int UNLIMITED_DAYS_B = 9999999;

    String READ_ALL_LESSON_COUNT = "read_all_lesson_count";

    String JPUSH_TOKEN="jpush_token";

    String APP_UPDATE_TIME="app_update_time";

    String SECONDS_TILL_LAST_FINISH = "secondsTillLastFinish";

}
