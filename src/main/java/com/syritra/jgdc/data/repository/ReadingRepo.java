package com.syritra.jgdc.data.repository;

import android.text.TextUtils;

import com.syritra.jgdc.data.bean.ReadAllCount;
import com.syritra.jgdc.data.bean.reading.GiftListResponse;
import com.syritra.jgdc.data.bean.reading.LessonBean;
import com.syritra.jgdc.data.bean.reading.PlanBean;
import com.syritra.jgdc.data.bean.reading.ReadingAchievementCardBean;
import com.syritra.jgdc.data.bean.reading.ReadingAddressBean;
import com.syritra.jgdc.data.bean.reading.ReadingSubscriptionBean;
import com.syritra.jgdc.data.bean.reading.SubscriptionGiftInfoBean;
import com.syritra.jgdc.data.http.request.reading.ReadingSubmitRequest;
import com.syritra.jgdc.data.http.response.reading.LessonContentResponse;
import com.syritra.jgdc.data.http.response.reading.LessonResponse;
import com.syritra.jgdc.data.http.response.reading.PlanResponse;
import com.syritra.jgdc.data.http.response.reading.TagResponse;

import e.d.a.http.ResultCallback;
import e.e.a.b.ba;
import vocabulary.LearningManager;
import app.network.api2.UrlApiManager;
import app.data.api.ReadingApi;
import app.repository.ReadingAddressCacheCallback;
import app.repository.ReadingAddressSaveCallback;
import app.reading.lesson.ReadingSubscriptionUtil;

import h.b.L;
import h.b.f.g_2;

import java.util.List;

/**
 * Repository for reading lessons, plans and subscription. Besides passing results to callbacks,
 * several loads copy server state into the "userInfo" store under fixed keys, so other code can
 * read it without a request.
 */
public class ReadingRepo extends BaseRepo {

    /**
     * Page size for every paged lesson request. Pages are numbered from 1, since the first-page
     * home load passes 1.
     */
    public static final int pageSize = 10;
    public final ba sp;
    public final ReadingApi mService;

    public ReadingRepo() {
        // This is the same store name clearCache uses, so clearCache wipes what this instance
        // writes.
        sp = ba.getInstance("userInfo");
        mService = UrlApiManager.getInstance().getReadingApi();
    }

    /**
     * Needs no instance. Every key the load methods below write is removed here, so a key added
     * there belongs here too.
     */
    public static void clearCache() {
        ba sp = ba.getInstance("userInfo");
        sp.remove("readingAddress");
        sp.remove("readingDaysType21");
        sp.remove("readingDaysTotal");
        sp.remove("readingDaysCurrent");
        sp.remove("readingSubscriptionId");
        sp.remove("todayCalendar");
        sp.remove("readingConventionCount");
        sp.remove("readingSubscriptionType");
        sp.remove("readingType21SubscribedEver");
        sp.remove("isSubscriptionActivated");
    }

    @Deprecated
    public void loadLessonResponse(ResultCallback<LessonResponse> callback) {
        addDisposable(mService.getAllPayLessons().z(unwrapResponse()).a(applySchedulers()), callback);
    }

    public void loadFreeLessons(ResultCallback<List<LessonBean>> callback) {
        addDisposable(mService.getAllFreeLessons()
                .z(unwrapResponse())
                .z(LessonResponse::getFreeListWithBanner)
                .a(applySchedulers()), callback);
    }

    @Deprecated
    public void loadHomeList(ResultCallback<List<LessonBean>> callback) {

        // Loads the subscription first, then builds the home list from the free list, all paid
        // lessons and new-user info. The gift address is fetched as a separate request with its
        // own disposable; its result reaches that callback, not this chain.
        addDisposable(mService.getSubscription().z(unwrapResponse())
                .o(bean -> {
                    // Activation is derived from the id alone: any id above 0 counts as activated.
                    sp.put("readingSubscriptionType", bean.getType());
                    sp.put("isSubscriptionActivated", bean.getId() > 0);
                    sp.put("readingSubscriptionId", bean.getId());
                })
                .o(readingSubscriptionBean ->
                        loadGiftAddress(readingSubscriptionBean.getId(), new ReadingAddressCacheCallback(this)))
                .a((g_2<Throwable>) throwable -> {
                    // Written when the subscription request fails: type 0, not activated, id -1.
                    // loadSubscription writes the same values.
                    sp.put("readingSubscriptionType", 0);
                    sp.put("isSubscriptionActivated", false);
                    sp.put("readingSubscriptionId", -1);
                })
                //订阅信息的错误不影响后续接口
                .Pa(new ReadingSubscriptionBean())
                .t(bean -> {

                    L<LessonResponse> freeLessonResponseO = mService.getAllFreeLessons().z(unwrapResponse());

                    L<LessonResponse> lessonResponseO = mService.getAllPayLessons()
                            .z(unwrapResponse());

                    L<LessonResponse> isNewUserO = mService.isNewUser().z(unwrapResponse())
                            .o(response -> {
                                // The isNewUser result may be null. The static rule overrides then
                                // keep their previous values.
                                if (response == null) {
                                    return;
                                }
                                // These are static fields, so the last home load to finish sets
                                // them for every reader.
                                ReadingSubscriptionUtil.giftRuleOverride = response.getGiftRule();
                                ReadingSubscriptionUtil.subscriptionIdLimit = response.getCutoffSubscribeId();
                            })
                            .Pa(new LessonResponse());

                    // The third result supplies only the banner text. The subscription flag comes
                    // from the earlier subscription bean, not from these three.
                    return L.a(freeLessonResponseO, lessonResponseO, isNewUserO,
                            (freeLessonResponse, lessonResponse, bannerResponse) -> new LessonResponse()
                                    .setSubscribed(bean.isSubscriptionAvailable())
                                    .setFreeList(freeLessonResponse.getFreeListWithoutBanner())
                                    .setPayLessonList(lessonResponse.getPayLessonList())
                                    .setPayLessonCount(lessonResponse.getPayLessonCount())
                                    .setBannerText(bannerResponse.getBannerText()));
                })
                .z(LessonResponse::getHomeListData)
                .a(applySchedulers()), callback);
    }

    /**
     * Same flow as loadHomeList, but only the first page of paid lessons is fetched, and the total
     * count is carried with the list.
     */
    public void loadHomeListFirstPage(ResultCallback<List<LessonBean>> callback) {

        addDisposable(mService.getSubscription().z(unwrapResponse())
                .o(bean -> {
                    sp.put("readingSubscriptionType", bean.getType());
                    sp.put("isSubscriptionActivated", bean.getId() > 0);
                    sp.put("readingSubscriptionId", bean.getId());
                })
                .o(readingSubscriptionBean ->
                        loadGiftAddress(readingSubscriptionBean.getId(), new ReadingAddressSaveCallback(this)))
                .a((g_2<Throwable>) throwable -> {
                    sp.put("readingSubscriptionType", 0);
                    sp.put("isSubscriptionActivated", false);
                    sp.put("readingSubscriptionId", -1);
                })
                //订阅信息的错误不影响后续接口
                .Pa(new ReadingSubscriptionBean())
                .t(bean -> {

                    L<LessonResponse> freeLessonResponseO = mService.getAllFreeLessons().z(unwrapResponse());

                    // Page 1, 10 lessons.
                    L<LessonResponse> lessonResponseO = mService.getPayLessons(1, pageSize)
                            .z(unwrapResponse());

                    L<LessonResponse> isNewUserO = mService.isNewUser().z(unwrapResponse())
                            .o(response -> {
                                if (response == null) {
                                    return;
                                }
                                ReadingSubscriptionUtil.giftRuleOverride = response.getGiftRule();
                                ReadingSubscriptionUtil.subscriptionIdLimit = response.getCutoffSubscribeId();
                            })
                            .Pa(new LessonResponse());

                    return L.a(freeLessonResponseO, lessonResponseO, isNewUserO,
                            (freeLessonResponse, lessonResponse, bannerResponse) -> new LessonResponse()
                                    .setSubscribed(bean.isSubscriptionAvailable())
                                    .setFreeList(freeLessonResponse.getFreeListWithoutBanner())
                                    .setList(lessonResponse.getList())
                                    .setTotalCount(lessonResponse.getTotalCount())
                                    .setPayLessonCount(lessonResponse.getPayLessonCount())
                                    .setBannerText(bannerResponse.getBannerText()));
                })
                .z(LessonResponse::getHomeListDataFirstPage)
                .a(applySchedulers()), callback);
    }

    public void loadTags(ResultCallback<TagResponse> callback) {
        addDisposable(mService.getLabels()
                .z(unwrapResponse())
                .a(applySchedulers()), callback);
    }

    public void loadReadAllCount(ResultCallback<ReadAllCount> callback) {
        addDisposable(mService.getAllLessonCount()
                .z(unwrapResponse())
                .a(applySchedulers()), callback);
    }

    /**
     * Counts checked-in plans overall, of subscribe type 1, and for the stored subscription id,
     * then stores the three counts.
     */
    public void loadPlansAndCountSubscriptions(ResultCallback<PlanResponse> callback) {
        addDisposable(mService.getPlanList()
                .z(unwrapResponse())
                .o(response -> {
                    // Set by an earlier subscription load. After a failed one it is -1, so only
                    // plans with subscribeId -1 count as current.
                    int subscriptionId = sp.getInt("readingSubscriptionId");

                    int countType21 = 0;
                    int countTotal = 0;
                    int countCurrent = 0;

                    for (List<PlanBean> planList : response.getPlans()) {
                        for (PlanBean plan : planList) {
                            // Statuses 1 and 2 both count as checked in. Any other status is
                            // skipped by all counters.
                            boolean planIsCheckedIn = plan.getStatus() == 1 || plan.getStatus() == 2;
                            if (planIsCheckedIn) {

                                countTotal++;

                                if (plan.getSubscribeType() == 1) {
                                    // This flag is only ever set to true here. Only clearCache
                                    // removes it.
                                    sp.put("readingType21SubscribedEver", true);
                                    countType21++;
                                }

                                if (plan.getSubscribeId() == subscriptionId) {
                                    countCurrent++;
                                }

                            }
                        }
                    }

                    // The counts replace the stored values on each run. Example: plans (status,
                    // type, subscribeId) (1,1,5), (2,0,7), (0,1,5) with current id 5 give total 2,
                    // type21 1, current 1.
                    sp.put("readingDaysType21", countType21);
                    sp.put("readingDaysTotal", countTotal);
                    sp.put("readingDaysCurrent", countCurrent);

                    // Runs after the counts are written.
                    LearningManager.getInstance().setPlanResponse(response);
                })
                .a(applySchedulers()), callback);
    }

    /**
     * Like loadPlansAndCountSubscriptions, but it reads getNewPlanList and makes no
     * current-subscription count. readingDaysCurrent keeps whatever was stored before.
     */
    public void loadPlanCounts(ResultCallback<PlanResponse> callback) {
        addDisposable(mService.getNewPlanList()
                .z(unwrapResponse())
                .o(response -> {

                    int countType21 = 0;
                    int countTotal = 0;

                    for (List<PlanBean> planList : response.getPlans()) {
                        for (PlanBean plan : planList) {
                            boolean planIsCheckedIn = plan.getStatus() == 1 || plan.getStatus() == 2;
                            if (planIsCheckedIn) {

                                countTotal++;

                                if (plan.getSubscribeType() == 1) {
                                    sp.put("readingType21SubscribedEver", true);
                                    countType21++;
                                }

                            }
                        }
                    }

                    sp.put("readingDaysType21", countType21);
                    sp.put("readingDaysTotal", countTotal);

                    LearningManager.getInstance().setPlanResponse(response);
                })
                .a(applySchedulers()), callback);
    }

    public void loadRecommendedLessons(ResultCallback<LessonResponse> callback) {
        addDisposable(mService.getRecentLessons()
                .z(unwrapResponse())
                .a(applySchedulers()), callback);
    }

    public void loadSubscription(ResultCallback<ReadingSubscriptionBean> callback) {
        addDisposable(mService.getSubscription()
                .z(unwrapResponse())
                .o(bean -> {
                    sp.put("readingSubscriptionType", bean.getType());
                    sp.put("isSubscriptionActivated", bean.getId() > 0);
                    sp.put("readingSubscriptionId", bean.getId());
                })
                .a((g_2<Throwable>) throwable -> {
                    // Same fallback values as the home loads.
                    sp.put("readingSubscriptionType", 0);
                    sp.put("isSubscriptionActivated", false);
                    sp.put("readingSubscriptionId", -1);
                }).a(applySchedulers()), callback);
    }

    public void loadGiftInfo(ResultCallback<SubscriptionGiftInfoBean> callback) {
        addDisposable(mService.getSendGiftSubscribe()
                .z(unwrapResponse())
                .a(applySchedulers()), callback);
    }

    public void loadLessonList(ResultCallback<LessonResponse> callback) {
        addDisposable(mService.getAllNoLockedLessons()
                .z(unwrapResponse())
                .a(applySchedulers()), callback);
    }

    /**
     * page starts at 1 and is passed both to the request and to the per-page shaping.
     */
    public void loadRadioListByPage(int page, ResultCallback<List<LessonBean>> callback) {
        addDisposable(mService.getPayLessons(page, pageSize)
                .z(unwrapResponse())
                .z(lessonResponse -> lessonResponse.getRadioListByPage(page))
                .a(applySchedulers()), callback);
    }

    public void loadLessonContent(String lessonId, ResultCallback<LessonContentResponse> callback) {
        addDisposable(mService.getLessonEvaluate(lessonId)
                .z(unwrapResponse())
                .a(applySchedulers()), callback);
    }

    public void loadLessonUrl(String lessonId, ResultCallback<String> callback) {
        addDisposable(mService.getLessonDetail(lessonId)
                .z(unwrapResponse())
                .a(applySchedulers()), callback);
    }

    @Deprecated
    public void loadFilterData(String labelId, boolean showFree, boolean showPay,
                               ResultCallback<List<LessonBean>> callback) {
        addDisposable(mService.getLessonsByLabelIdsLegacy(labelId)
                .z(unwrapResponse())
                .z(response -> response.getFilterData(showFree, showPay))
                .a(applySchedulers()), callback);
    }

    public void loadGiftList(ResultCallback<GiftListResponse> callback) {
        addDisposable(mService.getSendGiftInformations()
                .z(unwrapResponse())
                .a(applySchedulers()), callback);
    }

    public void loadListByPage(int page, ResultCallback<List<LessonBean>> callback) {
        addDisposable(mService.getPayLessons(page, pageSize)
                .z(unwrapResponse())
                .z(LessonResponse::getListDataByPage)
                .a(applySchedulers()), callback);
    }

    public void loadFilteredRadioList(int page, String labelId, ResultCallback<List<LessonBean>> callback) {
        // The subscribe flag is always sent as 0 here.
        addDisposable(mService.getLessonsByLabelIds(page, pageSize, labelId, 0)
                .z(unwrapResponse())
                .z(lessonResponse -> lessonResponse.getRadioListByPage(page))
                .a(applySchedulers()), callback);
    }

    public void loadFilteredList(int page, String labelId, boolean isSubscribe,
                                 ResultCallback<List<LessonBean>> callback) {
        // isSubscribe is sent as 1 or 0.
        addDisposable(mService.getLessonsByLabelIds(page, pageSize, labelId, isSubscribe ? 1 :0)
                .z(unwrapResponse())
                .z(lessonResponse -> {
                    // Page 1 gets the first-page shaping; later pages use the plain per-page list.
                    if (page == 1) {
                        return lessonResponse.getFilterListDataFirstPage();
                    }
                    return lessonResponse.getListDataByPage();
                })
                .a(applySchedulers()), callback);
    }

    public void loadAchievementCard(int type, ResultCallback<ReadingAchievementCardBean> callback) {
        addDisposable(mService.getAchievementCardData(type)
                .z(unwrapResponse())
                .a(applySchedulers()), callback);
    }

    public void loadGiftAddress(int id, ResultCallback<ReadingAddressBean> callback) {
        addDisposable(mService.getAddressBySubscribeId(id)
                .z(unwrapResponse())
                .o(response -> {
                    // The address is cached only when present and non-empty. Otherwise the key is
                    // removed, so an address from an earlier subscription id is not left behind.
                    if (response != null && response.getGiftInformation() != null &&
                            !TextUtils.isEmpty(response.getGiftInformation().getAddress())) {
                        sp.put("readingAddress", response.getGiftInformation().getAddress());
                    } else {
                        sp.remove("readingAddress");
                    }
                }).a(applySchedulers()), callback);
    }

    public void submitReading(ReadingSubmitRequest request, ResultCallback<String> callback) {
        addDisposable(mService.submitLearnAnswer(request.getLessonId(), request.getRightCount(),
                request.getWrongCount(), request.getQuizRecordList())
                .z(unwrapResponse())
                .a(applySchedulers()), callback);
    }

    public void saveAddress(int type, String username, String phone,
                            String address, int giftType, ResultCallback<String> callback) {
        // Caches the address argument as it was sent, not a value read back from the response.
        addDisposable(mService.addGiftInformation(type, username, phone, address, giftType)
                //成功才保存
                .o(response -> sp.put("readingAddress", address))
                .z(unwrapResponse())
                .a(applySchedulers()), callback);
    }
}
