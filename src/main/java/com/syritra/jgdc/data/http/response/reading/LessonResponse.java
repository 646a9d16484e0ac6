/*
 * Builds the reading home list and its later pages from a lesson response. The home builders
 * assemble pay or page lessons, a placeholder, optional free lessons and a banner row, then assign
 * item types by position and cache the first three rows in LearningManager. The first-page helpers
 * put that cached head in front of other lessons, and the page methods tag lessons with type 3.
 * Most builders change the LessonBean objects they are given rather than copying them.
 */
package com.syritra.jgdc.data.http.response.reading;

import android.text.TextUtils;

import com.syritra.jgdc.data.bean.reading.LessonBean;

import vocabulary.LearningManager;

import java.util.ArrayList;
import java.util.List;

public class LessonResponse {

  public int payLessonCount;
  public int cutoffSubscribeId;
  public boolean newUser;
  public boolean isSubscribed = false;
  public int totalCount;
  public List<LessonBean> list;
  public LessonBean bannerLesson;
  public List<LessonBean> payLessonList;
  public List<LessonBean> freeList;
  public String readingNoBuyNote;            //新用户banner文案
  public String bannerText;                  //老用户banner文案
  public String giftRule;

  public LessonBean getBannerLesson() {
    return bannerLesson;
  }

  /**
   * New users get readingNoBuyNote and others get bannerText; the home builders add a banner row
   * only when the chosen text is non-empty.
   */
  public String getBannerText() {
    return newUser ? readingNoBuyNote : bannerText;
  }

  public int getCutoffSubscribeId() {
    return cutoffSubscribeId;
  }

  /**
   * 在缓存的头部数据后追加本页列表
   */
  public List<LessonBean> getFilterListDataFirstPage() {
    // Starts from the head rows cached by the home builders, then appends this page's lessons as
    // type 3.
    List<LessonBean> data = LearningManager.getInstance().getLessons();
    if (list != null && list.size() > 0) {
      for (LessonBean lesson : list) {
        lesson.setItemType(3);
        data.add(lesson);
      }
    }
    // Three rows or fewer get a trailing LessonBean built with 4.
    if (data.size() <= 3) {
      data.add(new LessonBean(4));
    }
    // When the fourth row equals the first under LessonBean's equals, the fourth is dropped so the
    // top lesson is not listed twice.
    if (data.size() > 3 && data.get(0).equals(data.get(3))) {
      data.remove(3);
    }
    return data;
  }

  public int getFreeLessonCount() {
    return freeList == null ? 0 : freeList.size();
  }

  /**
   * 在缓存的头部数据后追加免费期的List
   */
  public List<LessonBean> getFreeListWithBanner() {
    List<LessonBean> data = LearningManager.getInstance().getLessons();
    if (freeList != null && freeList.size() > 0) {
      for (LessonBean lesson : freeList) {
        lesson.setItemType(3);
        data.add(lesson);
      }
    }
    if (data.size() <= 3) {
      data.add(new LessonBean(4));
    }
    return data;
  }

  /**
   * 获取免费期的List
   */
  public List<LessonBean> getFreeListWithoutBanner() {
    // Uses a fresh list without the cached head, so the placeholder is added whenever there are
    // three free lessons or fewer.
    List<LessonBean> data = new ArrayList<>();
    if (freeList != null && freeList.size() > 0) {
      for (LessonBean lesson : freeList) {
        lesson.setItemType(3);
        data.add(lesson);
      }
    }
    if (data.size() <= 3) {
      data.add(new LessonBean(4));
    }
    return data;
  }

  public String getGiftRule() {
    return giftRule;
  }

  @Deprecated
  public List<LessonBean> getHomeListData() {
    List<LessonBean> data = new ArrayList<>();

    if (payLessonList != null && payLessonList.size() > 0) {
      data.addAll(payLessonList);
    }

    //在第二位插入占位lesson
    data.add(Math.min(1, data.size()), new LessonBean());

    //添加头部额外数据
    if (isSubscribed()) {

      // Subscribed users get the free lessons at the end; everyone else gets them at index 2,
      // right after the placeholder.
      if (freeList != null && freeList.size() > 0) {
        data.addAll(freeList);
      }
    } else {

      if (freeList != null && freeList.size() > 0) {
        data.addAll(Math.min(2, data.size()), freeList);
      }
    }

    //添加显示Banner
    if (!TextUtils.isEmpty(getBannerText()) && data.size() > 1) {
      // Example: with pay lessons A and B, no subscription, free lesson F and banner text, A,
      // placeholder, B becomes A, placeholder, F, B. The banner then enters at index 1, giving A,
      // banner, placeholder, F, B with types 0, 1, 2, 3, 3.
      LessonBean empLesson = new LessonBean();
      empLesson.setBuyString(getBannerText());
      data.add(1, empLesson);
    }

    for (int i = 0; i < data.size(); i++) {
      LessonBean lesson = data.get(i);
      // Every row, header rows included, carries the same total: the pay lesson count plus the
      // free lesson count.
      lesson.setAllCount(getPayLessonCount() + getFreeLessonCount());
      switch (i) {
        case 0:
          lesson.setItemType(0);
          break;
        case 1:
          lesson.setItemType(1);
          break;
        case 2:
          lesson.setItemType(2);
          break;
        default:
          lesson.setItemType(3);
          break;
      }
    }
    // Copies up to three head rows into LearningManager for the first-page helpers.
    LearningManager.getInstance().setLessons(new ArrayList<>(data.subList(0, Math.min(3, data.size()))));
    return data;
  }

  /**
   * 获取首页数据
   */
  public List<LessonBean> getHomeListDataFirstPage() {
    List<LessonBean> data = new ArrayList<>();

    if (list != null && list.size() > 0) {
      data.addAll(list);
    }

    //在第二位插入占位lesson
    data.add(Math.min(1, data.size()), new LessonBean());

    //添加头部额外数据
    if (!isSubscribed()) {

      // Free lessons are inserted only for users who are not subscribed; unlike getHomeListData,
      // subscribed users get no free lessons here.
      if (freeList != null && freeList.size() > 0) {
        data.addAll(Math.min(2, data.size()), freeList);
      }
    }

    //添加显示Banner
    if (!TextUtils.isEmpty(getBannerText()) && data.size() > 1) {
      // The banner needs at least two rows, so an empty list, which leaves only the placeholder,
      // gets no banner.
      LessonBean empLesson = new LessonBean();
      empLesson.setBuyString(getBannerText());
      data.add(1, empLesson);
    }

    for (int i = 0; i < data.size(); i++) {
      LessonBean lesson = data.get(i);
      // The total here is totalCount plus the free lesson count.
      lesson.setAllCount(getTotalCount() + getFreeLessonCount());
      switch (i) {
        case 0:
          lesson.setItemType(0);
          break;
        case 1:
          lesson.setItemType(1);
          break;
        case 2:
          lesson.setItemType(2);
          break;
        default:
          lesson.setItemType(3);
          break;
      }
    }
    // The first three entries are cached as a new list for the first-page helpers to prepend. When
    // data holds fewer, all of them are cached.
    LearningManager.getInstance().setLessons(new ArrayList<>(data.subList(0, Math.min(3, data.size()))));
    return data;
  }

  public List<LessonBean> getList() {
    // A null list yields a new empty list on each call; otherwise the field itself is returned, so
    // callers that add or retype entries change the field's contents.
    if (list == null) {
      return new ArrayList<>();
    } else {
      return list;
    }
  }

  /**
   * Later pages give each lesson type 3 and the same total used on the first page.
   */
  public List<LessonBean> getListDataByPage() {
    List<LessonBean> data = getList();
    for (int i = 0; i < data.size(); i++) {
      LessonBean lesson = data.get(i);
      lesson.setAllCount(getTotalCount() + getFreeLessonCount());
      lesson.setItemType(3);
    }
    return data;
  }

  public int getPayLessonCount() {
    return payLessonCount;
  }

  public List<LessonBean> getPayLessonList() {
    return payLessonList;
  }

  public List<LessonBean> getRadioListByPage(int currentPage) {
    List<LessonBean> data = getList();
    for (LessonBean lesson : data) {
      lesson.setItemType(3);
    }

    // On page 1, an empty result gets a LessonBean built with 4; when list is null this goes into
    // a new list and is not kept in the field. A non-empty page 1 stores totalCount on its first
    // lesson only.
    if (currentPage == 1) {
      if (data.size() == 0) {
        data.add(new LessonBean(4));
      } else {
        data.get(0).setAllCount(getTotalCount());
      }
    }
    return data;
  }

  public List<LessonBean> getShareReadingBanner() {
    List<LessonBean> data = new ArrayList<>();
    List<LessonBean> list = getList();
    if (list == null) return data;
    // Index 0 is a LessonBean built with 5, followed by at most three lessons from the list; only
    // those lessons are set to type 3.
    data.add(new LessonBean(5));
    if (list.size() > 3) {
      data.addAll(list.subList(0, 3));
    } else {
      data.addAll(list);
    }

    for (int i = 0; i < data.size(); i++) {
      if (i > 0) {
        data.get(i).setItemType(3);
      }
    }
    return data;
  }

  public int getTotalCount() {
    return totalCount;
  }

  public boolean isSubscribed() {
    return isSubscribed;
  }

  public void setBannerLesson(LessonBean bannerLesson) {
    this.bannerLesson = bannerLesson;
  }

  /**
   * Setters return this so that they can be chained.
   */
  public LessonResponse setBannerText(String bannerText) {
    this.bannerText = bannerText;
    return this;
  }

  public LessonResponse setFreeList(List<LessonBean> freeList) {
    this.freeList = freeList;
    return this;
  }

  public LessonResponse setList(List<LessonBean> list) {
    this.list = list;
    return this;
  }

  public LessonResponse setPayLessonCount(int payLessonCount) {
    this.payLessonCount = payLessonCount;
    return this;
  }

  public LessonResponse setPayLessonList(List<LessonBean> payLessonList) {
    this.payLessonList = payLessonList;
    return this;
  }

  public LessonResponse setSubscribed(boolean subscribed) {
    isSubscribed = subscribed;
    return this;
  }

  public LessonResponse setTotalCount(int totalCount) {
    this.totalCount = totalCount;
    return this;
  }
}
