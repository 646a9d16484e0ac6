/*
 * Holds the given, bought and pay lesson lists of a reading-lesson response and merges a filtered
 * selection of them with the cached header lessons from LearningManager. resortList sorts a list
 * in place by learning day. getFilterData picks lists by its two flags, sorts them in descending
 * order, inserts them into the cached list and then assigns item types by position.
 */
package com.syritra.jgdc.data.http.response.reading;

import com.syritra.jgdc.data.bean.reading.LessonBean;

import com.blankj.utilcode.util.SPUtils;
import vocabulary.LearningManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LessonFilterResponse {

    public List<LessonBean> buyList;
    public List<LessonBean> isGivenList;
    public List<LessonBean> noLockedPayLessonList;
    public List<LessonBean> isLockedPayLessonList;

    /**
     * Sorts mData in place by getLearnDay, ascending when asc is true and descending otherwise. It
     * returns this response rather than the list so that calls can be chained.
     */
    public LessonFilterResponse resortList(List<LessonBean> mData, final boolean asc) {
        Collections.sort(mData, new Comparator<LessonBean>() {
            @Override
            public boolean equals(Object obj) {
                return false;
            }

            @Override
            public int compare(LessonBean o1, LessonBean o2) {
                if (asc) {
                    return o1.getLearnDay().compareTo(o2.getLearnDay());
                }
                return o2.getLearnDay().compareTo(o1.getLearnDay());
            }
        });
        return this;
    }

    public List<LessonBean> getBuyList() {
        return buyList;
    }

    /**
     * 过滤数据
     */
    @Deprecated
    public List<LessonBean> getFilterData(boolean filterGived, boolean filterBuy) {
        // The list returned here is changed in place below: entries are inserted, their item types
        // are reset and a placeholder may be appended.
        List<LessonBean> data = LearningManager.getInstance().getLessons();

        // Given and bought lists default to empty. The two pay lesson lists used by the default
        // branch are skipped when null.
        if (isGivenList == null) isGivenList = new ArrayList<>();
        if (buyList == null) buyList = new ArrayList<>();

        List<LessonBean> filterList = new ArrayList<>();
        // With both flags set, the given lessons are added before the bought ones, but the sort
        // that follows mixes them by learning day.
        if (filterGived && filterBuy) {
            filterList.addAll(isGivenList);
            filterList.addAll(buyList);
        } else if (filterGived) {
            filterList.addAll(isGivenList);
        } else if (filterBuy) {
            filterList.addAll(buyList);
        } else {
            //默认状态
            if (noLockedPayLessonList != null) filterList.addAll(noLockedPayLessonList);
            if (isLockedPayLessonList != null) filterList.addAll(isLockedPayLessonList);
        }
        resortList(filterList, false);

        if (data.size() > 0) {
            // When the subscription flag stored under "userInfo" is set, the filtered lessons go
            // in at index 2, after the first two cached entries, so data must already hold at
            // least two entries. Otherwise they are appended.
            if (SPUtils.getInstance("userInfo").getBoolean("isSubscriptionActivated")) {
                data.addAll(2, filterList);
            } else {
                data.addAll(filterList);
            }
        } else {
            data.addAll(filterList);
        }
        // Item types follow the final position: 0, 1 and 2 for the first three rows and 3 for
        // every later row.
        for (int i = 0; i < data.size(); i++) {
            switch (i) {
                case 0:
                    data.get(i).setItemType(0);
                    break;
                case 1:
                    data.get(i).setItemType(1);
                    break;
                case 2:
                    data.get(i).setItemType(2);
                    break;
                default:
                    data.get(i).setItemType(3);
                    break;
            }
        }
        // With three rows or fewer, a LessonBean built with 4 is appended; for example, two cached
        // entries plus one filtered lesson give three rows and get it.
        if (data.size() <= 3) {
            data.add(new LessonBean(4));
        }
        return data;
    }

    public List<LessonBean> getGivenList() {
        return isGivenList;
    }

    public List<LessonBean> getLockedPayLessonList() {
        return isLockedPayLessonList;
    }

    public List<LessonBean> getNoLockedPayLessonList() {
        return noLockedPayLessonList;
    }

    public void setBuyList(List<LessonBean> buyList) {
        this.buyList = buyList;
    }

    public void setGivenList(List<LessonBean> givenList) {
        isGivenList = givenList;
    }

    public void setLockedPayLessonList(List<LessonBean> lockedPayLessonList) {
        isLockedPayLessonList = lockedPayLessonList;
    }

    public void setNoLockedPayLessonList(List<LessonBean> noLockedPayLessonList) {
        this.noLockedPayLessonList = noLockedPayLessonList;
    }
}
