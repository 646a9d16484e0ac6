/*
 * Holds one exam record as mapped from JSON: coin transaction ids, eligibility and return amounts,
 * several Date fields and the rule text. Two accessors add logic: getExamRule turns null into "",
 * and isGameEnded compares expireAt with the current time. The other accessors only read and write
 * fields.
 */
package com.syritra.jgdc.data.bean;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class ExamBean {

    public long coinTransactionId;
    public int coinReturnProcessed;
    /**
     * Gson reads and writes this field under the JSON key "dujuType", not "gameType". Typed
     * Object, it takes whatever Gson's default mapping gives, such as a string, a number or a map.
     */
    @SerializedName("dujuType")
    public Object gameType;
    public Date createdAt;
    public int userId;
    public boolean isHalfYearlyGame;
    public Date effectAt;
    public String examKey;
    public boolean bonusQueue;
    public int id;
    public boolean isYearlyGame;
    public int examEligible;
    public String examDetails;
    public long examCoinTransactionId;
    public int examReturnAmount;
    public long examReturnTransactionId;
    public long qrScanRelationId;
    public Date examStartedAt;
    public Date examEndedAt;
    public Date updatedAt;
    public Date expireAt;
    public String examRule;

    public String getExamRule() {
        // Null becomes an empty string, so callers can use the result without a null check.
        return examRule == null ? "" : examRule;
    }

    public void setExamRule(String examRule) {
        this.examRule = examRule;
    }

    public boolean isGameEnded() {
        // True only when expireAt lies strictly before now; an equal instant counts as not ended.
        // expireAt must be set, since before is called on it directly.
        return getExpireAt().before(new Date());
    }

    public long getCoinTransactionId() {
        return coinTransactionId;
    }

    public void setCoinTransactionId(long coinTransactionId) {
        this.coinTransactionId = coinTransactionId;
    }

    public int getCoinReturnProcessed() {
        return coinReturnProcessed;
    }

    public void setCoinReturnProcessed(int coinReturnProcessed) {
        this.coinReturnProcessed = coinReturnProcessed;
    }

    public Object getGameType() {
        return gameType;
    }

    public void setGameType(Object gameType) {
        this.gameType = gameType;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public boolean isHalfYearlyGame() {
        return isHalfYearlyGame;
    }

    public void setHalfYearlyGame(boolean halfYearlyGame) {
        isHalfYearlyGame = halfYearlyGame;
    }

    public Date getEffectAt() {
        return effectAt;
    }

    public void setEffectAt(Date effectAt) {
        this.effectAt = effectAt;
    }

    public String getExamKey() {
        return examKey;
    }

    public void setExamKey(String examKey) {
        this.examKey = examKey;
    }

    public boolean isBonusQueue() {
        return bonusQueue;
    }

    public void setBonusQueue(boolean bonusQueue) {
        this.bonusQueue = bonusQueue;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isYearlyGame() {
        return isYearlyGame;
    }

    public void setYearlyGame(boolean yearlyGame) {
        isYearlyGame = yearlyGame;
    }

    public int getExamEligible() {
        return examEligible;
    }

    public void setExamEligible(int examEligible) {
        this.examEligible = examEligible;
    }

    public String getExamDetails() {
        return examDetails;
    }

    public void setExamDetails(String examDetails) {
        this.examDetails = examDetails;
    }

    public long getExamCoinTransactionId() {
        return examCoinTransactionId;
    }

    public void setExamCoinTransactionId(long examCoinTransactionId) {
        this.examCoinTransactionId = examCoinTransactionId;
    }

    public int getExamReturnAmount() {
        return examReturnAmount;
    }

    public void setExamReturnAmount(int examReturnAmount) {
        this.examReturnAmount = examReturnAmount;
    }

    public long getExamReturnTransactionId() {
        return examReturnTransactionId;
    }

    public void setExamReturnTransactionId(long examReturnTransactionId) {
        this.examReturnTransactionId = examReturnTransactionId;
    }

    /**
     * Returns the long boxed as a Long, typed Object. The setter takes an int, which widens into
     * the long field.
     */
    public Object getQrScanRelationId() {
        return qrScanRelationId;
    }

    public void setQrScanRelationId(int qrScanRelationId) {
        this.qrScanRelationId = qrScanRelationId;
    }

    /**
     * Returns the Date typed as Object, so callers must cast to use it as a Date.
     */
    public Object getExamStartedAt() {
        return examStartedAt;
    }

    public void setExamStartedAt(Date examStartedAt) {
        this.examStartedAt = examStartedAt;
    }

    public Date getExamEndedAt() {
        return examEndedAt;
    }

    public void setExamEndedAt(Date examEndedAt) {
        this.examEndedAt = examEndedAt;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public Date getExpireAt() {
        return expireAt;
    }

    public void setExpireAt(Date expireAt) {
        this.expireAt = expireAt;
    }
}
