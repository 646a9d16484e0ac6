/*
 * Fetches reading-tab data from the ReadingApi service as RxJava Singles and keeps a small cache
 * of subscription, plan-count and gift-address state in the "userInfo" SPUtils store. Each load
 * method builds a chain from one or more service calls and maps it through unwrapResponse. Some
 * chains then record results in sp through doOnSuccess or doOnError, and every chain goes through
 * applySchedulers before it is handed with the caller's callback to addDisposable. Methods depend
 * on each other through that store: loadPlansAndCountSubscriptions reads the readingSubscriptionId
 * written by the subscription loaders, and both home-list loaders start loadGiftAddress as a side
 * request. The paged list loaders are wrapped by LessonPageCallback, which turns a lesson list
 * into a PageDataBean for the tab's Callback.
 */
package com.syritra.jgdc.data.repository;

import android.text.TextUtils;

import com.syritra.jgdc.data.bean.PageDataBean;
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

import base.common.library.http.exception.ApiException;
import e.d.a.http.ResultCallback;
import e.d.a.http.SimpleCallback;
import com.blankj.utilcode.util.SPUtils;
import vocabulary.LearningManager;
import app.network.api2.UrlApiManager;
import app.data.api.ReadingApi;
import app.repository.ReadingAddressCacheCallback;
import app.repository.ReadingAddressSaveCallback;
import app.reading.lesson.ReadingSubscriptionUtil;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class ReadingRepo extends BaseRepo {

    /**
     * Page size sent with every paged request and also the threshold LessonPageCallback uses to
     * spot the last page, so the two stay in step through this one constant.
     */
    public static final int pageSize = 10;
    /**
     * Store named "userInfo"; clearCache opens the same name, so the keys written through this
     * field are the ones it removes.
     */
    public final SPUtils sp;
    public final ReadingApi mService;

    public ReadingRepo() {
        sp = SPUtils.getInstance("userInfo");
        mService = UrlApiManager.getInstance().getReadingApi();
    }

    /**
     * Static accessor that returns the repo's own store, the same instance its load methods write
     * to.
     */
    public static SPUtils getUserInfo(ReadingRepo repo) {
        return repo.sp;
    }

    /**
     * Removes every key this class writes, plus todayCalendar and readingConventionCount, which it
     * never writes. Being static, it needs no repo instance.
     */
    public static void clearCache() {
        SPUtils sp = SPUtils.getInstance("userInfo");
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
        // Hands the whole getAllPayLessons answer on as a LessonResponse, without the home-list
        // shaping that loadHomeList applies to the same request.
        addDisposable(mService.getAllPayLessons().map(unwrapResponse()).compose(applySchedulers()), callback);
    }

    public void loadFreeLessons(ResultCallback<List<LessonBean>> callback) {
        // Free lessons shaped by getFreeListWithBanner. The home loaders use
        // getFreeListWithoutBanner instead and take their banner text from the isNewUser answer.
        addDisposable(mService.getAllFreeLessons()
                .map(unwrapResponse())
                .map(LessonResponse::getFreeListWithBanner)
                .compose(applySchedulers()), callback);
    }

    @Deprecated
    public void loadHomeList(ResultCallback<List<LessonBean>> callback) {

        // The subscription is fetched first because its bean decides setSubscribed in the zip
        // below; the three lesson requests only start inside flatMap once it has settled. On
        // success it also fires loadGiftAddress as a separate request whose result goes to
        // ReadingAddressCacheCallback.
        addDisposable(mService.getSubscription().map(unwrapResponse())
                .doOnSuccess(bean -> {
                    // A positive id marks the subscription activated, so an id of 0 or below is
                    // cached as not activated.
                    sp.put("readingSubscriptionType", bean.getType());
                    sp.put("isSubscriptionActivated", bean.getId() > 0);
                    sp.put("readingSubscriptionId", bean.getId());
                })
                .doOnSuccess(readingSubscriptionBean ->
                        loadGiftAddress(readingSubscriptionBean.getId(), new ReadingAddressCacheCallback(this)))
                .doOnError((Consumer<Throwable>) throwable -> {
                    // Fallback values are written before onErrorReturnItem swallows the error;
                    // placed after it, this doOnError would never run. The -1 id is what
                    // loadPlansAndCountSubscriptions later compares plan ids against.
                    sp.put("readingSubscriptionType", 0);
                    sp.put("isSubscriptionActivated", false);
                    sp.put("readingSubscriptionId", -1);
                })
                //订阅信息的错误不影响后续接口
                .onErrorReturnItem(new ReadingSubscriptionBean())
                .flatMap(bean -> {

                    // The free and paid requests have no error handler, so if either fails the zip
                    // fails and the callback gets that error.
                    Single<LessonResponse> freeLessonResponseO = mService.getAllFreeLessons().map(unwrapResponse());

                    Single<LessonResponse> lessonResponseO = mService.getAllPayLessons()
                            .map(unwrapResponse());

                    // The isNewUser answer supplies the banner text and the gift-rule statics. Its
                    // errors are replaced by an empty LessonResponse, so they never fail the zip.
                    Single<LessonResponse> isNewUserO = mService.isNewUser().map(unwrapResponse())
                            .doOnSuccess(response -> {
                                // A null answer skips the static update and leaves the previous
                                // values in place.
                                if (response == null) {
                                    return;
                                }
                                // Global statics overwritten by every successful home-list load
                                // from either loader, so the most recent load decides them.
                                ReadingSubscriptionUtil.giftRuleOverride = response.getGiftRule();
                                ReadingSubscriptionUtil.subscriptionIdLimit = response.getCutoffSubscribeId();
                            })
                            .onErrorReturnItem(new LessonResponse());

                    // zip waits for all three answers and merges them into one fresh
                    // LessonResponse. The subscribed flag comes from the outer bean, which is an
                    // empty ReadingSubscriptionBean when the subscription call failed.
                    return Single.zip(freeLessonResponseO, lessonResponseO, isNewUserO,
                            (freeLessonResponse, lessonResponse, bannerResponse) -> new LessonResponse()
                                    .setSubscribed(bean.isSubscriptionAvailable())
                                    .setFreeList(freeLessonResponse.getFreeListWithoutBanner())
                                    .setPayLessonList(lessonResponse.getPayLessonList())
                                    .setPayLessonCount(lessonResponse.getPayLessonCount())
                                    .setBannerText(bannerResponse.getBannerText()));
                })
                .map(LessonResponse::getHomeListData)
                .compose(applySchedulers()), callback);
    }

    /**
     * Same flow as loadHomeList, except that only the first pageSize paid lessons are fetched
     * together with their totalCount, and the gift address goes to ReadingAddressSaveCallback.
     * Later pages come from loadListByPage.
     */
    public void loadHomeListFirstPage(ResultCallback<List<LessonBean>> callback) {

        addDisposable(mService.getSubscription().map(unwrapResponse())
                .doOnSuccess(bean -> {
                    sp.put("readingSubscriptionType", bean.getType());
                    sp.put("isSubscriptionActivated", bean.getId() > 0);
                    sp.put("readingSubscriptionId", bean.getId());
                })
                .doOnSuccess(readingSubscriptionBean ->
                        loadGiftAddress(readingSubscriptionBean.getId(), new ReadingAddressSaveCallback(this)))
                .doOnError((Consumer<Throwable>) throwable -> {
                    // Same fallback values as loadHomeList, written before the error is replaced
                    // by an empty bean.
                    sp.put("readingSubscriptionType", 0);
                    sp.put("isSubscriptionActivated", false);
                    sp.put("readingSubscriptionId", -1);
                })
                //订阅信息的错误不影响后续接口
                .onErrorReturnItem(new ReadingSubscriptionBean())
                .flatMap(bean -> {

                    Single<LessonResponse> freeLessonResponseO = mService.getAllFreeLessons().map(unwrapResponse());

                    // Page 1 with pageSize rows; setList and setTotalCount carry this page and its
                    // total into the merged answer, in place of the full paid list used by
                    // loadHomeList.
                    Single<LessonResponse> lessonResponseO = mService.getPayLessons(1, pageSize)
                            .map(unwrapResponse());

                    // As in loadHomeList, a failure here is replaced by an empty answer so the
                    // first page still loads.
                    Single<LessonResponse> isNewUserO = mService.isNewUser().map(unwrapResponse())
                            .doOnSuccess(response -> {
                                if (response == null) {
                                    return;
                                }
                                ReadingSubscriptionUtil.giftRuleOverride = response.getGiftRule();
                                ReadingSubscriptionUtil.subscriptionIdLimit = response.getCutoffSubscribeId();
                            })
                            .onErrorReturnItem(new LessonResponse());

                    return Single.zip(freeLessonResponseO, lessonResponseO, isNewUserO,
                            (freeLessonResponse, lessonResponse, bannerResponse) -> new LessonResponse()
                                    .setSubscribed(bean.isSubscriptionAvailable())
                                    .setFreeList(freeLessonResponse.getFreeListWithoutBanner())
                                    .setList(lessonResponse.getList())
                                    .setTotalCount(lessonResponse.getTotalCount())
                                    .setPayLessonCount(lessonResponse.getPayLessonCount())
                                    .setBannerText(bannerResponse.getBannerText()));
                })
                .map(LessonResponse::getHomeListDataFirstPage)
                .compose(applySchedulers()), callback);
    }

    public void loadTags(ResultCallback<TagResponse> callback) {
        addDisposable(mService.getLabels()
                .map(unwrapResponse())
                .compose(applySchedulers()), callback);
    }

    public void loadReadAllCount(ResultCallback<ReadAllCount> callback) {
        addDisposable(mService.getAllLessonCount()
                .map(unwrapResponse())
                .compose(applySchedulers()), callback);
    }

    /**
     * Fetches the plan list and counts plan days into sp before the callback sees the response;
     * the response is then handed to LearningManager.
     */
    public void loadPlansAndCountSubscriptions(ResultCallback<PlanResponse> callback) {
        addDisposable(mService.getPlanList()
                .map(unwrapResponse())
                .doOnSuccess(response -> {
                    // Relies on readingSubscriptionId written earlier by a subscription loader;
                    // after a failed subscription call it holds -1.
                    int subscriptionId = sp.getInt("readingSubscriptionId");

                    int countType21 = 0;
                    int countTotal = 0;
                    int countCurrent = 0;

                    // Plans come grouped in nested lists, and every inner plan is counted the same
                    // way whatever its group. Example: plans (status 1, type 1, id 5), (status 2,
                    // type 0, id 7) and (status 0, type 1, id 5) with cached id 5 give total 2,
                    // type21 1 and current 1.
                    for (List<PlanBean> planList : response.getPlans()) {
                        for (PlanBean plan : planList) {
                            // Only status 1 or 2 counts. Any other status skips the plan entirely,
                            // even one with subscribeType 1.
                            boolean planIsCheckedIn = plan.getStatus() == 1 || plan.getStatus() == 2;
                            if (planIsCheckedIn) {

                                countTotal++;

                                if (plan.getSubscribeType() == 1) {
                                    // Set to true and never cleared here; only clearCache removes
                                    // it.
                                    sp.put("readingType21SubscribedEver", true);
                                    countType21++;
                                }

                                if (plan.getSubscribeId() == subscriptionId) {
                                    countCurrent++;
                                }

                            }
                        }
                    }

                    // Each load writes the counts whole, replacing the earlier values rather than
                    // adding to them.
                    sp.put("readingDaysType21", countType21);
                    sp.put("readingDaysTotal", countTotal);
                    sp.put("readingDaysCurrent", countCurrent);

                    LearningManager.getInstance().setPlanResponse(response);
                })
                .compose(applySchedulers()), callback);
    }

    /**
     * Same counting against getNewPlanList but without the per-subscription count, so
     * readingDaysCurrent keeps whatever an earlier loadPlansAndCountSubscriptions stored.
     */
    public void loadPlanCounts(ResultCallback<? super PlanResponse> callback) {
        addDisposable(mService.getNewPlanList()
                .map(unwrapResponse())
                .doOnSuccess(response -> {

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
                .compose(applySchedulers()), callback);
    }

    public void loadRecommendedLessons(ResultCallback<LessonResponse> callback) {
        addDisposable(mService.getRecentLessons()
                .map(unwrapResponse())
                .compose(applySchedulers()), callback);
    }

    /**
     * Writes the same subscription cache as the home loaders, but the error is not swallowed:
     * after the fallback values are stored, the failure still reaches the callback.
     */
    public void loadSubscription(ResultCallback<ReadingSubscriptionBean> callback) {
        addDisposable(mService.getSubscription()
                .map(unwrapResponse())
                .doOnSuccess(bean -> {
                    sp.put("readingSubscriptionType", bean.getType());
                    sp.put("isSubscriptionActivated", bean.getId() > 0);
                    sp.put("readingSubscriptionId", bean.getId());
                })
                .doOnError((Consumer<Throwable>) throwable -> {
                    sp.put("readingSubscriptionType", 0);
                    sp.put("isSubscriptionActivated", false);
                    sp.put("readingSubscriptionId", -1);
                }).compose(applySchedulers()), callback);
    }

    public void loadGiftInfo(ResultCallback<SubscriptionGiftInfoBean> callback) {
        addDisposable(mService.getSendGiftSubscribe()
                .map(unwrapResponse())
                .compose(applySchedulers()), callback);
    }

    /**
     * The reading tab's first page: the home list of loadHomeListFirstPage as a page.
     */
    public void loadHomePage(Callback<PageDataBean<LessonBean>> callback) {
        // Page 1 with the total left at -1, so LessonPageCallback takes the total from the first
        // row's allCount.
        loadHomeListFirstPage(new LessonPageCallback(1, callback));
    }

    /**
     * A further page of the reading tab's list (loadListByPage).
     */
    public void loadLessonPage(int page, Callback<PageDataBean<LessonBean>> callback) {
        // The total is likewise taken from the first row's allCount of this page.
        loadListByPage(page, new LessonPageCallback(page, callback));
    }

    /**
     * A page of the reading tab's list filtered by labels, shaped as loadFilteredList shapes it; its
     * total is the filter answer's totalCount, the number found (the head rows carry the whole list's).
     */
    public void loadFilteredPage(int page, String labelIds, boolean isSubscribe,
                                 Callback<PageDataBean<LessonBean>> callback) {
        // Created first so that the doOnSuccess below can set its total before the mapped list
        // reaches its onSuccess.
        LessonPageCallback pageCallback = new LessonPageCallback(page, callback);
        // The subscribe filter is sent as 1 or 0.
        addDisposable(mService.getLessonsByLabelIds(page, pageSize, labelIds, isSubscribe ? 1 : 0)
                .map(unwrapResponse())
                .doOnSuccess(response -> pageCallback.total = response.getTotalCount())
                .map(response -> page == 1 ? response.getFilterListDataFirstPage() : response.getListDataByPage())
                .compose(applySchedulers()), pageCallback);
    }

    /**
     * The lessons given to the user, that is those not locked, as one list (no paging).
     */
    public void loadGivenLessons(ResultCallback<List<LessonBean>> callback) {
        // The unlocked lessons go through getListDataByPage, the same shaping as a later paid
        // page.
        addDisposable(mService.getAllNoLockedLessons()
                .map(unwrapResponse())
                .map(LessonResponse::getListDataByPage)
                .compose(applySchedulers()), callback);
    }

    public void loadLessonList(ResultCallback<LessonResponse> callback) {
        // Same request as loadGivenLessons, but the caller gets the raw LessonResponse.
        addDisposable(mService.getAllNoLockedLessons()
                .map(unwrapResponse())
                .compose(applySchedulers()), callback);
    }

    public void loadRadioListByPage(int page, ResultCallback<List<LessonBean>> callback) {
        // getRadioListByPage is given the page number as well as the answer.
        addDisposable(mService.getPayLessons(page, pageSize)
                .map(unwrapResponse())
                .map(lessonResponse -> lessonResponse.getRadioListByPage(page))
                .compose(applySchedulers()), callback);
    }

    public void loadLessonContent(String lessonId, ResultCallback<LessonContentResponse> callback) {
        addDisposable(mService.getLessonEvaluate(lessonId)
                .map(unwrapResponse())
                .compose(applySchedulers()), callback);
    }

    public void loadLessonUrl(String lessonId, ResultCallback<String> callback) {
        addDisposable(mService.getLessonDetail(lessonId)
                .map(unwrapResponse())
                .compose(applySchedulers()), callback);
    }

    @Deprecated
    public void loadFilterData(String labelId, boolean showFree, boolean showPay,
                               ResultCallback<List<LessonBean>> callback) {
        // Legacy filter with a single label id and no paging; getFilterData keeps or drops free
        // and paid items by the two flags.
        addDisposable(mService.getLessonsByLabelIdsLegacy(labelId)
                .map(unwrapResponse())
                .map(response -> response.getFilterData(showFree, showPay))
                .compose(applySchedulers()), callback);
    }

    public void loadGiftList(ResultCallback<GiftListResponse> callback) {
        addDisposable(mService.getSendGiftInformations()
                .map(unwrapResponse())
                .compose(applySchedulers()), callback);
    }

    public void loadListByPage(int page, ResultCallback<List<LessonBean>> callback) {
        addDisposable(mService.getPayLessons(page, pageSize)
                .map(unwrapResponse())
                .map(LessonResponse::getListDataByPage)
                .compose(applySchedulers()), callback);
    }

    public void loadFilteredRadioList(int page, String labelId, ResultCallback<List<LessonBean>> callback) {
        // Always asks with the subscribe flag 0.
        addDisposable(mService.getLessonsByLabelIds(page, pageSize, labelId, 0)
                .map(unwrapResponse())
                .map(lessonResponse -> lessonResponse.getRadioListByPage(page))
                .compose(applySchedulers()), callback);
    }

    public void loadFilteredList(int page, String labelId, boolean isSubscribe,
                                 ResultCallback<List<LessonBean>> callback) {
        // Page 1 is shaped by getFilterListDataFirstPage and later pages by getListDataByPage, the
        // same split that loadFilteredPage makes.
        addDisposable(mService.getLessonsByLabelIds(page, pageSize, labelId, isSubscribe ? 1 :0)
                .map(unwrapResponse())
                .map(lessonResponse -> {
                    if (page == 1) {
                        return lessonResponse.getFilterListDataFirstPage();
                    }
                    return lessonResponse.getListDataByPage();
                })
                .compose(applySchedulers()), callback);
    }

    public void loadAchievementCard(int type, ResultCallback<ReadingAchievementCardBean> callback) {
        addDisposable(mService.getAchievementCardData(type)
                .map(unwrapResponse())
                .compose(applySchedulers()), callback);
    }

    /**
     * Also caches the gift address for the subscription id. The home loaders call it as a side
     * request, each with its own callback.
     */
    public void loadGiftAddress(int id, ResultCallback<ReadingAddressBean> callback) {
        addDisposable(mService.getAddressBySubscribeId(id)
                .map(unwrapResponse())
                .doOnSuccess(response -> {
                    // TextUtils.isEmpty is true for a null or empty address. In that case, or when
                    // there is no gift information, the key is removed so that an address from an
                    // earlier subscription does not remain.
                    if (response != null && response.getGiftInformation() != null &&
                            !TextUtils.isEmpty(response.getGiftInformation().getAddress())) {
                        sp.put("readingAddress", response.getGiftInformation().getAddress());
                    } else {
                        sp.remove("readingAddress");
                    }
                }).compose(applySchedulers()), callback);
    }

    public void submitReading(ReadingSubmitRequest request, ResultCallback<String> callback) {
        // The request's lesson id, right and wrong counts and quiz records go as separate
        // arguments.
        addDisposable(mService.submitLearnAnswer(request.getLessonId(), request.getRightCount(),
                request.getWrongCount(), request.getQuizRecordList())
                .map(unwrapResponse())
                .compose(applySchedulers()), callback);
    }

    public void saveAddress(int type, String username, String phone,
                            String address, int giftType, ResultCallback<String> callback) {
        // Only a successful Single reaches doOnSuccess, so a failed request leaves readingAddress
        // as it was. The value cached is the address argument, not anything read from the answer.
        addDisposable(mService.addGiftInformation(type, username, phone, address, giftType)
                //成功才保存
                .doOnSuccess(response -> sp.put("readingAddress", address))
                .map(unwrapResponse())
                .compose(applySchedulers()), callback);
    }

    /**
     * Callback of the reading tab: the data on success, the error's code and message on failure.
     */
    public abstract static class Callback<T> extends SimpleCallback<T> {

        /**
         * Turns the ApiException into a string code and a message, so tab code can override
         * onError alone.
         */
        @Override
        public void onFailure(ApiException e) {
            onError(String.valueOf(e.getCode()), e.getMsg());
        }

        /**
         * Does nothing by default, so a subclass that doesn't override it drops failures without
         * notice.
         */
        public void onError(String code, String msg) {
        }
    }

    /**
     * Hands a list page on as a PageDataBean: the total is the answer's own when set, else the
     * lessons' allCount; a total of 0 hands on no rows (the list's empty view shows); a page with
     * fewer lessons (item type 0 or 3) than pageSize is the last.
     */
    public static class LessonPageCallback extends SimpleCallback<List<LessonBean>> {
        public final int page;
        public final Callback<PageDataBean<LessonBean>> callback;
        /**
         * -1 means unset. loadFilteredPage sets it from the answer's totalCount before onSuccess
         * runs.
         */
        public int total = -1;

        public LessonPageCallback(int page, Callback<PageDataBean<LessonBean>> callback) {
            this.page = page;
            this.callback = callback;
        }

        @Override
        public void onSuccess(List<LessonBean> data) {
            // Without a target callback the result is discarded.
            if (callback == null) {
                return;
            }
            // Examples: a set total of 8 is used as is; with the total at -1 and a first row whose
            // allCount is 25, the total is 25; with the total at -1 and empty or null data, it is
            // 0.
            int total = this.total >= 0 ? this.total : data == null || data.isEmpty() ? 0 : data.get(0).getAllCount();
            int lessons = 0;
            if (data != null) {
                for (LessonBean lesson : data) {
                    // Only item types 0 and 3 count toward the page size, so other rows don't make
                    // a page look full. Example: 2 other rows plus 10 lessons make 10, not the
                    // last page; 7 lessons make it the last.
                    if (lesson.getItemType() == 0 || lesson.getItemType() == 3) {
                        lessons++;
                    }
                }
            }
            // A zero total hands on a fresh empty list even when rows came back.
            callback.onSuccess(new PageDataBean<>(total == 0 ? new ArrayList<>() : data, page, pageSize, total, lessons < pageSize));
        }

        @Override
        public void onFailure(ApiException e) {
            // The error goes to the target's onFailure, which Callback turns into onError.
            if (callback != null) {
                callback.onFailure(e);
            }
        }
    }
}
