/*
 * One history record: a date value, a duration, completion flags, whether a money card was used,
 * and the ids of new and reviewed words. getSchemeColor maps duration and moneyCardUsed to one of
 * three colour resources, read through the WordsApp instance.
 */
package com.syritra.jgdc.data.bean;

import android.support.annotation.ColorInt;

import com.syritra.jgdc.R;
import com.syritra.jgdc.WordsApp;

import java.util.List;

public class HistoryBean {

    public long date;
    public int duration;// 时长
    public boolean gameCompleted;// 游戏完成
    public boolean goalCompleted;// 目标完成
    public boolean moneyCardUsed;
    /**
     * Ids are kept as strings; both lists stay null until set.
     */
    public List<String> newWordIds;
    public List<String> reviewedWordIds;

    public long getDate() {
        return date;
    }

    public int getDuration() {
        return duration;
    }

    /**
     * Named get rather than is, unlike the accessors for the other two booleans.
     */
    public boolean getMoneyCardUsed() {
        return moneyCardUsed;
    }

    public List<String> getNewWordIds() {
        return newWordIds;
    }

    public List<String> getReviewedWordIds() {
        return reviewedWordIds;
    }

    /**
     * Resolves each colour through WordsApp.getInstance() resources on every call and returns the
     * colour value, not a resource id.
     */
    @ColorInt
    public int getSchemeColor() {
        // The threshold is 200 * 3 = 600. Below it the colour depends on moneyCardUsed; at 600 or
        // more it is always colorAccentDark. For example, 599 with a card gives
        // colorAccentSecondary, 599 without gives colorNormalSecondary, and 600 gives
        // colorAccentDark.
        if (duration < 200 * 3) {
            if (moneyCardUsed) {
                return WordsApp.getInstance().getResources().getColor(R.color.colorAccentSecondary);
            } else {
                return WordsApp.getInstance().getResources().getColor(R.color.colorNormalSecondary);
            }
        } else {
            return WordsApp.getInstance().getResources().getColor(R.color.colorAccentDark);
        }
    }

    public boolean isGameCompleted() {
        return gameCompleted;
    }

    public boolean isGoalCompleted() {
        return goalCompleted;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setGameCompleted(boolean gameCompleted) {
        this.gameCompleted = gameCompleted;
    }

    public void setGoalCompleted(boolean goalCompleted) {
        this.goalCompleted = goalCompleted;
    }

    public void setMoneyCardUsed(boolean moneyCardUsed) {
        this.moneyCardUsed = moneyCardUsed;
    }

    public void setNewWordIds(List<String> newWordIds) {
        this.newWordIds = newWordIds;
    }

    public void setReviewedWordIds(List<String> reviewedWordIds) {
        this.reviewedWordIds = reviewedWordIds;
    }

    @Override
    public String toString() {
        // The word-id lists print through List.toString, and a null list prints as null.
        return "HistoryBean{" +
                "date=" + date +
                ", duration=" + duration +
                ", gameCompleted=" + gameCompleted +
                ", goalCompleted=" + goalCompleted +
                ", moneyCardUsed=" + moneyCardUsed +
                ", newWordIds=" + newWordIds +
                ", reviewedWordIds=" + reviewedWordIds +
                '}';
    }
}
