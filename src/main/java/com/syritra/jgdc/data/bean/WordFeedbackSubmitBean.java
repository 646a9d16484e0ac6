/*
 * Holds one record of eight values, a word, user id, status, options string, free-text idea,
 * record id and two timestamps, as public fields each paired with a getter and setter; no method
 * validates or derives anything, so every value is exactly what was last assigned.
 */
package com.syritra.jgdc.data.bean;

import java.util.Date;

/**
 * Unlike WordDetail, this class does not implement Serializable.
 */
public class WordFeedbackSubmitBean {

    /**
     * The Date fields stay null and the int fields stay 0 until assigned.
     */
    public Date createdAt;
    public int id;
    public String idea;
    public String options;
    public int status;
    public Date updatedAt;
    public int userId;
    public String word;

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIdea() {
        return idea;
    }

    public void setIdea(String idea) {
        this.idea = idea;
    }

    public String getOptions() {
        return options;
    }

    public void setOptions(String options) {
        this.options = options;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
