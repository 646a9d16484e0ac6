/*
 * Models a mates ranking: the caller's own RankInfoBean, a list of mates' RankInfoBeans and two
 * counters. Each RankInfoBean bundles a nested UserBean, a rank, a LearnInfoBean and commend data.
 * refresh replaces the newMessageCount given in the response with the value kept in the "userInfo"
 * preferences. It returns this, so it can be chained right after the response arrives.
 */
package com.syritra.jgdc.data.http.response;

import com.blankj.utilcode.util.SPUtils;

import java.util.List;

public class MatesRankResponse {

    public int newMessageCount;
    public int weekCommendViewCount;
    /**
     * selfInfo and mateList stay null unless set, and their getters return them without checks.
     */
    public RankInfoBean selfInfo;
    public List<RankInfoBean> mateList;

    public MatesRankResponse refresh() {
        // The default 0 applies when the key was never written, so the count then drops to 0
        // whatever the response held.
        setNewMessageCount(SPUtils.getInstance("userInfo").getInt("newMessageCount", 0));
        return this;
    }

    public int getNewMessageCount() {
        return newMessageCount;
    }

    public void setNewMessageCount(int newMessageCount) {
        this.newMessageCount = newMessageCount;
    }

    public int getWeekCommendViewCount() {
        return weekCommendViewCount;
    }

    public void setWeekCommendViewCount(int weekCommendViewCount) {
        this.weekCommendViewCount = weekCommendViewCount;
    }

    public RankInfoBean getSelfInfo() {
        return selfInfo;
    }

    public void setSelfInfo(RankInfoBean selfInfo) {
        this.selfInfo = selfInfo;
    }

    public List<RankInfoBean> getMateList() {
        return mateList;
    }

    public void setMateList(List<RankInfoBean> mateList) {
        this.mateList = mateList;
    }

    /**
     * Static, so it can be created without an outer MatesRankResponse instance.
     */
    public static class RankInfoBean {
        /**
         * Resolves to the nested MatesRankResponse.UserBean, since this file imports no other
         * UserBean.
         */
        public UserBean user;
        /**
         * An unset rank stays 0.
         */
        public int rank;
        public LearnInfoBean learnInfo;
        public boolean commendBehavior;
        /**
         * The element type is left open, so readers must cast each element themselves.
         */
        public List<?> commendInfo;

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public LearnInfoBean getLearnInfo() {
            return learnInfo;
        }

        public void setLearnInfo(LearnInfoBean learnInfo) {
            this.learnInfo = learnInfo;
        }

        public boolean isCommendBehavior() {
            return commendBehavior;
        }

        public void setCommendBehavior(boolean commendBehavior) {
            this.commendBehavior = commendBehavior;
        }

        public List<?> getCommendInfo() {
            return commendInfo;
        }

        public void setCommendInfo(List<?> commendInfo) {
            this.commendInfo = commendInfo;
        }
    }

    /**
     * Nested user summary for rank rows. It is distinct from
     * com.syritra.jgdc.data.bean.UserBean, so the two are not interchangeable.
     */
    public static class UserBean {
        public int id;
        public String nickName;
        public String profileUrl;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getProfileUrl() {
            return profileUrl;
        }

        public void setProfileUrl(String profileUrl) {
            this.profileUrl = profileUrl;
        }
    }

    /**
     * Holds three int totals for one mate; unset values stay 0.
     */
    public static class LearnInfoBean {
        public int learntWordCount;
        public int learntDayCount;
        public int learntDuration;

        public int getLearntWordCount() {
            return learntWordCount;
        }

        public void setLearntWordCount(int learntWordCount) {
            this.learntWordCount = learntWordCount;
        }

        public int getLearntDayCount() {
            return learntDayCount;
        }

        public void setLearntDayCount(int learntDayCount) {
            this.learntDayCount = learntDayCount;
        }

        public int getLearntDuration() {
            return learntDuration;
        }

        public void setLearntDuration(int learntDuration) {
            this.learntDuration = learntDuration;
        }
    }
}
