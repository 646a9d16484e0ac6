package com.syritra.jgdc.data.bean.reading;

/**
 * @Package name: com.syritra.jgdc.data.bean.reading
 * @Description: 用户任务完成情况
 */
public class ReadingAchievementCardBean {
    public ReadingAchievementCardBean(){}

    /**
     * These zero defaults stay in place for any field the data source does not set, so a bean
     * built empty reports zeros.
     */
    public int tc = 0; // 总任务数
    public int completeCount = 0; // 完成句数
    public int rightCount = 0; // 对的句数
    public int wrongCount = 0; // 错的句数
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
