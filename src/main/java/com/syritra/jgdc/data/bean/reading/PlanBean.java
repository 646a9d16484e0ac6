/*
 * Describes one day of a reading study plan: its lesson, the subscription it belongs to, and its
 * check-in status. Time fields stay as received strings and are turned into Date objects on demand
 * through one shared formatter with a fixed pattern and the Shanghai time zone. SimpleDateFormat
 * keeps parse state, so each use locks on it. Status 1 and 2 both count as finished and select the
 * highlight colour. Several string getters give an empty string for null.
 */
package com.syritra.jgdc.data.bean.reading;

import android.support.annotation.ColorInt;

import com.syritra.jgdc.R;
import com.syritra.jgdc.WordsApp;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * @Package name: com.syritra.jgdc.data.bean.reading
 * @Description: 阅读学习计划日期的model
 */
public class PlanBean {
    /**
     * Public and shared by all instances, so any outside use must lock on it the way the getters
     * below do.
     */
    public static final SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.CHINA);
    static {
        formatter.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    public static final int STATUS_LEARNED = 1; // 1：已打卡
    public static final int STATUS_COMPLETE = 2; // 2：已完成

    public String id;
    public String createTime;
    public int index;
    public String lessonId;        // 课别ID
    public int subscribeId;        // 订阅ID
    public int subscribeType;      // 订阅类型
    public String subscribeBeginTime;   // 订阅开始时间
    public String subscribeEndTime;
    public String learnDay;
    public String learnDayStr;
    public int status; // 1：已打卡  2：已完成
    public String modifyTime;
    public int tc;

    public String getId() {
        return id == null ? "" : id;
    }

    public String getLessonId() {
        return lessonId;
    }

    public int getSubscribeId() {
        return subscribeId;
    }

    public int getSubscribeType() {
        return subscribeType;
    }

    /**
     * Starts from the current time and replaces it with the parsed value. On a ParseException the
     * current time is returned, so an unparsable string looks the same as now.
     */
    public Date getSubscribeBeginTime() {
        Date date = new Date();
        try {
            synchronized (formatter) { date = formatter.parse(subscribeBeginTime); }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Same parse-or-now rule as getSubscribeBeginTime.
     */
    public Date getSubscribeEndTime() {
        Date date = new Date();
        try {
            synchronized (formatter) { date = formatter.parse(subscribeEndTime); }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Same parse-or-now rule as getSubscribeBeginTime, applied to learnDay.
     */
    public Date getLearnDay() {
        Date date = new Date();
        try {
            synchronized (formatter) { date = formatter.parse(learnDay); }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public String getLearnDayStr() {
        return learnDayStr == null ? "" : learnDayStr;
    }

    public int getStatus() {
        return status;
    }

    public String getModifyTime() {
        return modifyTime == null ? "" : modifyTime;
    }

    /**
     * True for status 1 or 2; 0 or any other value counts as not finished.
     */
    public boolean isFinished() {
        return status == STATUS_LEARNED || status == STATUS_COMPLETE;
    }

    @ColorInt
    public int getSchemeColor() {
        if (status == STATUS_LEARNED || status == STATUS_COMPLETE) {
            return WordsApp.getInstance().getResources().getColor(R.color.colorFF6947);
        }
        return WordsApp.getInstance().getResources().getColor(R.color.colorE2E2E2);
    }

    @Override
    public String toString() {
        return "PlanBean{" +
                "id='" + id + '\'' +
                ", lessonId=" + lessonId +
                ", subscribeId=" + subscribeId +
                ", subscribeType=" + subscribeType +
                ", subscribeBeginTime='" + subscribeBeginTime + '\'' +
                ", subscribeEndTime='" + subscribeEndTime + '\'' +
                ", learnDay='" + learnDay + '\'' +
                ", learnDayStr='" + learnDayStr + '\'' +
                ", status=" + status +
                ", tc=" + tc +
                '}';
    }

    public int getTc() {
        return tc;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public int getIndex() {
        return index;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public void setSubscribeId(int subscribeId) {
        this.subscribeId = subscribeId;
    }

    public void setSubscribeType(int subscribeType) {
        this.subscribeType = subscribeType;
    }

    public void setSubscribeBeginTime(String subscribeBeginTime) {
        this.subscribeBeginTime = subscribeBeginTime;
    }

    public void setSubscribeEndTime(String subscribeEndTime) {
        this.subscribeEndTime = subscribeEndTime;
    }

    public void setLearnDay(String learnDay) {
        this.learnDay = learnDay;
    }

    public void setLearnDayStr(String learnDayStr) {
        this.learnDayStr = learnDayStr;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setTc(int tc) {
        this.tc = tc;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setIndex(int index) {
        this.index = index;
    }


}
