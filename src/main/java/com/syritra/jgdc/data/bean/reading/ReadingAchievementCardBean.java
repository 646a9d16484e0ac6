package com.syritra.jgdc.data.bean.reading;

/**
 * @Package name: com.syritra.jgdc.data.bean.reading
 * @Description: 用户任务完成情况
 */
public class ReadingAchievementCardBean {
    public ReadingAchievementCardBean(){}

    /**
     * These non-zero defaults stay in place for any field the data source does not set, so a bean
     * built empty reports these figures, not zeros.
     */
    public int tc = 26384; // 总任务数
    public int completeCount = 2638; // 完成句数
    public int rightCount = 384; // 对的句数
    public int wrongCount = 26; // 错的句数
    public String pm;
    public int getCompleteCount() {
        return completeCount;
    }

    public int getRightCount() {
        return rightCount;
    }

    public int getTc() {
        return tc;
    }

    public int getWrongCount() {
        return wrongCount;
    }

    public String getPm() {
        return pm;
    }

    public void setCompleteCount(int completeCount) {
        this.completeCount = completeCount;
    }

    public void setRightCount(int rightCount) {
        this.rightCount = rightCount;
    }

    public void setTc(int totalCount) {
        this.tc = totalCount;
    }

    public void setWrongCount(int wrongCount) {
        this.wrongCount = wrongCount;
    }

    public void setPm(String prizeMessage) {
        this.pm = prizeMessage;
    }
}
