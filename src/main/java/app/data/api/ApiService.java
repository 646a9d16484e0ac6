/*
 * Declares the Retrofit endpoint contract for the client: each abstract method maps one server
 * path to an RxJava Observable, and Retrofit builds the implementation from the annotations. With
 * the RxJava call adapter, the request is sent when the returned Observable is subscribed. Most
 * calls decode into ResponseWrapper. The account, phone-code and close-account calls decode into
 * BaseBean instead, so callers handle two envelope types. downloadUrl returns the raw
 * ResponseBody. Relative paths resolve against the base URL given to the Retrofit builder, while
 * the two word-detail GETs carry absolute URLs that replace it.
 */
package app.data.api;

import com.mitavia.baselibrary.bean.BaseBean;
import com.mitavia.baselibrary.bean.EmptyObject;
import com.mitavia.baselibrary.bean.ResponseWrapper;
import com.syritra.jgdc.data.bean.AchievementBean;
import com.syritra.jgdc.data.bean.ActivityControlBean;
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

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiService {

    /**
     * 获取简考列表
     *
     * @return
     */
    @POST("user/exam/list")
    Observable<ResponseWrapper<List<ExamBean>>> getExamList();

    /**
     * 获取总词数、学习单词数、学习天数
     *
     * @return
     */
    @POST("user/startup-summary")
    Observable<ResponseWrapper<CalendarResponse>> getStartupSummary(@Body CalendarRequest calendarRequest);

    /**
     * 获取指定日期的学习记录
     *
     * @param date 指定日期
     * @return
     */
    @FormUrlEncoded
    @POST("user/get-history-words-by-date")
    Observable<ResponseWrapper<List<WordBean>>> getHistoryWordsByDate(@Field("date") String date);

    @POST("info/get-android-server-version")
    Observable<ResponseWrapper<String>> getAndroidServerVersion();


    @FormUrlEncoded
    @POST("cps/order/stat")
    Observable<ResponseWrapper<String>> reportCpsOrderStat(@Field("orderId") long orderId, @Field("cps") int cpsId);

    /**
     * 获取系统消息
     *
     * @return
     */
    @POST("/info/get-static-text")
    Observable<ResponseWrapper<StaticTextBean>> getStaticText();

    /**
     * 确认词能量上传成功
     *
     * @return
     */
    @POST("user/private/wechat-moment-share")
    Observable<ResponseWrapper<String>> shareWechatMoment();

    /**
     * 登录后初始化
     *
     * @return
     */
    @POST("app/android/init")
    Observable<ResponseWrapper<String>> init();

    /**
     * 获取分享链接
     *
     * @return
     */
    @Deprecated
    @POST("user/get-today-share-text")
    Observable<ResponseWrapper<ShareResponse>> share();

    /**
     * 初始化首页
     *
     * @param client
     * @return
     */
    @FormUrlEncoded
    @POST("user/get-activity")
    Observable<ResponseWrapper<ActivityResponse>> getActivity(@Field("client") String client);

    /**
     * 获取更新学习时间
     *
     * @return
     */
    @POST("user/update-learning-time")
    Observable<ResponseWrapper<UpdateTimeBean>> updateLearningTime();

    /**
     * 获取学习时间
     *
     * @return
     */
    @POST("user/get-learning-time")
    Observable<ResponseWrapper<UpdateTimeBean>> getLearningTime();

    /**
     * 设置测试词
     *
     * @param bookId
     * @return
     */
    @FormUrlEncoded
    @POST("user/getTrialWords")
    Observable<ResponseWrapper<WordResponse>> getTrialWords(@Field("bookId") int bookId);

    /**
     * 获取分享文字
     *
     * @param client
     * @return
     */
    @FormUrlEncoded
    @POST("user/get-share-params")
    Observable<ResponseWrapper<ShareTextBean>> getShareParams(@Field("client") String client);

    /**
     * 获取今天需要学习的单词
     *
     * @return
     */
    @POST("user/getWords")
    Observable<ResponseWrapper<WordResponse>> getWords();

    /**
     * 获取更多书籍
     *
     * @return
     */
    @POST("user/book-list")
    Observable<ResponseWrapper<BookListResponse>> getBookList();

    /**
     * 获取学习过的书籍
     *
     * @return
     */
    @POST("user/study-book-list")
    Observable<ResponseWrapper<BookListResponse>> getStudyBookList();

    /**
     * 获取今天需要复习的单词（需要传BookId）
     *
     * @return
     */
    @FormUrlEncoded
    @POST("user/get-review-words")
    Observable<ResponseWrapper<WordResponse>> getReviewWords(@Field("bookId") int bookId, @Field("wordsCount") int wordsCount);

    /**
     * 历史学习的所有词（需要传BookId）
     *
     * @return
     */
    @FormUrlEncoded
    @POST("user/get-learnt-words-by-bookid")
    Observable<ResponseWrapper<TotalWordResponse>> getLearntWordsByBookId(@Field("bookId") int bookId);

    /**
     * 验证码登录接口
     *
     * @return
     */
    @FormUrlEncoded
    @POST("auth/app-sign-in-with-code")
    Observable<ResponseWrapper<LoginResponse>> signInWithCode(@Field("code") String code);

    /**
     * Sends the int userId as a decimal form field and reads a String payload; getPayInviteQr
     * below sends no user field at all.
     */
    @FormUrlEncoded
    @POST("info/get-qr-code")
    Observable<ResponseWrapper<String>> getQrCode(@Field("userId") int userId);

    /**
     * 发送验证码
     *
     * @param phoneNum
     * @return
     */
    @FormUrlEncoded
    @POST("auth/get-phone-code-in-sign-in")
    Observable<ResponseWrapper<String>> getPhoneCodeInSignIn(@Field("cellphone") String phoneNum);

    /**
     * 广告信息
     *
     * @return
     */
    @POST("user/private/get-ad")
    Observable<ResponseWrapper<BannerResponse>> getAd();

    /**
     * 验证码登录
     *
     * @param phoneNum
     * @param code
     * @return
     */
    @FormUrlEncoded
    @POST("auth/sign-in-with-phone")
    Observable<ResponseWrapper<LoginResponse>> signInWithPhone(@Field("cellphone") String phoneNum,
                                                      @Field("code") String code);

    /**
     * 微信登录
     *
     * @param openId
     * @return
     */
    @FormUrlEncoded
    @POST("auth/sign-in-with-open-id")
    Observable<ResponseWrapper<LoginResponse>> signInWithOpenId(@Field("openId") String openId);

    /**
     * 检查是否登录
     *
     * @return
     */
    @POST("auth/is-signed-in")
    Observable<ResponseWrapper<LoginResponse>> isSignedIn();

    /**
     * Push推送通知,Token上传
     *
     * @return
     */
    @FormUrlEncoded
    @POST("app/addPushToken")
    Observable<ResponseWrapper<String>> addPushToken(@Field("pushToken") String pushToken);

    /**
     * 获取抽奖
     *
     * @return
     */
    @POST("user/private/get-lottery")
    Observable<ResponseWrapper<ShareLotteryResponse>> getLottery();

    /**
     * 展示助力排行
     *
     * @return
     */
    @POST("user/school-mate/show-mate")
    Observable<ResponseWrapper<MatesRankResponse>> getMateRank();

    /**
     * Unlike the neighbouring school-mate calls, this one is a GET with no parameters, so only the
     * URL and headers are sent; the payload decodes as a list of CommendBean.
     */
    @GET("user/school-mate/CommendShow")
    Observable<ResponseWrapper<List<CommendBean>>> getCommendShowList();

    /**
     * mateId is a long sent as a decimal form field, so ids beyond int range pass through intact.
     */
    @FormUrlEncoded
    @POST("user/school-mate/commend-for-mate")
    Observable<ResponseWrapper<String>> commendMate(@Field("mateId") long mateId);

    /**
     * 记录学习记录时上传视频
     */
    @Multipart
    @POST("user/evaluate/app-run")
    Observable<ResponseWrapper<RecordingResponse>> uploadRecording(@Part("text") RequestBody unitId, @Part MultipartBody.Part video);

    /**
     * 登录状态下 切换书籍
     *
     * @param bookId
     * @return
     */
    @FormUrlEncoded
    @POST("user/change-user-book")
    Observable<ResponseWrapper<String>> changeUserBook(@Field("bookId") String bookId);

    /**
     * 重置书籍
     *
     * @param bookId
     * @return
     */
    @FormUrlEncoded
    @POST("user/reset-book")
    Observable<ResponseWrapper<String>> resetBook(@Field("bookId") int bookId);

    /**
     * Retrofit URL-encodes the key string into field key. A null key makes Retrofit omit the
     * field, leaving an empty form body.
     */
    @FormUrlEncoded
    @POST("user/use-cd-key")
    Observable<ResponseWrapper<String>> useCdKey(@Field("key") String key);

    /****************************** 单词本相关 ******************************/

    /**
     * 获取单词列表详情
     */
    @POST("user/word-collection-show")
    Observable<ResponseWrapper<CollectionWordsResponse>> getWordCollection();

    /**
     * 添加词到单词本
     */
    @FormUrlEncoded
    @POST("user/word-collection-add")
    Observable<ResponseWrapper<String>> addWordToCollection(@Field("wordId") int wordId);

    /**
     * Mirror of addWordToCollection with the same int wordId field. Neither call returns the
     * updated collection, only a String payload.
     */
    @FormUrlEncoded
    @POST("user/word-collection-remove")
    Observable<ResponseWrapper<String>> removeWordFromCollection(@Field("wordId") int wordId);

    // status: 0关闭， 1打开
    @FormUrlEncoded
    @POST("user/private/set-jg-video")
    Observable<ResponseWrapper<SwitchSettingResultBean>> setJgVideoStatus(@Field("status") int status);

    /**
     * 更新设置 是否显示学习记录
     * status 0关闭  1显示
     *
     * @param showStudyRecord
     */
    @FormUrlEncoded
    @POST("user/private/set-show-study-record")
    Observable<ResponseWrapper<String>> setShowStudyRecord(@Field("showStudyRecord") int showStudyRecord);

    /**
     * 手写模式
     * * 		sysKeyBoard 0关闭，1触发, 2记音键盘
     */
    @FormUrlEncoded
    @POST("user/private/set-write-mode")
    Observable<ResponseWrapper<String>> setWriteMode(@Field("sysKeyBoard") int sysKeyBoard);

    /**
     * 记录学习记录是否打开 强制播放原音
     * 0 不开启， 1开启
     *
     * @param writeSound
     * @return
     */
    @FormUrlEncoded
    @POST("user/private/set-write-sound")
    Observable<ResponseWrapper<String>> setWriteSound(@Field("writeSound") int writeSound);

    /**
     * 重置当前单词的播放图片
     * 0 隐藏   1 显示
     *
     * @param imageConfig
     * @return
     */
    @FormUrlEncoded
    @POST("user/private/set-image-config")
    Observable<ResponseWrapper<String>> setImageConfig(@Field("imageConfig") int imageConfig);

    /**
     * 混合音频播放
     * 0 不开启， 1开启
     *
     * @param useMix
     * @return
     */
    @FormUrlEncoded
    @POST("user/private/setting-mix")
    Observable<ResponseWrapper<String>> setMix(@Field("useMix") int useMix);

    /**
     * 非WIFI状态下播放视频
     * 0 关闭， 1开启
     *
     * @param play
     * @return
     */
    @FormUrlEncoded
    @POST("user/private/set-cellular-play")
    Observable<ResponseWrapper<String>> setCellularPlay(@Field("play") int play);

    /**
     * 跳转拼写
     * 0 关闭， 1开启
     *
     * @param jumpSpell
     * @return
     */
    @FormUrlEncoded
    @POST("user/private/set-jump-spell")
    Observable<ResponseWrapper<String>> setJumpSpell(@Field("jumpSpell") int jumpSpell);

    /**
     * 例句
     * 0 关闭， 1开启
     *
     * @param status
     * @return
     */
    @FormUrlEncoded
    @POST("user/private/set-example-sentence")
    Observable<ResponseWrapper<SwitchSettingResultBean>> setExampleSentence(@Field("status") int status);

    /**
     * App 单次学习新词上限修改
     *
     * @param studyNewWordsCount
     * @return
     */
    @FormUrlEncoded
    @POST("user/private/setting-study-new-words")
    Observable<ResponseWrapper<String>> setStudyNewWordsCount(@Field("studyNewWordsCount") int studyNewWordsCount);

    /**
     * Like the other setting calls, this sends a single int form field, but here the key is value,
     * not remindTime. So the server sees value=<int>.
     */
    @FormUrlEncoded
    @POST("user/remind-set")
    Observable<ResponseWrapper<String>> setRemindTime(@Field("value") int remindTime);

    /**
     * App 获取常用弹窗推广位
     *
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("user/dialog-control")
    Observable<ResponseWrapper<DialogResponse>> getDialogControl(@Field("client") String type);

    /**
     * App 设置页  获取评论我们开关
     *
     * @return
     */
    @POST("user/evaluate-control")
    Observable<ResponseWrapper<MarketControlBean>> getEvaluateControl();

    /*************************** Activity ***************************/

    /**
     * 获取当前的活动配置
     *
     * @return
     */
    @POST("user/private/activity-control")
    Observable<ResponseWrapper<ActivityControlBean>> getActivityControl();

    /**
     * Empty-bodied POST decoded into InviteControlBean. The request itself carries no user
     * identifier or client field, unlike getActivity or getDialogControl.
     */
    @POST("user/invite-control")
    Observable<ResponseWrapper<InviteControlBean>> getInviteControl();

    /**
     * 获取邀请码
     *
     * @return
     */
    @POST("user/private/generate-invitation-str")
    Observable<ResponseWrapper<String>> getInvitationStr();

    /**
     * 获取邀请码
     *
     * @return
     */
    @FormUrlEncoded
    @POST("user/private/generate-invitation-str")
    Observable<ResponseWrapper<String>> generateInvitationStr(@Field("requestFromApp") boolean isFromApp);

    /************************** 内购汇率 **************************/

    @POST("info/jiguang-bigbay-mapping")
    Observable<ResponseWrapper<PayPageKeyBean>> getJiguangBigbayMapping();

    /**
     * 从渠道市场跳转后，app 拉取当前登录用户对应的渠道 id
     *
     * @return
     */
    @GET("app/getChannelInfo")
    Observable<ResponseWrapper<Map<String, String>>> getChannelInfo();

    /**
     * 用户分享到微信好友答题获得金币
     *
     * @return
     */
    @Deprecated
    @POST("user/share-coin-add")
    Observable<ResponseWrapper<String>> addShareCoin();

    /**
     * 用户查看是否提示用户可分享
     *
     * @return
     */
    @POST("user/share-coin-show")
    Observable<ResponseWrapper<ShouldShareDialogBean>> getShareCoinShow();

    /**
     * No parameters. The payload type InviteForCoinBean differs from getShareCoinShow's
     * ShouldShareDialogBean, even though both paths sit under user/share-coin-.
     */
    @POST("user/share-coin-data")
    Observable<ResponseWrapper<InviteForCoinBean>> getShareCoinData();


    /**
     * 金币首页信息
     *
     * @return
     */
    @FormUrlEncoded
    @POST("user/coin/homepage")
    Observable<ResponseWrapper<CoinHomeResponse>> getCoinHomepage(@Field("client") String type);

    /**
     * 历史交易信息
     *
     * @return
     */
    @Deprecated
    @POST("user/coin/transaction-list")
    Observable<ResponseWrapper<List<CoinTransactionRecordBean>>> getCoinTransactionList();

    /**
     * 历史交易信息
     *
     * @return
     */
    @POST("user/coin/transaction-list-v2")
    Observable<ResponseWrapper<List<CoinTransactionRecordBean>>> getCoinTransactionListV2();

    /**
     * 金币支付.初始化
     *
     * @return
     */
    @POST("user/init-pay-sdk")
    Observable<ResponseWrapper<BelroTixInitBean>> initPaySdk();


    /**
     * 预支付
     *
     * @return
     */
    @POST("user/app-prepay")
    Observable<ResponseWrapper<PrepayResponse>> appPrepay(@Body PrepayRequest request);

    /**
     * 更新转盘次数
     *
     * @param id
     * @param count
     * @return
     */
    @FormUrlEncoded
    @POST("user/private/lottery-add-run-count")
    Observable<ResponseWrapper<ShareLotteryInitBean>> addLotteryRunCount(@Field("lotteryId") int id,
                                                                @Field("type") int count);

    /**
     * 获奖记录
     *
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("user/private/lottery-trophy-records")
    Observable<ResponseWrapper<PrizeRecordResponse>> getLotteryTrophyRecords(@Field("lastId") int id);

    /**
     * 上传收货地址
     *
     * @param id      记录id
     * @param address 地址json
     * @return
     */
    @FormUrlEncoded
    @POST("user/private/add-thophy-address")
    Observable<ResponseWrapper<String>> addThophyAddress(@Field("recordId") int id, @Field("address") String address);

    /**
     * 登录后修改手机号
     *
     * @param cellphone
     * @param code
     * @return
     */
    @FormUrlEncoded
    @POST("user/private/update-cellphone")
    Observable<BaseBean<String>> updateCellphone(@Field("cellphone") String cellphone,
                                        @Field("area") String area,
                                        @Field("code") String code);

    /**
     * 通过手机号注销账号
     *
     * @param cellphone
     * @param code
     * @return
     */
    @FormUrlEncoded
    @POST("auth/cancel-account")
    Observable<BaseBean<String>> cancelAccount(@Field("cellphone") String cellphone,
                                      @Field("area") String area,
                                      @Field("code") String code);

    /**
     * 激活账号
     *
     * @return
     */
    @POST("auth/activate-account")
    Observable<BaseBean<String>> activateAccount();

    /**
     * 激活账号结果回调
     *
     * @return
     */
    @POST("auth/activate-account")
    Observable<ResponseWrapper<EmptyObject>> activateAccountResult();

    /**
     * Empty POST whose payload is parsed into VersionInfo, so the JSON returned for this path must
     * fit that class.
     */
    @POST("info/show-app-login-auth")
    Observable<ResponseWrapper<VersionInfo>> getAppLoginAuthInfo();

    /**
     * 注销账号验证手机号
     *
     * @param cellphone
     * @param code
     * @return
     */
    @FormUrlEncoded
    @POST("user/private/qcs-validate-cellphone")
    Observable<BaseBean<EmptyObject>> validateQcsCellphone(@Field("cellphone") String cellphone,
                                        @Field("area") String area,
                                        @Field("code") String code);

    /**
     * 注销账号获取验证码
     *
     * @param cellphone
     * @return
     */
    @FormUrlEncoded
    @POST("user/private/qcs-request-auth-code")
    Observable<BaseBean<EmptyObject>> requestQcsAuthCode(@Field("cellphone") String cellphone, @Field("area") String area);

    /**
     * 获取验证码
     *
     * @param cellphone
     * @return
     */
    @FormUrlEncoded
    @POST("user/private/request-auth-code")
    Observable<BaseBean<String>> requestAuthCode(@Field("cellphone") String cellphone, @Field("channel") String channel, @Field("area") String area);

    /**
     * 注销账号意见
     *
     * @return
     */
    @FormUrlEncoded
    @POST("user/private/save-close-account-suggest")
    Observable<BaseBean<String>> saveCloseAccountSuggest(@Field("msg") String msg);

    /**
     * Empty POST returning a String payload. Unlike getQrCode, it sends no userId field.
     */
    @POST("user/private/get-pay-invite-qr")
    Observable<ResponseWrapper<String>> getPayInviteQr();

    /********************* 以上为签到页，金币页 *********************/

    /**
     * 获取金币
     *
     * @return
     */
    @POST("user/get-award-amount")
    Observable<ResponseWrapper<String>> getAwardAmount();

    /********************** 奖杯 电子版证书 **********************/

    /**
     * 获取学习记录状态卡
     *
     * @return
     */
    @POST("user/get-study-medal-and-qr")
    Observable<ResponseWrapper<AchievementBean>> getStudyMedalAndQr();

    /**
     * bookId is a String here, as in changeUserBook, while resetBook, getTrialWords,
     * getReviewWords and getLearntWordsByBookId take an int. Callers holding an int id must format
     * it as text for these two calls.
     */
    @FormUrlEncoded
    @POST("user/private/change-exp-book")
    Observable<ResponseWrapper<String>> changeExpBook(@Field("bookId") String bookId);

    @POST("user/showWordsDetails")
    Observable<ResponseWrapper<IntegralWord>> showWordsDetails(@Body SingleWordRequest request);

    /**
     * Retrofit turns the CharSequence into text with toString before URL-encoding it. A Spannable
     * or StringBuilder can therefore be passed directly, and a null word drops the field.
     */
    @FormUrlEncoded
    @POST("user/single-word-details-simple")
    Observable<ResponseWrapper<QueryWordBean>> getSingleWordDetailsSimple(@Field("word") CharSequence word);

    /**
     * 获取简考试题
     *
     * @return
     */
    @FormUrlEncoded
    @POST("user/exam/get-test-words")
    Observable<ResponseWrapper<WordResponse>> getTestWords(@Field("userGameId") int userGameId);

    /**
     * Same userGameId form field and WordResponse payload as getTestWords; only the path differs.
     */
    @FormUrlEncoded
    @POST("user/exam/get-mock-test-words")
    Observable<ResponseWrapper<WordResponse>> getMockTestWords(@Field("userGameId") int userGameId);

    /**
     * The whole SubmitExamRequest goes in the body, and the SubmitExamBean payload is the server's
     * answer to that one submission.
     */
    @POST("user/exam/submit-test")
    Observable<ResponseWrapper<SubmitExamBean>> submitExamTest(@Body SubmitExamRequest request);

    /**
     * The query data travels inside the WordVideoRequest body rather than as form fields, and the
     * reply is a list of JGWordVideoBean.
     */
    @POST("user/get-video-by-word-id")
    Observable<ResponseWrapper<List<JGWordVideoBean>>> getVideoByWordId(@Body WordVideoRequest request);

    /**
     * Sends the video id as an int form field. VideoApiService's likeVideo sends a String videoId
     * plus an ownerId, so ids from the two services are not interchangeable by type.
     */
    @FormUrlEncoded
    @POST("user/private/like-jg-video")
    Observable<ResponseWrapper<LikeJGVideoBean>> likeJgVideo(@Field("videoId") int videoId);

    /**
     * Undoes likeJgVideo for the same int videoId. Both calls answer with LikeJGVideoBean, so the
     * result shape is the same in either direction.
     */
    @FormUrlEncoded
    @POST("user/private/unlike-jg-video")
    Observable<ResponseWrapper<LikeJGVideoBean>> unlikeJgVideo(@Field("videoId") int videoId);

    /**
     * Empty POST decoded into WordFeedbackResponse.
     */
    @POST("user/private/feedback-options")
    Observable<ResponseWrapper<WordFeedbackResponse>> getWordFeedbackOptions();

    /**
     * Sends three String form fields: word, options and idea. options is a single String, so
     * several choices must be joined into one value by the caller. Any null argument is left out
     * of the form.
     */
    @FormUrlEncoded
    @POST("user/private/word-feedback")
    Observable<ResponseWrapper<WordFeedbackSubmitBean>> submitWordFeedback(@Field("word") String word, @Field("options") String options, @Field("idea") String idea);


    /**
     * The ids go in a TodayWordsRequest body, not form fields. The reply is a list of WordBean,
     * the same element type getHistoryWordsByDate returns.
     */
    @POST("user/get-words-by-ids-simple")
    Observable<ResponseWrapper<List<WordBean>>> getWordsByIdsSimple(@Body TodayWordsRequest request);

    /**
     * 重置没有复通过的词
     *
     * @param request
     * @return
     */
    @POST("user/reset-word")
    Observable<ResponseWrapper<String>> resetWord(@Body ResetWordsRequest request);

    /**
     * Returns TransactionRecordBean items, a different type from the coin transaction lists, which
     * return CoinTransactionRecordBean.
     */
    @POST("user/transaction-list")
    Observable<ResponseWrapper<List<TransactionRecordBean>>> getTransactionList();

    /**
     * Sends the int userId as a form field and decodes the reply into CollegeActivityState.
     */
    @FormUrlEncoded
    @POST("info/in-college-activity")
    Observable<ResponseWrapper<CollegeActivityState>> getInCollegeActivityState(@Field("userId") int userId);

    /**
     * Sends the MoveWordRequest as a JSON-style body through the converter and reads a
     * MoveWordBean payload.
     */
    @POST("user/move-a-word")
    Observable<ResponseWrapper<MoveWordBean>> moveWord(@Body MoveWordRequest request);

    /**
     * The payload is a boxed Integer. Unboxing it without a null check throws NullPointerException
     * when the wrapper holds no data.
     */
    @POST("user/private/make-up-punch-card")
    Observable<ResponseWrapper<Integer>> makeUpPunchCard(@Body PatchRequest request);

    /**
     * Empty POST decoded into TodayWordIdsResponse.
     */
    @POST("user/today-cache")
    Observable<ResponseWrapper<TodayWordIdsResponse>> getTodayCache();

    @GET("https://wechat.wordapp.example/words/{word_name}.json")
    @Headers("replaceHost:true")
    Observable<ResponseWrapper<WordDetail>> getWechatWordDetail(@Path("word_name") String word);

    @GET("https://static.wordapp.example/kls_v1/{word_name}")
    @Headers("replaceHost:true")
    Observable<ResponseWrapper<CollinsWordDetailRoot>> getCollinsWordDetail(@Path("word_name") String word_name);

    @Streaming
    @GET
    Observable<ResponseBody> downloadUrl(@Url String url);

}
