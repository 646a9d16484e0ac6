/*
 * Wraps the app's HTTP API for account, settings, word, book, payment and activity requests, and
 * mirrors many server answers into the "userInfo" preference store. Nearly every public method
 * builds an RxJava Observable from the shared ApiService and passes it through map(ioScheduler()),
 * then observeOn(mainScheduler()), then the inherited execute with the caller's callback. Methods
 * that change local state hook a doOnNext into that chain, so preferences, caches or
 * LearningManager change only when the request emits a value. The three sign-in methods and
 * isSignedIn feed the login response into saveLoginState, which rebuilds the cached profile,
 * switches and the derived user status. The sign-in methods then also report the login to
 * analytics.
 */
package com.syritra.jgdc.data.repository;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Pair;

import com.mitavia.baselibrary.bean.EmptyObject;
import com.mitavia.baselibrary.bean.ResponseWrapper;
import com.syritra.jgdc.data.bean.AchievementBean;
import com.syritra.jgdc.data.bean.ActivityControlBean;
import com.syritra.jgdc.data.bean.AppConfigBean;
import com.syritra.jgdc.data.bean.BookBean;
import com.syritra.jgdc.data.bean.CoinTransactionRecordBean;
import com.syritra.jgdc.data.bean.CollegeActivityState;
import com.syritra.jgdc.data.bean.CollinsWordDetailRoot;
import com.syritra.jgdc.data.bean.CommendBean;
import com.syritra.jgdc.data.bean.ExamBean;
import com.syritra.jgdc.data.bean.IntegralWord;
import com.syritra.jgdc.data.bean.InviteControlBean;
import com.syritra.jgdc.data.bean.InviteForCoinBean;
import com.syritra.jgdc.data.bean.JGWordVideoBean;
import com.syritra.jgdc.data.bean.LikeJGVideoBean;
import com.syritra.jgdc.data.bean.MarketControlBean;
import com.syritra.jgdc.data.bean.MoveWordBean;
import com.syritra.jgdc.data.bean.PayPageKeyBean;
import com.syritra.jgdc.data.bean.QueryWordBean;
import com.syritra.jgdc.data.bean.ShareLotteryInitBean;
import com.syritra.jgdc.data.bean.ShareTextBean;
import com.syritra.jgdc.data.bean.ShouldShareDialogBean;
import com.syritra.jgdc.data.bean.BelroTixInitBean;
import com.syritra.jgdc.data.bean.StaticTextBean;
import com.syritra.jgdc.data.bean.SubmitExamBean;
import com.syritra.jgdc.data.bean.SwitchSettingResultBean;
import com.syritra.jgdc.data.bean.TransactionRecordBean;
import com.syritra.jgdc.data.bean.UpdateTimeBean;
import com.syritra.jgdc.data.bean.UserBean;
import com.syritra.jgdc.data.bean.UserConfig;
import com.syritra.jgdc.data.bean.VersionInfo;
import com.syritra.jgdc.data.bean.WordBean;
import com.syritra.jgdc.data.bean.WordDetail;
import com.syritra.jgdc.data.bean.WordFeedbackSubmitBean;
import com.syritra.jgdc.data.http.request.CalendarRequest;
import com.syritra.jgdc.data.http.request.MoveWordRequest;
import com.syritra.jgdc.data.http.request.PatchRequest;
import com.syritra.jgdc.data.http.request.PrepayRequest;
import com.syritra.jgdc.data.http.request.ResetWordsRequest;
import com.syritra.jgdc.data.http.request.SingleWordRequest;
import com.syritra.jgdc.data.http.request.SubmitExamRequest;
import com.syritra.jgdc.data.http.request.TodayWordsRequest;
import com.syritra.jgdc.data.http.request.WordVideoRequest;
import com.syritra.jgdc.data.http.response.ActivityResponse;
import com.syritra.jgdc.data.http.response.BannerResponse;
import com.syritra.jgdc.data.http.response.BookListResponse;
import com.syritra.jgdc.data.http.response.CalendarResponse;
import com.syritra.jgdc.data.http.response.CoinHomeResponse;
import com.syritra.jgdc.data.http.response.CollectionWordsResponse;
import com.syritra.jgdc.data.http.response.DialogResponse;
import com.syritra.jgdc.data.http.response.LoginResponse;
import com.syritra.jgdc.data.http.response.MatesRankResponse;
import com.syritra.jgdc.data.http.response.PrepayResponse;
import com.syritra.jgdc.data.http.response.PrizeRecordResponse;
import com.syritra.jgdc.data.http.response.RecordingResponse;
import com.syritra.jgdc.data.http.response.ShareLotteryResponse;
import com.syritra.jgdc.data.http.response.ShareResponse;
import com.syritra.jgdc.data.http.response.TodayWordIdsResponse;
import com.syritra.jgdc.data.http.response.TotalWordResponse;
import com.syritra.jgdc.data.http.response.WordFeedbackResponse;
import com.syritra.jgdc.data.http.response.WordResponse;
import com.syritra.jgdc.util.trace.sensor.SensorsUtils;

import e.d.a.http.ResultCallback;
import app.common.CacheUtil;
import app.common.Md5Utils;
import app.data.api.ApiService;
import app.network.api2.UrlApiManager;
import app.repository.IntegralWordDetailMerger;
import app.learning.TeacherAudioUtil;
import vocabulary.LearningManager;
import game.GameStatus;
import app.common2.ChannelHelper;
import app.analytics.EventTracker;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.haibin.calendarview.Calendar;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UserRepo extends BaseRepo {
    /**
     * Codes stored under the userStatus and userStatusIgnoringExp keys. savePaidState writes the
     * literal 2 and compares against the literal 0 instead of using these names, so renumbering
     * them would silently break that method.
     */
    public static final int USER_STATUS_EXP = 0;
    public static final int USER_STATUS_TRIAL = 1;
    public static final int USER_STATUS_IN_GAME = 2;
    public static final int USER_STATUS_GAME_ENDED = 3;
    /**
     * Obtained once when the repository is built and shared by every request here. getAppConfig is
     * the exception: it calls a separate config service from the same manager.
     */
    public ApiService api = UrlApiManager.getInstance().getApiService();
    /**
     * Every local write in this class goes to this named store. Other code that reads these keys
     * depends on the exact key strings used below.
     */
    public SPUtils sp = SPUtils.getInstance("userInfo");

    /**
     * The chosen mode is cached under learningMode only after the request emits. saveLoginState
     * later overwrites the same key from the server's study-new-words count.
     */
    public void setLearningMode(int learningMode, ResultCallback<String> callback) {
        Observable<String> observable =
                api.setStudyNewWordsCount(learningMode).map(ioScheduler())
                        .observeOn(mainScheduler());

        // doOnNext sits after observeOn, so the write runs on the scheduler mainScheduler()
        // returns, before the callback sees the value.
        observable = observable.doOnNext((Consumer<String>) s -> sp.put("learningMode", learningMode));

        execute(observable, callback);
    }

    public void getAd(ResultCallback<BannerResponse> callback) {
        execute(api.getAd().map(ioScheduler())
                .observeOn(mainScheduler()), callback);
    }

    public void getActivity(ResultCallback<ActivityResponse> callback) {
        execute(api.getActivity("android")
                .map(ioScheduler())
                .observeOn(mainScheduler()), callback);
    }

    public void getAppConfig(ResultCallback<AppConfigBean> callback) {
        execute(UrlApiManager.getInstance().getAppConfigService().getAppConfig()
                .map(ioScheduler())
                .observeOn(mainScheduler()), callback);
    }

    public void getAwardAmount(ResultCallback<String> callback) {
        execute(api.getAwardAmount()
                .map(ioScheduler())
                .observeOn(mainScheduler()), callback);
    }

    /**
     * The server flag is inverted: enabled sends 0 and disabled sends 1. saveLoginState reads it
     * back the same way, treating a jump-spell value of 0 as spelling enabled.
     */
    public void setSpellingEnabled(boolean enabled, ResultCallback<String> callback) {
        Observable<String> observable =
                api.setJumpSpell(enabled ? 0 : 1).map(ioScheduler())
                        .observeOn(mainScheduler());

        execute(observable.doOnNext((Consumer<String>) value -> sp.put("spellingEnabled", enabled)),
                callback);
    }

    /**
     * garble sends 1 and no garble sends 2, not 0. saveLoginState treats only a mix value of 1 as
     * garbled, so any other value reads back as false.
     */
    public void setSpellingGarble(boolean garble, ResultCallback<String> callback) {
        Observable<String> observable =
                api.setMix(garble ? 1 : 2).map(ioScheduler())
                        .observeOn(mainScheduler());

        execute(observable.doOnNext((Consumer<String>) value -> sp.put("spellingGarble", garble)),
                callback);
    }

    /**
     * sound sends 1 and silence sends 0. This matches saveLoginState, which reads a write-sound
     * value of 1 as true.
     */
    public void setSpellingSound(boolean sound, ResultCallback<String> callback) {
        Observable<String> observable =
                api.setWriteSound(sound ? 1 : 0).map(ioScheduler())
                        .observeOn(mainScheduler());

        execute(observable.doOnNext((Consumer<String>) value -> sp.put("spellingSound", sound)),
                callback);
    }

    /**
     * Character input sends 1 and the keyboard sends 0. The two cached keys are always written as
     * opposites, the same pair saveLoginState derives from the system-keyboard value.
     */
    public void setInputThroughCharacters(boolean inputThroughCharacters, ResultCallback<String> callback) {
        Observable<String> observable =
                api.setWriteMode(inputThroughCharacters ? 1 : 0)
                        .map(ioScheduler())
                        .observeOn(mainScheduler());

        // Both keys are written together so readers of either one never see them disagree.
        execute(observable.doOnNext((Consumer<String>) value -> {
            sp.put("spellingCharacters", inputThroughCharacters);
            sp.put("spellingKeyboard", !inputThroughCharacters);
        }), callback);
    }

    /**
     * Same 1/0 switch pattern as above. Login refreshes learningImage from the config's image-show
     * flag.
     */
    public void setLearningImage(boolean b, ResultCallback<String> callback) {
        Observable<String> observable =
                api.setImageConfig(b ? 1 : 0).map(ioScheduler())
                        .observeOn(mainScheduler());

        execute(observable.doOnNext((Consumer<String>) value -> sp.put("learningImage", b)),
                callback);
    }

    /**
     * ignore sends 1 to allow video playback on cellular data. Login later refreshes the key from
     * the config's play-in-cellular flag.
     */
    public void setVideoIgnoringMobileNet(boolean ignore, ResultCallback<String> callback) {
        Observable<String> observable =
                api.setCellularPlay(ignore ? 1 : 0).map(ioScheduler())
                        .observeOn(mainScheduler());

        execute(observable.doOnNext((Consumer<String>) value ->
                sp.put("videoIgnoringMobileNet", ignore)),
                callback);
    }

    /**
     * The server answers with a SwitchSettingResultBean, which goes to the callback unchanged. The
     * cached flag is set from the requested value, not from that answer.
     */
    public void setRememberingSentenceEnabled(boolean enabled, ResultCallback<SwitchSettingResultBean> callback) {
        Observable<SwitchSettingResultBean> observable =
                api.setExampleSentence(enabled ? 1 : 0).map(ioScheduler())
                        .observeOn(mainScheduler());

        execute(observable.doOnNext((Consumer<SwitchSettingResultBean>) result ->
                sp.put("rememberingSentenceEnabled", enabled)),
                callback);
    }

    /**
     * Writes jgWordVideoEnabled, the same key saveLoginState fills from the video config's switch
     * state when that config is present.
     */
    public void setWordVideoEnabled(boolean enabled, ResultCallback<SwitchSettingResultBean> callback) {
        Observable<SwitchSettingResultBean> observable =
                api.setJgVideoStatus(enabled ? 1 : 0).map(ioScheduler())
                        .observeOn(mainScheduler());

        execute(observable.doOnNext((Consumer<SwitchSettingResultBean>) result ->
                sp.put("jgWordVideoEnabled", enabled)),
                callback);
    }

    /**
     * Login reads the server's show-study-record value back as true only when it equals 1.
     */
    public void setShowLearningRecord(boolean showLearningRecord, ResultCallback<String> callback) {
        Observable<String> observable =
                api.setShowStudyRecord(showLearningRecord ? 1 : 0).map(ioScheduler())
                        .observeOn(mainScheduler());

        execute(observable.doOnNext((Consumer<String>) result ->
                sp.put("showLearningRecord", showLearningRecord)),
                callback);
    }

    /**
     * The request is named for remind time but carries only the on/off flag as 1 or 0.
     * saveLoginState refreshes the key from the user's every-day-remind value.
     */
    public void setNotificationEnabled(boolean enabled, ResultCallback<String> callback) {
        Observable<String> observable =
                api.setRemindTime(enabled ? 1 : 0).map(ioScheduler())
                        .observeOn(mainScheduler());

        execute(observable.doOnNext((Consumer<String>) result ->
                sp.put("notificationSetting", enabled)),
                callback);
    }

    public void likeWordVideo(int videoId, ResultCallback<LikeJGVideoBean> callback) {
        execute(api.likeJgVideo(videoId)
                .map(ioScheduler())
                .observeOn(mainScheduler()), callback);
    }

    public void unlikeWordVideo(int videoId, ResultCallback<LikeJGVideoBean> callback) {
        execute(api.unlikeJgVideo(videoId)
                .map(ioScheduler())
                .observeOn(mainScheduler()), callback);
    }

    /**
     * Picks the like or unlike request from the flag and returns the same LikeJGVideoBean type
     * either way, so callers can toggle with a single method.
     */
    public void setWordVideoLiked(boolean like, int videoId, ResultCallback<LikeJGVideoBean> callback) {
        Observable<ResponseWrapper<LikeJGVideoBean>> likeVideo = like ? api.likeJgVideo(videoId) : api.unlikeJgVideo(videoId);
        execute(likeVideo
                .map(ioScheduler())
                .observeOn(mainScheduler()), callback);
    }

    /**
     * Replaces today's share of the running total instead of adding to it. Example: totalWords
     * 500, todayNewWords 20 and a result with 25 new words give 500 - 20 + 25 = 505, and today's
     * totals become reviewed + 25.
     */
    public void saveMoveWordResult(MoveWordBean moveResult) {
        // Missing keys default to 0, so before any login the total becomes just the result's
        // new-word count.
        int totalWords = sp.getInt("totalWords", 0);
        int todayNewWords = sp.getInt("todayNewWords", 0);

        sp.put("totalWords",
                totalWords - todayNewWords + moveResult.getNewWordCount());
        sp.put("todayTotalWords", moveResult.getReviewedWordCount()
                + moveResult.getNewWordCount());
        sp.put("todayReviewWords", moveResult.getReviewedWordCount());
        sp.put("todayNewWords", moveResult.getNewWordCount());
    }

    public void moveWord(int id, MoveWordRequest.State state,
                         ResultCallback<MoveWordBean> callback) {
        // The word id and target state travel in one request body; the MoveWordBean answer goes to
        // the callback. Callers pass it to saveMoveWordResult to update the cached counts.
        execute(api.moveWord(new MoveWordRequest(id, state))
                .map(ioScheduler())
                .observeOn(mainScheduler()), callback);
    }

    public void resetWords(List<IntegralWord> list, ResultCallback<String> callback) {
        // Ids are collected in list order with duplicates kept, so the request mirrors the list
        // exactly.
        execute(api.resetWord(new ResetWordsRequest(toWordIds(list)))
                .map(ioScheduler())
                .observeOn(mainScheduler()), callback);
    }

    public void getLearntWords(int bookId, ResultCallback<TotalWordResponse> callback) {
        execute(api.getLearntWordsByBookId(bookId)
                        .map(ioScheduler())
                        .observeOn(mainScheduler()),
                callback);
    }

    public void addPushToken(String token, ResultCallback<String> callback) {
        execute(api.addPushToken(token)
                .map(ioScheduler())
                .observeOn(mainScheduler()), callback);
    }

    /**
     * Sends no VIP grade (null) in the prepay request. The overload below sends one.
     */
    public void appPrepay(int period, ResultCallback<PrepayResponse> callback) {
        execute(api.appPrepay(new PrepayRequest(period, null))
                .map(ioScheduler())
                .observeOn(mainScheduler()), callback);
    }

    /**
     * period is boxed here so callers may pass null; vipGrade is always sent.
     */
    public void appPrepay(Integer period, int vipGrade, ResultCallback<PrepayResponse> callback) {
        execute(api.appPrepay(new PrepayRequest(period, vipGrade))
                .map(ioScheduler())
                .observeOn(mainScheduler()), callback);
    }

    public void getStartupSummary(long startTime, long endTime, ResultCallback<CalendarResponse> callback) {
        execute(api.getStartupSummary(new CalendarRequest(startTime, endTime))
                        .map(ioScheduler())
                        .observeOn(mainScheduler()),
                callback);
    }

    public void resetBook(int bookId, ResultCallback<String> callback) {
        execute(api.resetBook(bookId)
                        .map(ioScheduler())
                        .observeOn(mainScheduler()),
                callback);
    }

    /**
     * Duration is always overwritten. learnedDays changes only for a positive count, so an answer
     * with 0 leaves the earlier day count in place.
     */
    public void saveUpdateTime(UpdateTimeBean updateResult) {
        sp.put("todayLearningDuration", updateResult.getDuration());
        if (updateResult.getLearntDayCount() > 0) {
            sp.put("learnedDays", updateResult.getLearntDayCount());
        }
    }

    public void getUpdateTime(ResultCallback<UpdateTimeBean> callback) {
        execute(api.getLearningTime()
                .map(ioScheduler())
                .observeOn(mainScheduler()), callback);
    }

    public void refreshUpdateTime(ResultCallback<UpdateTimeBean> callback) {
        execute(api.updateLearningTime()
                .map(ioScheduler())
                .observeOn(mainScheduler()), callback);
    }

    /**
     * Sends where a won prize (recordId) is to be delivered.
     */
    public void addThophyAddress(int recordId, String address, ResultCallback<String> callback) {
        // The callback receives the server's string answer unchanged.
        execute(api.addThophyAddress(recordId, address)
                .map(ioScheduler())
                .observeOn(mainScheduler()), callback);
    }

    public void getLotteryTrophyRecords(int lotteryId, ResultCallback<PrizeRecordResponse> callback) {
        execute(api.getLotteryTrophyRecords(lotteryId)
                .map(ioScheduler())
                .observeOn(mainScheduler()), callback);
    }

    @Deprecated
    public void addLotteryRunCount(int lotteryId, int needShareDays, ResultCallback<ShareLotteryInitBean> callback) {
        execute(api.addLotteryRunCount(lotteryId, needShareDays)
                .map(ioScheduler())
                .observeOn(mainScheduler()), callback);
    }

    /**
     * The key is sent as given, with no trimming or validation.
     */
    public void useCdKey(String cdKey, ResultCallback<String> callback) {
        execute(api.useCdKey(cdKey)
                .map(ioScheduler())
                .observeOn(mainScheduler()), callback);
    }

    public void getWords(ResultCallback<WordResponse> callback) {
        execute(api.getWords()
                .map(ioScheduler())
                .observeOn(mainScheduler()), callback);
    }

    /**
     * bookId stays a string for the request but is parsed as an int to find the book in the cached
     * list.
     */
    public void changeUserBook(String bookId, ResultCallback<String> callback) {
        Observable<String> observable =
                api.changeUserBook(bookId)
                        .map(ioScheduler())
                        .observeOn(mainScheduler());

        // The cached book list is updated only if one is already loaded. A non-numeric bookId
        // throws inside this step, so the callback gets an error even though the server accepted
        // the change.
        observable = observable.doOnNext((Consumer<String>) result -> {
            BookListResponse bookList = LearningManager.getInstance().getBookListResponse();
            if (bookList != null) {
                bookList.setActiveBook(bookList.getBookById(Integer.parseInt(bookId)));
            }

            // The learning callback is dropped after any successful change, even when no book list
            // was cached.
            LearningManager.getInstance().setLearningCallback(null);
        });

        execute(observable, callback);
    }

    public void changeExpBook(String bookId, ResultCallback<String> callback) {
        execute(api.changeExpBook(bookId)
                .map(ioScheduler())
                .observeOn(mainScheduler()), callback);
    }

    public void addWordToCollection(int wordId, ResultCallback<String> callback) {
        execute(api.addWordToCollection(wordId)
                .map(ioScheduler())
                .observeOn(mainScheduler()), callback);
    }

    public void removeWordFromCollection(int wordId, ResultCallback<String> callback) {
        execute(api.removeWordFromCollection(wordId)
                .map(ioScheduler())
                .observeOn(mainScheduler()), callback);
    }

    /**
     * Routes to add or remove, so both paths reuse the same callback type and error handling.
     */
    public void setWordCollected(int wordId, boolean collected, ResultCallback<String> callback) {
        if (collected) {
            addWordToCollection(wordId, callback);
        } else {
            removeWordFromCollection(wordId, callback);
        }
    }

    public void getCollectionWords(ResultCallback<CollectionWordsResponse> callback) {
        execute(api.getWordCollection()
                .map(ioScheduler())
                .observeOn(mainScheduler()), callback);
    }

    public void getPhoneCodeInSignIn(String phone, ResultCallback<String> callback) {
        execute(api.getPhoneCodeInSignIn(phone)
                .map(ioScheduler())
                .observeOn(mainScheduler()), callback);
    }

    /**
     * Fire-and-forget lookup of the ad platform to report alongside a login. The subscription
     * result is not kept, hence the lint suppression, so it cannot be cancelled and does not delay
     * the login callback.
     */
    @SuppressLint("CheckResult")
    private void trackAdPlatformLogin(LoginResponse loginResult) {
        if (loginResult == null) {
            return;
        }
        // onErrorReturnItem turns any earlier failure into "", and the error consumer passes null.
        // In both cases reportLoginAnalytics leaves ad_platform out, because it skips empty
        // values.
        api.getChannelInfo()
                .map(ioScheduler())
                .observeOn(mainScheduler())
                .map(value -> value.get("adPlatform"))
                .onErrorReturnItem("")
                .subscribe((Consumer<String>) s -> reportLoginAnalytics(loginResult, s),
                        (Consumer<Throwable>) e -> reportLoginAnalytics(loginResult, null));
    }

    public void getServerVersion(ResultCallback<String> callback) {
        execute(api.getAndroidServerVersion()
                .map(ioScheduler())
                .observeOn(mainScheduler()), callback);
    }

    public void getShareCoinData(ResultCallback<InviteForCoinBean> callback) {
        execute(api.getShareCoinData()
                .map(ioScheduler())
                .observeOn(mainScheduler()), callback);
    }

    @Deprecated
    public void share(ResultCallback<ShareResponse> callback) {
        execute(api.share()
                .map(ioScheduler())
                .observeOn(mainScheduler()), callback);
    }

    public void getLottery(ResultCallback<ShareLotteryResponse> callback) {
        execute(api.getLottery()
                .map(ioScheduler())
                .observeOn(mainScheduler()), callback);
    }

    public void getShareParams(ResultCallback<ShareTextBean> callback) {
        execute(api.getShareParams("android")
                .map(ioScheduler())
                .observeOn(mainScheduler()), callback);
    }

    public void getWordFeedbackOptions(ResultCallback<WordFeedbackResponse> callback) {
        execute(api.getWordFeedbackOptions()
                .map(ioScheduler())
                .observeOn(mainScheduler()), callback);
    }

    public void submitWordFeedback(String wid, String feedbackWords, String remark,
                                   ResultCallback<WordFeedbackSubmitBean> callback) {
        execute(api.submitWordFeedback(wid, feedbackWords, remark)
                .map(ioScheduler())
                .observeOn(mainScheduler()), callback);
    }

    public void getWordDetailById(int wordId, int bookId, ResultCallback<IntegralWord> callback) {
        // A negative wordId is sent as null instead of the number. The second request runs only
        // after the first answers, using its word name, and IntegralWordDetailMerger combines the
        // two results. Either failure fails the whole chain.
        execute(api.showWordsDetails(new SingleWordRequest(wordId < 0 ? null : wordId, bookId))
                .map(ioScheduler())
                .flatMap(response -> api.getWechatWordDetail(response.getWord().getWordName())
                        .map(ioScheduler()), IntegralWordDetailMerger.INSTANCE)
                .observeOn(mainScheduler()), callback);
    }

    public void getWechatWordDetail(String word, ResultCallback<WordDetail> callback) {
        execute(api.getWechatWordDetail(word)
                .map(ioScheduler())
                .observeOn(mainScheduler()), callback);
    }

    public void getExamList(ResultCallback<List<ExamBean>> callback) {
        execute(api.getExamList()
                        .map(ioScheduler())
                        .observeOn(mainScheduler()),
                callback);
    }

    public void submitExamTest(int id, List<Integer> list, List<Integer> otherList, String answer,
                               ResultCallback<SubmitExamBean> callback) {
        // Both id lists are wrapped in one payload next to the exam id and the free-text answer.
        execute(api.submitExamTest(new SubmitExamRequest(id, new SubmitExamRequest.Payload(list, otherList), answer))
                        .map(ioScheduler())
                        .observeOn(mainScheduler()),
                callback);
    }

    /**
     * Besides returning the list, this caches it in LearningManager and records the active book in
     * preferences.
     */
    public void getBookList(ResultCallback<BookListResponse> callback) {
        Observable<BookListResponse> observable = api.getBookList()
                .map(ioScheduler())
                .observeOn(mainScheduler());

        observable = observable.doOnNext((Consumer<BookListResponse>) bookListResponse -> {
            // The response is stored even when it has no active book, so later lookups by id work
            // either way.
            LearningManager.getInstance().setBookListResponse(bookListResponse);
            BookBean activeBook = bookListResponse.getActiveBook();
            // With no active book the method stops here and the current-vocabulary keys keep their
            // earlier values.
            if (activeBook == null) {
                return;
            }

            // The active book is marked bought when an equal entry appears in the list. Equality
            // follows BookBean.equals, so the list instance is not modified.
            for (BookBean book : bookListResponse.getList()) {
                if (activeBook.equals(book)) {
                    activeBook.setBought(true);
                }
            }

            sp.put("currentVocabularyId", activeBook.getId());
            sp.put("currentVocabularyName", activeBook.getName());
            // Type 2 marks a paid book. A book counts as free-or-bought when its type is 1 or it
            // has been bought. Example: type 2 bought gives charge true and free-or-bought true.
            sp.put("isCurrentVocabularyCharge",
                    activeBook.getType() == 2);
            sp.put("isCurrentVocabularyFreeOrBought",
                    activeBook.getType() == 1
                            || activeBook.isBought());
        });

        execute(observable, callback);
    }

    public void getStudyBookList(ResultCallback<BookListResponse> callback) {
        execute(api.getStudyBookList()
                .map(ioScheduler())
                .observeOn(mainScheduler()), callback);
    }

    public void getTransactionList(ResultCallback<List<TransactionRecordBean>> callback) {
        execute(api.getTransactionList()
                .map(ioScheduler())
                .observeOn(mainScheduler()), callback);
    }

    public void generateInvitationStr(ResultCallback<String> callback) {
        execute(api.generateInvitationStr(false)
                .map(ioScheduler())
                .observeOn(mainScheduler()), callback);
    }

    public void getInvitationStr(ResultCallback<String> callback) {
        execute(api.getInvitationStr()
                .map(ioScheduler())
                .observeOn(mainScheduler()), callback);
    }

    public void getPayInviteQr(ResultCallback<String> callback) {
        execute(api.getPayInviteQr()
                .map(ioScheduler())
                .observeOn(mainScheduler()), callback);
    }

    public void getEvaluateControl(ResultCallback<MarketControlBean> callback) {
        execute(api.getEvaluateControl()
                .map(ioScheduler())
                .observeOn(mainScheduler()), callback);
    }

    public void getInviteControl(ResultCallback<InviteControlBean> callback) {
        execute(api.getInviteControl()
                .map(ioScheduler())
                .observeOn(mainScheduler()), callback);
    }

    public void getShareCoinShow(ResultCallback<ShouldShareDialogBean> callback) {
        execute(api.getShareCoinShow()
                .map(ioScheduler())
                .observeOn(mainScheduler()), callback);
    }

    public void getCommendList(ResultCallback<List<CommendBean>> callback) {
        execute(api.getCommendShowList()
                .map(ioScheduler())
                .observeOn(mainScheduler()), callback);
    }

    public void getAchievement(ResultCallback<AchievementBean> callback) {
        execute(api.getStudyMedalAndQr()
                .map(ioScheduler())
                .observeOn(mainScheduler()), callback);
    }

    public void getTodayWordIds(ResultCallback<TodayWordIdsResponse> callback) {
        execute(api.getTodayCache()
                .map(ioScheduler())
                .observeOn(mainScheduler()), callback);
    }

    public void getTodayWords(ResultCallback<List<WordBean>> callback) {
        // Two sequential requests: the first gives the ids for today, the second loads those words
        // in simplified form. The second result passes through ioScheduler() again before the
        // switch to main.
        execute(api.getTodayCache()
                .map(ioScheduler())
                .flatMap(response -> api.getWordsByIdsSimple(new TodayWordsRequest(response.getAllWordIds())))
                .map(ioScheduler())
                .observeOn(mainScheduler()), callback);
    }

    public void reportCpsOrderStat(long id, int type, ResultCallback<String> callback) {
        execute(api.reportCpsOrderStat(id, type)
                .map(ioScheduler())
                .observeOn(mainScheduler()), callback);
    }

    /**
     * Always records the payment and the book to pre-select. Payment type 3 records nothing more.
     */
    public void savePaidState(int payType, int bookId, int gameType) {
        sp.put("isUserPaid", true);
        sp.put("autoSelectBookID", bookId);
        if (payType != 3) {
            // A user in the experience state (0) keeps that state
            if (sp.getInt("userStatus", 0) != 0) {
                sp.put("userStatus", 2);
            }
            // The ignoring-exp status becomes 2 (in game) unconditionally, even when userStatus
            // above was left at 0.
            sp.put("userStatusIgnoringExp", 2);
            // Only gameType 2 counts as half-year; any other value stores false.
            sp.put("isHalfYearGame", gameType == 2);
        }
    }

    /**
     * Keeps the same current-vocabulary keys as getBookList and adds two more. Example: a type 2
     * book not bought gives charge true, free-or-bought false and not-bought true.
     */
    public void saveCurrentBook(BookBean book, boolean isTrialBook) {
        sp.put("currentVocabularyId", book.getId());
        sp.put("currentVocabularyName", book.getName());
        sp.put("isCurrentVocabularyCharge", book.getType() == 2);
        sp.put("isCurrentVocabularyFreeOrBought", book.getType() == 1 || book.isBought());
        sp.put("isCurrentNotBought", book.getType() == 2 && !book.isBought());
        sp.put("isLearningTrialBook", isTrialBook);
    }

    /**
     * Copies a login or sign-in check response into preferences, derives the user status and
     * announces the change. A null response writes nothing and posts no event.
     */
    private void saveLoginState(LoginResponse loginResponse) {
        if (loginResponse == null) {
            return;
        }
        // Any exception, for example from a missing today cache, stops the remaining writes and is
        // only logged. Keys already written stay, userStatus is not updated and no change event is
        // posted.
        try {
            int userState;

            // isLogin is written first, so it is true even if a later step fails.
            sp.put("isLogin", true);
            sp.put("newMessageCount", loginResponse.getNewMessageCount());
            sp.put("is_user_exp_status", loginResponse.isUserExpStatus());
            sp.put("gameDaysRemain", loginResponse.getGameRemain());
            // Nullable counts are removed instead of stored as 0, so readers can tell "no value"
            // from zero.
            if (loginResponse.getExpRemain() != null) {
                sp.put("exp3daysRemain",
                        loginResponse.getExpRemain().intValue());
            } else {
                sp.remove("exp3daysRemain");
            }
            if (loginResponse.getExpCount() != null) {
                sp.put("expDaysTotal",
                        loginResponse.getExpCount().intValue());
            } else {
                sp.remove("expDaysTotal");
            }

            // The counters are taken from the server as they are, replacing any local adjustments
            // made by saveMoveWordResult or saveUpdateTime.
            sp.put("learnedDays", loginResponse.getLearntDayCount());
            sp.put("totalWords", loginResponse.getLearntWordCount());
            sp.put("todayLearningDuration",
                    loginResponse.getTodayCache().getDuration());
            // Today's total is the sum of new and reviewed words, the same formula
            // saveMoveWordResult uses.
            sp.put("todayTotalWords",
                    loginResponse.getTodayCache().getNewWordCount()
                            + loginResponse.getTodayCache().getReviewedWordCount());
            sp.put("todayReviewWords",
                    loginResponse.getTodayCache().getReviewedWordCount());
            sp.put("todayNewWords",
                    loginResponse.getTodayCache().getNewWordCount());

            // These readings mirror the setters above: a jump-spell value of 0 means enabled, mix
            // and write-sound count only at 1, and the system-keyboard value decides between the
            // two input keys.
            sp.put("spellingEnabled",
                    loginResponse.getJumpSpell() == 0);
            sp.put("spellingGarble",
                    loginResponse.getUseMix() == 1);
            sp.put("spellingSound",
                    loginResponse.getWriteSound() == 1);
            sp.put("spellingCharacters",
                    loginResponse.getSysKeyBoard() == 1);
            sp.put("spellingKeyboard",
                    loginResponse.getSysKeyBoard() == 0);

            // Without a config object the image, video and sentence keys keep their earlier
            // values.
            if (loginResponse.getConfig() != null) {
                sp.put("videoIgnoringMobileNet",
                        loginResponse.getConfig().isPlayInCellular());
                sp.put("learningImage",
                        loginResponse.getConfig().isImageShow());
                sp.put("rememberingSentenceEnabled",
                        loginResponse.getConfig().isShowSentence());

                // The video switch visibility is stored only here; nothing in this class changes
                // it afterwards.
                UserConfig.JGVideoConfig jgVideo = loginResponse.getConfig().getJgVideo();
                if (jgVideo != null) {
                    sp.put("jgWordVideoSwitchVisibility",
                            jgVideo.isSwitchVisibility());
                    sp.put("jgWordVideoEnabled",
                            jgVideo.isSwitchState());
                }
            }

            sp.put("learningMode",
                    loginResponse.getStudyNewWordsCount());
            sp.put("showLearningRecord",
                    loginResponse.getShowStudyRecord() == 1);

            // With no user in the response the status falls back to trial, and the ignoring-exp
            // key is left unchanged.
            UserBean user = loginResponse.getUser();
            if (user == null) {
                userState = USER_STATUS_TRIAL;
            } else {
                sp.put("userId", user.getId());
                sp.put("isUserPaid",
                        user.getEverPaid() == 1);

                sp.put("nickName",
                        user.getNickName());
                sp.put("avatarUrl",
                        user.getProfileUrl());
                sp.put("phoneNumber",
                        user.getCellphone());
                sp.put("status",
                        user.getStatus());
                sp.put("coinBalance",
                        user.getCoinBalance());
                sp.put("currentVocabularyId",
                        user.getBookId());

                BookBean book = user.getBook();
                if (book != null) {
                    sp.put("currentVocabularyName",
                            book.getName());
                }

                sp.put("openId", user.getOpenId());
                sp.put("unionId", user.getUnionid());
                sp.put("currentGameId", user.getUserGameId());

                sp.put("notificationSetting",
                        user.getEveryDayRemind() == 1);

                // Never paid means trial. A paid user with a non-empty game id is in game; a paid
                // user without one has a finished game.
                if (user.getEverPaid() == 0) {
                    GameStatus gameStatus = GameStatus.TRIAL;
                    userState = USER_STATUS_TRIAL;
                } else if (!TextUtils.isEmpty(user.getUserGameId())) {
                    userState = USER_STATUS_IN_GAME;
                    GameStatus gameStatus = GameStatus.IN_GAME;
                } else {
                    // 游戏结束
                    userState = USER_STATUS_GAME_ENDED;
                    GameStatus gameStatus = GameStatus.GAME_ENDED;
                }

                // Stored before the experience override below, so this key keeps the paid/game
                // status while userStatus may become EXP.
                sp.put("userStatusIgnoringExp", userState);

                // 如果是体验状态，设置为体验状态
                if (loginResponse.isUserExpStatus()) {
                    GameStatus gameStatus = GameStatus.EXP;
                    userState = USER_STATUS_EXP;
                }

                sp.put("jgWordVideoStatus", user.getJgVideoStatus());

                TeacherAudioUtil.saveTeacherAudioState(user.getTeachWord());
            }

            // Written after both branches, so it reflects either the null-user fallback or the
            // experience override.
            sp.put("userStatus", userState);
            // The kls value goes to CacheUtil, not to the preference store.
            CacheUtil.put("kls_state", loginResponse.getKls());
            // Subscribers to the plain string "userInfoChange" hear about the change only after
            // every write above has succeeded.
            EventBus.getDefault().post("userInfoChange");
        } catch (Exception e) {
            LogUtils.e(Integer.valueOf(900));
        }
    }

    private List<Integer> toWordIds(List<IntegralWord> list) {
        // Example: three words with ids 4, 4 and 9 give [4, 4, 9]. A null list throws.
        List<Integer> wordIds = new ArrayList<>();
        for (IntegralWord word : list) {
            wordIds.add(word.getWord().getId());
        }
        return wordIds;
    }

    /**
     * Clears only the login flag and the daily video count from userInfo. Profile keys such as
     * userId stay until the next login overwrites them.
     */
    public void clearLoginState() {
        sp.remove("_jgVideoDailyShowCount");
        sp.remove("isLogin");
        // The whole JZVD_PROGRESS store is wiped, not just this user's entries.
        SPUtils.getInstance("JZVD_PROGRESS")
                .clear();
        // Every in-flight request from the manager is cancelled, so callbacks of pending calls may
        // never fire.
        UrlApiManager.getInstance().cancelAll();
        TeacherAudioUtil.clearTeacherAudioState();
    }

    public void makeUpPunchCard(Calendar calendar, ResultCallback<Integer> callback) {
        // On success the cached balance drops by a fixed 10 instead of using the server's Integer
        // answer. Example: 35 becomes 25. With no stored balance the default of 10 gives 0.
        execute(api.makeUpPunchCard(new PatchRequest(calendar))
                        .map(ioScheduler())
                        .observeOn(mainScheduler())
                        .doOnNext((Consumer<Integer>) result -> sp.put("coinBalance",
                                sp.getInt("coinBalance", 10) - 10)),
                callback);
    }

    /**
     * Keeps the number of make-up punch cards left, as the make-up request answers it.
     */
    public void updatePatchCount(int count) {
        sp.put("patchCount", count);
    }

    /**
     * The words learned on one day (date as the learning record gives it).
     */
    public void getLearnedWordsByDate(String date, ResultCallback<List<WordBean>> callback) {
        execute(api.getHistoryWordsByDate(date)
                .map(ioScheduler())
                .observeOn(mainScheduler()), callback);
    }

    public void getIntegralWord(int uid, int readingBookId, ResultCallback<IntegralWord> callback) {
        // A negative uid is sent as null, as in getWordDetailById. Only the word record is loaded,
        // with no extra detail.
        execute(api.showWordsDetails(new SingleWordRequest(uid < 0 ? null : uid, readingBookId))
                .map(ioScheduler())
                .observeOn(mainScheduler()), callback);
    }

    public void getIntegralWordWithDetail(int uid, int readingBookId, String word,
                                          ResultCallback<IntegralWord> callback) {

        // Both requests start independently and zip waits for one value from each. The caller must
        // supply the word text because the first answer is not awaited.
        Observable<IntegralWord> integralWordObservable = api.showWordsDetails(
                new SingleWordRequest(uid < 0 ? null : uid,
                        readingBookId))
                .map(ioScheduler());

        Observable<WordDetail> detailObservable = api.getWechatWordDetail(word)
                .map(ioScheduler());

        // If either request fails, the combined stream fails and the callback gets the error.
        Observable<IntegralWord> observable = Observable.zip(integralWordObservable,
                detailObservable,
                UserRepo::mergeWordDetail).observeOn(mainScheduler());

        execute(observable, callback);
    }

    /**
     * Changes the given IntegralWord in place and returns that same instance, so the merged object
     * is the one from showWordsDetails.
     */
    public static IntegralWord mergeWordDetail(IntegralWord integralWord, WordDetail wordDetail) {
        integralWord.setDetail(wordDetail);
        return integralWord;
    }

    public void getVideoByWordId(int wordId, ResultCallback<List<JGWordVideoBean>> callback) {
        execute(api.getVideoByWordId(new WordVideoRequest(wordId))
                        .map(ioScheduler())
                        .observeOn(mainScheduler()),
                callback);
    }

    /**
     * Refreshes the cached profile from the current session. Unlike the sign-in methods, it does
     * not report a login to analytics.
     */
    public void isSignedIn(ResultCallback<LoginResponse> callback) {
        Observable<LoginResponse> observable = api.isSignedIn()
                .map(ioScheduler())
                .observeOn(mainScheduler());

        // saveLoginState runs first, so the active-game keys written next are the last writers of
        // isHalfYearGame. Without an active game, the show-title and game-type keys keep their
        // earlier values.
        observable = observable.doOnNext((Consumer<LoginResponse>) this::saveLoginState)
                .doOnNext((Consumer<LoginResponse>) response -> {
                    if (response.getActiveGame() != null) {
                        sp.put("showTitle",
                                response.getActiveGame().getShowTitle());
                        sp.put("isYearGame",
                                response.getActiveGame().isYearlyGame());
                        sp.put("isHalfYearGame",
                                response.getActiveGame().isHalfYearlyGame());
                    }
                });

        execute(observable, callback);
    }

    /**
     * The two doOnNext steps run in order on each emission: first the profile is saved, then the
     * game keys, and then the analytics lookup starts.
     */
    public void signInWithPhone(String phone, String code, ResultCallback<LoginResponse> callback) {
        Observable<LoginResponse> observable = api.signInWithPhone(phone, code)
                .map(ioScheduler())
                .observeOn(mainScheduler());

        observable = observable.doOnNext((Consumer<LoginResponse>) loginResponse -> saveLoginState(loginResponse))
                .doOnNext((Consumer<LoginResponse>) loginResponse -> {
                    if (loginResponse.getActiveGame() != null) {
                        sp.put("showTitle",
                                loginResponse.getActiveGame().getShowTitle());
                        sp.put("isYearGame",
                                loginResponse.getActiveGame().isYearlyGame());
                        sp.put("isHalfYearGame",
                                loginResponse.getActiveGame().isHalfYearlyGame());
                    }
                    // Started after the local writes, so analytics never blocks or fails the
                    // callback.
                    trackAdPlatformLogin(loginResponse);
                });

        execute(observable, callback);
    }

    /**
     * Same steps as phone sign-in; only the request differs, taking a single code.
     */
    public void signInWithCode(String code, ResultCallback<LoginResponse> callback) {
        Observable<LoginResponse> observable = api.signInWithCode(code)
                .map(ioScheduler())
                .observeOn(mainScheduler());

        observable = observable.doOnNext((Consumer<LoginResponse>) loginResponse -> saveLoginState(loginResponse))
                .doOnNext((Consumer<LoginResponse>) loginResponse -> {
                    if (loginResponse.getActiveGame() != null) {
                        sp.put("showTitle",
                                loginResponse.getActiveGame().getShowTitle());
                        sp.put("isYearGame",
                                loginResponse.getActiveGame().isYearlyGame());
                        sp.put("isHalfYearGame",
                                loginResponse.getActiveGame().isHalfYearlyGame());
                    }
                    trackAdPlatformLogin(loginResponse);
                });

        execute(observable, callback);
    }

    public void signInWithToken(String token, ResultCallback<LoginResponse> callback) {
        // The token is sent to the open-id sign-in endpoint; the rest of the chain matches phone
        // sign-in.
        Observable<LoginResponse> observable = api.signInWithOpenId(token)
                .map(ioScheduler())
                .observeOn(mainScheduler());

        observable = observable.doOnNext((Consumer<LoginResponse>) loginResponse -> saveLoginState(loginResponse))
                .doOnNext((Consumer<LoginResponse>) loginResponse -> {
                    if (loginResponse.getActiveGame() != null) {
                        sp.put("showTitle",
                                loginResponse.getActiveGame().getShowTitle());
                        sp.put("isYearGame",
                                loginResponse.getActiveGame().isYearlyGame());
                        sp.put("isHalfYearGame",
                                loginResponse.getActiveGame().isHalfYearlyGame());
                    }
                    trackAdPlatformLogin(loginResponse);
                });

        execute(observable, callback);
    }

    /**
     * Sets profile properties, records a login event, and informs EventTracker. Missing user data
     * lowers the flags to false and skips the user-specific calls.
     */
    private void reportLoginAnalytics(LoginResponse loginResult, String adPlatform) {
        if (loginResult == null) {
            return;
        }
        HashMap<String, Object> attributes = new HashMap<>();

        attributes.put("channel", ChannelHelper.getChannel());
        // Paid means ever-paid equals 1. In a game means a non-empty user game id. Both are false
        // when the response has no user.
        attributes.put("is_payed", loginResult.getUser() != null && loginResult.getUser().getEverPaid() == 1);
        attributes.put("is_duju", loginResult.getUser() != null && !TextUtils.isEmpty(loginResult.getUser().getUserGameId()));
        if (!TextUtils.isEmpty(adPlatform)) {
            attributes.put("ad_platform", adPlatform);
        }
        if (loginResult.getActiveGame() != null) {
            // "2" marks a half-year game and "1" any other active game. The key is omitted when
            // there is no active game.
            attributes.put("duju_type", loginResult.getActiveGame().isHalfYearlyGame() ? "2" : "1");
        }

        SensorsUtils.profileSet(attributes);
        if (loginResult.getUser() != null) {
            // The analytics identity is the user id as a string. It is set only when a user is
            // present.
            SensorsUtils.login("" + loginResult.getUser().getId());
        }

        // The map is reused, so it is cleared to keep profile properties out of the login event.
        attributes.clear();
        attributes.put("login_type", 2);
        SensorsUtils.track("login", attributes);

        if (loginResult.getUser() != null) {
            EventTracker.getInstance().onLogin("" + loginResult.getUser().getId(),
                    loginResult.getUser().getEverPaid() == 1,
                    loginResult.getUser().getUserGameId(),
                    loginResult.isUserExpStatus());
        }
    }

    public void commendMate(long uid, ResultCallback<String> callback) {
        execute(api.commendMate(uid)
                .map(ioScheduler())
                .observeOn(mainScheduler()), callback);
    }

    /**
     * Normalises the keyword before hashing so case and surrounding spaces don't change the key.
     * Example: " Apple " becomes "apple". A null keyword throws before any request is made.
     */
    public void getCollinsWordDetail(String keyword, ResultCallback<CollinsWordDetailRoot> callback) {
        String trim = keyword.trim();
        trim = trim.toLowerCase();
        // The request carries only the salted MD5 of the normalised word, not the word itself.
        String realString = Md5Utils.md5Salted(trim, "YOUR_16_CHAR_KEY");

        execute(api.getCollinsWordDetail(realString)
                .map(ioScheduler())
                .observeOn(mainScheduler()), callback);
    }

    public void getDialogControl(ResultCallback<DialogResponse> callback) {
        execute(api.getDialogControl("android")
                .map(ioScheduler())
                .observeOn(mainScheduler()), callback);
    }

    public void getDialogAndActivityControl(ResultCallback<Pair<DialogResponse, ActivityControlBean>> callback) {
        // The activity control is cached as soon as it arrives, before pairing and before the
        // switch to the main scheduler.
        Observable<ActivityControlBean> activityControlBean = api.getActivityControl()
                .map(ioScheduler())
                .doOnNext((Consumer<ActivityControlBean>) bean -> {
                    CacheUtil.put("activity_control_key_bean", bean);
                });

        // zip emits one pair once both requests have answered. A failure of either fails the pair.
        Observable<Pair<DialogResponse, ActivityControlBean>> zipper =
                Observable.zip(api.getDialogControl("android")
                                .map(ioScheduler()),
                        activityControlBean,
                        Pair::create);

        execute(zipper.observeOn(mainScheduler()), callback);
    }

    public void getActivityControl(ResultCallback<ActivityControlBean> callback) {
        // Here the cache write comes after observeOn, unlike the combined method above, but the
        // same key is written.
        execute(api.getActivityControl()
                .map(ioScheduler())
                .observeOn(mainScheduler())
                .doOnNext((Consumer<ActivityControlBean>) bean -> {
                    CacheUtil.put("activity_control_key_bean", bean);
                }), callback);
    }

    public void getMateRank(ResultCallback<MatesRankResponse> callback) {
        execute(api.getMateRank()
                .map(ioScheduler())
                .observeOn(mainScheduler()), callback);
    }

    public void getPayPageKeyMapping(ResultCallback<PayPageKeyBean> callback) {
        execute(api.getJiguangBigbayMapping()
                .map(ioScheduler())
                .observeOn(mainScheduler()), callback);
    }

    public void getCoinHomepage(ResultCallback<CoinHomeResponse> callback) {
        execute(api.getCoinHomepage("android")
                .map(ioScheduler())
                .observeOn(mainScheduler()), callback);
    }

    @Deprecated
    public void getCoinTransactionList(ResultCallback<List<CoinTransactionRecordBean>> callback) {
        execute(api.getCoinTransactionList()
                .map(ioScheduler())
                .observeOn(mainScheduler()), callback);
    }

    public void getCoinTransactionListV2(ResultCallback<List<CoinTransactionRecordBean>> callback) {
        execute(api.getCoinTransactionListV2()
                .map(ioScheduler())
                .observeOn(mainScheduler()), callback);
    }

    /**
     * Overwrites the cached balance with the given value, for example after a server answer.
     */
    public void saveCoinBalance(int coinBalance) {
        sp.put("coinBalance", coinBalance);
    }

    @Deprecated
    public void addShareCoin() {
        execute(api.addShareCoin()
                .map(ioScheduler())
                .observeOn(mainScheduler()), null);
    }

    public void getInCollegeActivityState(int id, ResultCallback<CollegeActivityState> callback) {
        execute(api.getInCollegeActivityState(id)
                .map(ioScheduler())
                .observeOn(mainScheduler()), callback);
    }

    /**
     * No callback is passed, so the result is not observed by this class.
     */
    public void shareWechatMoment() {
        execute(api.shareWechatMoment()
                .map(ioScheduler())
                .observeOn(mainScheduler()), null);
    }

    public void getStaticText(ResultCallback<StaticTextBean> callback) {
        // The answer is cached under "static_text" before the callback sees it.
        Observable<StaticTextBean> staticTextBean = api.getStaticText()
                .map(ioScheduler())
                .observeOn(mainScheduler())
                .doOnNext((Consumer<StaticTextBean>) bean -> CacheUtil.put("static_text", bean));

        execute(staticTextBean, callback);
    }

    public void uploadRecording(String videoUrl, File videoFile, ResultCallback<RecordingResponse> callback) {
        // The URL goes as a plain-text part; the file goes under the form field "file" with its
        // own file name.
        RequestBody bodyName = RequestBody.create(MediaType.parse("text/plain"), videoUrl);

        // A missing file fails inside okhttp when the body is read, not here.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), videoFile);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", videoFile.getName(), requestFile);

        execute(api.uploadRecording(bodyName, part)
                .map(ioScheduler())
                .observeOn(mainScheduler()), callback);
    }

    public void getSingleWordDetailsSimple(CharSequence word, ResultCallback<QueryWordBean> callback) {
        execute(api.getSingleWordDetailsSimple(word)
                .map(ioScheduler())
                .observeOn(mainScheduler()), callback);
    }

    public void initPaySdk(ResultCallback<BelroTixInitBean> callback) {
        execute(api.initPaySdk()
                .map(ioScheduler())
                .observeOn(mainScheduler()), callback);
    }

    /**
     * initState becomes true only after a successful init. Nothing in this class resets it.
     */
    public void init(ResultCallback<String> callback) {
        Observable<String> init = api.init()
                .map(ioScheduler())
                .observeOn(mainScheduler())
                .doOnNext((Consumer<String>) s -> {
                    sp.put("initState", true);
                });

        execute(init, callback);
    }

    public void getQrCode(int pid, ResultCallback<String> callback) {
        execute(api.getQrCode(pid)
                .map(ioScheduler())
                .observeOn(mainScheduler()), callback);
    }

    public void getAwardAmountAndQrCode(int pid, ResultCallback<String> callback) {
        // Both requests run in parallel and their strings are joined. Example: "5" and "qr" give
        // "5#split#qr", which the caller must split on the same marker. Either failure fails the
        // whole call.
        execute(Observable.zip(api.getAwardAmount()
                                .map(ioScheduler()),
                        api.getQrCode(pid)
                                .map(ioScheduler()),
                        (s, s2) -> s + "#split#" + s2)
                        .observeOn(mainScheduler()),
                callback);
    }

    /**
     * Words to review from a learned book (bookId 0: all learned books); the choose-word game
     * reads returnwords, the choose-meaning game words.
     */
    public void getReviewWords(int bookId, int wordsCount, ResultCallback<WordResponse> callback) {
        // Both parameters go unchanged to the server.
        execute(api.getReviewWords(bookId, wordsCount)
                .map(ioScheduler())
                .observeOn(mainScheduler()), callback);
    }

    public void getMockTestWords(int bookId, ResultCallback<WordResponse> callback) {
        execute(api.getMockTestWords(bookId)
                .map(ioScheduler())
                .observeOn(mainScheduler()), callback);
    }

    /**
     * Same shape as getMockTestWords, against the test endpoint.
     */
    public void getTestWords(int bookId, ResultCallback<WordResponse> callback) {
        execute(api.getTestWords(bookId)
                .map(ioScheduler())
                .observeOn(mainScheduler()), callback);
    }

    /**
     * expense is passed straight to the trial-words request.
     */
    public void getTrialWords(int expense, ResultCallback<WordResponse> callback) {
        execute(api.getTrialWords(expense)
                .map(ioScheduler())
                .observeOn(mainScheduler()), callback);
    }

    public void getAppLoginAuthInfo(ResultCallback<VersionInfo> callback) {
        execute(api.getAppLoginAuthInfo()
                .map(ioScheduler())
                .observeOn(mainScheduler()), callback);
    }

    /**
     * On success the cached status becomes 1. saveLoginState later overwrites it with the server's
     * user status.
     */
    public void activateAccount(ResultCallback<EmptyObject> callback) {
        Observable<EmptyObject> observable = api.activateAccountResult()
                .map(ioScheduler())
                .observeOn(mainScheduler());
        observable = observable.doOnNext((Consumer<EmptyObject>) o -> sp.put("status", 1));
        execute(observable, callback);
    }
}
