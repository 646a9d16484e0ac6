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

import h.b.L;

import m.c.c_2;
import m.c.e_2;
import m.c.f_2;
import m.c.o;
import m.c.t;

/**
 * Every call wraps its payload in ResponseWrapper. ResponseDataUnwrapper is the shown way to
 * extract it.
 */
public interface ReadingApi {

    @f_2("reading/lesson/getRecentLesson")
    L<ResponseWrapper<LessonResponse>> getRecentLessons();

    @f_2("reading/lesson/getAllNoLockedLesson")
    L<ResponseWrapper<LessonResponse>> getAllNoLockedLessons();

    @f_2("reading/lesson/getAllFreeLesson")
    L<ResponseWrapper<LessonResponse>> getAllFreeLessons();

    /**
     * Paged by pageNo and pageSize. getAllPayLessons returns the same type without paging.
     */
    @f_2("reading/lesson/getPayLesson")
    L<ResponseWrapper<LessonResponse>> getPayLessons(@t("pageNo") int pageNo, @t("pageSize") int pageSize);

    @f_2("reading/lesson/getAllPayLesson")
    L<ResponseWrapper<LessonResponse>> getAllPayLessons();

    /**
     * labelIdStr carries all selected label ids in one String. isPay is an int flag, not a
     * boolean.
     */
    @f_2("reading/lesson/getByLabelIdList/v2")
    L<ResponseWrapper<LessonResponse>> getLessonsByLabelIds(@t("pageNo") int pageNo, @t("pageSize") int pageSize,
                                                            @t("labelIdStr") String labelIdStr, @t("isPay") int isPay);

    /**
     * Older variant with no paging and no isPay. It answers with LessonFilterResponse instead of
     * LessonResponse.
     */
    @Deprecated
    @f_2("reading/lesson/getByLabelIdList")
    L<ResponseWrapper<LessonFilterResponse>> getLessonsByLabelIdsLegacy(@t("labelIdStr") String labelIdStr);

    @f_2("reading/label/getList")
    L<ResponseWrapper<TagResponse>> getLabels();

    /**
     * The detail arrives as a raw String inside the wrapper, not as a bean.
     */
    @f_2("reading/lesson/getLessonDetail")
    L<ResponseWrapper<String>> getLessonDetail(@t("lessonId") String lessonId);

    @f_2("reading/lessonEvaluate/getLessonEvaluate")
    L<ResponseWrapper<LessonContentResponse>> getLessonEvaluate(@t("lessonId") String lessonId);

    /**
     * quizRecordList is sent as one String, alongside the right and wrong counts.
     */
    @o("reading/learn/answer")
    @e_2
    L<ResponseWrapper<String>> submitLearnAnswer(@c_2("lessonId") String lessonId, @c_2("rightCount") int rightCount,
                                                 @c_2("wrongCount") int wrongCount, @c_2("quizRecordList") String quizRecordList);

    @f_2("reading/achievementCard/getData")
    L<ResponseWrapper<ReadingAchievementCardBean>> getAchievementCardData(@t("subscribeId") int subscribeId);

    @o("/reading/lesson/getAllCount")
    L<ResponseWrapper<ReadAllCount>> getAllLessonCount();

    @f_2("reading/subscribe/getPlanList")
    L<ResponseWrapper<PlanResponse>> getPlanList();

    @f_2("reading/subscribe/getNewPlanList")
    L<ResponseWrapper<PlanResponse>> getNewPlanList();

    @f_2("reading/userInfo/isNewUser")
    L<ResponseWrapper<LessonResponse>> isNewUser();

    @f_2("reading/subscribe/getSendGiftSubscribe")
    L<ResponseWrapper<SubscriptionGiftInfoBean>> getSendGiftSubscribe();

    @f_2("reading/subscribe/getSubscribe")
    L<ResponseWrapper<ReadingSubscriptionBean>> getSubscription();

    @f_2("reading/sendGiftInformation/getSendGiftInformations")
    L<ResponseWrapper<GiftListResponse>> getSendGiftInformations();

    @f_2("reading/sendGiftInformation/getBySubscribeId")
    L<ResponseWrapper<ReadingAddressBean>> getAddressBySubscribeId(@t("subscribeId") int subscribeId);

    /**
     * subscribeId and giftType are ints, and the reply is a bare String.
     */
    @o("reading/sendGiftInformation/addInformation")
    @e_2
    L<ResponseWrapper<String>> addGiftInformation(@c_2("subscribeId") int subscribeId, @c_2("nickName") String nickName,
                                                  @c_2("phone") String phone, @c_2("address") String address, @c_2("giftType") int giftType);
}
