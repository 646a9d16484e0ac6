/*
 * Declares the reading endpoints for lessons, labels, study answers, subscription plans and gift
 * delivery details as a Retrofit service. Each method returns an RxJava Single of a
 * ResponseWrapper<T>, which emits one value or one error for each request. ResponseDataUnwrapper
 * in this package works on that same ResponseWrapper type and turns it into its data or an
 * exception.
 */
package app.data.api;

import com.mitavia.baselibrary.bean.ResponseWrapper;
import com.syritra.jgdc.data.bean.ReadAllCount;
import com.syritra.jgdc.data.bean.reading.GiftListResponse;
import com.syritra.jgdc.data.bean.reading.ReadingAchievementCardBean;
import com.syritra.jgdc.data.bean.reading.ReadingAddressBean;
import com.syritra.jgdc.data.bean.reading.ReadingSubscriptionBean;
import com.syritra.jgdc.data.bean.reading.SubscriptionGiftInfoBean;
import com.syritra.jgdc.data.http.response.reading.LessonContentResponse;
import com.syritra.jgdc.data.http.response.reading.LessonFilterResponse;
import com.syritra.jgdc.data.http.response.reading.LessonResponse;
import com.syritra.jgdc.data.http.response.reading.PlanResponse;
import com.syritra.jgdc.data.http.response.reading.TagResponse;

import io.reactivex.Single;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ReadingApi {

    @GET("reading/lesson/getRecentLesson")
    Single<ResponseWrapper<LessonResponse>> getRecentLessons();

    @GET("reading/lesson/getAllNoLockedLesson")
    Single<ResponseWrapper<LessonResponse>> getAllNoLockedLessons();

    @GET("reading/lesson/getAllFreeLesson")
    Single<ResponseWrapper<LessonResponse>> getAllFreeLessons();

    /**
     * Pages paid lessons by pageNo and pageSize, while getAllPayLessons fetches them in one call
     * with no paging.
     */
    @GET("reading/lesson/getPayLesson")
    Single<ResponseWrapper<LessonResponse>> getPayLessons(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    @GET("reading/lesson/getAllPayLesson")
    Single<ResponseWrapper<LessonResponse>> getAllPayLessons();

    /**
     * The paged v2 form of the label filter: labelIdStr carries every selected label in one
     * string, and isPay is an int flag.
     */
    @GET("reading/lesson/getByLabelIdList/v2")
    Single<ResponseWrapper<LessonResponse>> getLessonsByLabelIds(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize,
                                                            @Query("labelIdStr") String labelIdStr, @Query("isPay") int isPay);

    /**
     * The older label filter, with no paging and a different response type. Prefer
     * getLessonsByLabelIds.
     */
    @Deprecated
    @GET("reading/lesson/getByLabelIdList")
    Single<ResponseWrapper<LessonFilterResponse>> getLessonsByLabelIdsLegacy(@Query("labelIdStr") String labelIdStr);

    @GET("reading/label/getList")
    Single<ResponseWrapper<TagResponse>> getLabels();

    /**
     * Returns the lesson detail as a raw String payload rather than a typed bean.
     */
    @GET("reading/lesson/getLessonDetail")
    Single<ResponseWrapper<String>> getLessonDetail(@Query("lessonId") String lessonId);

    @GET("reading/lessonEvaluate/getLessonEvaluate")
    Single<ResponseWrapper<LessonContentResponse>> getLessonEvaluate(@Query("lessonId") String lessonId);

    /**
     * Annotation order does not matter to Retrofit. quizRecordList must already be serialized into
     * one string before the call.
     */
    @POST("reading/learn/answer")
    @FormUrlEncoded
    Single<ResponseWrapper<String>> submitLearnAnswer(@Field("lessonId") String lessonId, @Field("rightCount") int rightCount,
                                                 @Field("wrongCount") int wrongCount, @Field("quizRecordList") String quizRecordList);

    @GET("reading/achievementCard/getData")
    Single<ResponseWrapper<ReadingAchievementCardBean>> getAchievementCardData(@Query("subscribeId") int subscribeId);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, so any path segment
     * in the base URL is dropped. The other paths here are relative. It is also a POST that sends
     * no parameters.
     */
    @POST("/reading/lesson/getAllCount")
    Single<ResponseWrapper<ReadAllCount>> getAllLessonCount();

    @GET("reading/subscribe/getPlanList")
    Single<ResponseWrapper<PlanResponse>> getPlanList();

    @GET("reading/subscribe/getNewPlanList")
    Single<ResponseWrapper<PlanResponse>> getNewPlanList();

    @GET("reading/userInfo/isNewUser")
    Single<ResponseWrapper<LessonResponse>> isNewUser();

    @GET("reading/subscribe/getSendGiftSubscribe")
    Single<ResponseWrapper<SubscriptionGiftInfoBean>> getSendGiftSubscribe();

    @GET("reading/subscribe/getSubscribe")
    Single<ResponseWrapper<ReadingSubscriptionBean>> getSubscription();

    @GET("reading/sendGiftInformation/getSendGiftInformations")
    Single<ResponseWrapper<GiftListResponse>> getSendGiftInformations();

    /**
     * Returns the ReadingAddressBean type that the two address callbacks in this package consume.
     */
    @GET("reading/sendGiftInformation/getBySubscribeId")
    Single<ResponseWrapper<ReadingAddressBean>> getAddressBySubscribeId(@Query("subscribeId") int subscribeId);

    /**
     * Posts the recipient details for one subscription as form fields, with giftType as an int.
     */
    @POST("reading/sendGiftInformation/addInformation")
    @FormUrlEncoded
    Single<ResponseWrapper<String>> addGiftInformation(@Field("subscribeId") int subscribeId, @Field("nickName") String nickName,
                                                  @Field("phone") String phone, @Field("address") String address, @Field("giftType") int giftType);
}
