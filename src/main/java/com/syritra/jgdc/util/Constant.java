/*
 * Shared string keys for user details, the current vocabulary book, daily learning figures and
 * playback formats, plus an app id, a multi-character separator and a numeric threshold. Any code
 * that needs the same key name reads it from here.
 */
package com.syritra.jgdc.util;

/**
 * Fields in an interface are implicitly public, static and final, so code reads these as
 * Constant.NAME without needing an instance.
 */
public interface Constant {

    String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    String USER_INFO = "userInfo";

    String NICKNAME = "nickName";
    String PHONE = "phoneNumber";
    String AVATAR = "avatarUrl";
    String USER_ID = "userId";
    String OPEN_ID = "openId";
    String IS_PAID = "isUserPaid";
    String USER_STATUS = "userStatus";
    String USER_STATUS_IGNORING_EXP = "userStatusIgnoringExp";

    String CURRENT_GAME_ID = "currentGameId";
    String CURRENT_BOOK_ID = "currentVocabularyId";
    String IS_CURRENT_BOOK_CHARGE = "isCurrentVocabularyCharge";
    String IS_CURRENT_BOOK_FREE_OR_BOUGHT = "isCurrentVocabularyFreeOrBought";
    String IS_CURRENT_NOT_BOUGHT = "isCurrentNotBought";
    String IS_LEARNING_TRIAL_BOOK = "isLearningTrialBook";

    String TODAY_NEW_WORDS = "todayNewWords";
    String TODAY_REVIEW_WORDS = "todayReviewWords";
    String TODAY_TOTAL_WORDS = "todayTotalWords";
    String LEARN_MORE_TIME = "learningMoreTime";
    String CURRENT_BOOK_NAME = "currentVocabularyName";
    String TOTAL_WORDS = "totalWords";
    String TODAY_LEARNING_DURATION = "todayLearningDuration";
    String LEARNED_DAYS = "learnedDays";

    String THIS_LEARNING_DURATION = "thisLearningDuration";
    String IS_FROM_HOME = "isFromHome";
    String MP4 = "mp4";
    String M3U8 = "m3u8";

    String SECONDS_TILL_LAST_FINISH = "secondsTillLastFinish";

    /**
     * As a regex for String.split this has no special characters, so it matches only the literal
     * text, and a lone '#' inside a value does not split it.
     */
    String SPLIT_SEPARATOR = "#split#";

    /**
     * 学习时长阈值
     */
    int LEARNING_TIME_THRESHOLD = 10;

}
