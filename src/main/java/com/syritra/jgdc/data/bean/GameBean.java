/*
 * Record of one game: an id and title, a validity window, exam and coin-return fields, and created
 * and updated strings. effectAt and expireAt feed getBeginEnd, which turns them into a pair of
 * calendar-view Calendar values, and every field appears in toString. The Object-typed fields are
 * passed through their getters and setters untouched and gain no structure here.
 */
package com.syritra.jgdc.data.bean;

import android.support.v4.util.Pair;

import app.common2.DateUtil;
import com.haibin.calendarview.Calendar;

import java.util.Date;

public class GameBean{

    public int id;// 游戏id
    public String showTitle;
    /**
     * Typed as Date, unlike createdAt and updatedAt, which stay strings; only effectAt and
     * expireAt are converted in getBeginEnd.
     */
    public Date effectAt;
    public Date expireAt;
    public int examEligible;
    /**
     * Object-typed, so the class holds whatever value it is given; it only returns it and prints
     * it in toString.
     */
    public Object examStartedAt;
    public Object examEndedAt;
    public String examDetails;
    public String examKey;
    public Object examReturnAmount;
    public Object examReturnTransactionId;
    public Object examCoinTransactionId;
    public int coinReturnProcessed;
    public Object qrScanRelationId;
    public Object coinTransactionId;
    public boolean isYearlyGame;
    public boolean isHalfYearlyGame;
    public String createdAt;
    public String updatedAt;
    public int userId;

    /**
     * Returns (start, end), where first comes from effectAt and second from expireAt, each
     * converted by DateUtil.fromDate. A new Pair is built on every call, so callers can't change
     * the stored dates through it.
     */
    public Pair<Calendar, Calendar> getBeginEnd() {
        return Pair.create(
                DateUtil.fromDate(effectAt),
                DateUtil.fromDate(expireAt)
        );

    }

    public int getCoinReturnProcessed() {
        return coinReturnProcessed;
    }

    public Object getCoinTransactionId() {
        return coinTransactionId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public Date getEffectAt() {
        return effectAt;
    }

    public Object getExamCoinTransactionId() {
        return examCoinTransactionId;
    }

    public String getExamDetails() {
        return examDetails;
    }

    public int getExamEligible() {
        return examEligible;
    }

    public Object getExamEndedAt() {
        return examEndedAt;
    }

    public String getExamKey() {
        return examKey;
    }

    public Object getExamReturnAmount() {
        return examReturnAmount;
    }

    public Object getExamReturnTransactionId() {
        return examReturnTransactionId;
    }

    public Object getExamStartedAt() {
        return examStartedAt;
    }

    public Date getExpireAt() {
        return expireAt;
    }

    public int getId() {
        return id;
    }

    public Object getQrScanRelationId() {
        return qrScanRelationId;
    }

    public String getShowTitle() {
        return showTitle;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public int getUserId() {
        return userId;
    }

    public boolean isHalfYearlyGame() {
        return isHalfYearlyGame;
    }

    public boolean isYearlyGame() {
        return isYearlyGame;
    }

    public void setCoinReturnProcessed(int coinReturnProcessed) {
        this.coinReturnProcessed = coinReturnProcessed;
    }

    public void setCoinTransactionId(Object coinTransactionId) {
        this.coinTransactionId = coinTransactionId;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setEffectAt(Date effectAt) {
        this.effectAt = effectAt;
    }

    public void setExamCoinTransactionId(Object examCoinTransactionId) {
        this.examCoinTransactionId = examCoinTransactionId;
    }

    public void setExamDetails(String examDetails) {
        this.examDetails = examDetails;
    }

    public void setExamEligible(int examEligible) {
        this.examEligible = examEligible;
    }

    public void setExamEndedAt(Object examEndedAt) {
        this.examEndedAt = examEndedAt;
    }

    public void setExamKey(String examKey) {
        this.examKey = examKey;
    }

    public void setExamReturnAmount(Object examReturnAmount) {
        this.examReturnAmount = examReturnAmount;
    }

    public void setExamReturnTransactionId(Object examReturnTransactionId) {
        this.examReturnTransactionId = examReturnTransactionId;
    }

    public void setExamStartedAt(Object examStartedAt) {
        this.examStartedAt = examStartedAt;
    }

    public void setExpireAt(Date expireAt) {
        this.expireAt = expireAt;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Setter names keep the "Is" prefix of the fields, pairing setIsHalfYearlyGame with
     * isHalfYearlyGame and setIsYearlyGame with isYearlyGame.
     */
    public void setIsHalfYearlyGame(boolean halfYearlyGame) {
        isHalfYearlyGame = halfYearlyGame;
    }

    public void setIsYearlyGame(boolean yearlyGame) {
        isYearlyGame = yearlyGame;
    }

    public void setQrScanRelationId(Object qrScanRelationId) {
        this.qrScanRelationId = qrScanRelationId;
    }

    public void setShowTitle(String showTitle) {
        this.showTitle = showTitle;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "GameBean{" +
                "id=" + id +
                ", showTitle='" + showTitle + '\'' +
                ", effectAt='" + effectAt + '\'' +
                ", expireAt='" + expireAt + '\'' +
                ", examEligible=" + examEligible +
                ", examStartedAt=" + examStartedAt +
                ", examEndedAt=" + examEndedAt +
                ", examDetails='" + examDetails + '\'' +
                ", examKey='" + examKey + '\'' +
                ", examReturnAmount=" + examReturnAmount +
                ", examReturnTransactionId=" + examReturnTransactionId +
                ", examCoinTransactionId=" + examCoinTransactionId +
                ", coinReturnProcessed=" + coinReturnProcessed +
                ", qrScanRelationId=" + qrScanRelationId +
                ", coinTransactionId=" + coinTransactionId +
                ", isYearlyGame=" + isYearlyGame +
                ", isHalfYearlyGame=" + isHalfYearlyGame +
                ", createdAt='" + createdAt + '\'' +
                ", updatedAt='" + updatedAt + '\'' +
                ", userId=" + userId +
                '}';
    }
}
