/*
 * Carries two word counts, newWordCount and reviewedWordCount, as plain ints. Both start at 0 and
 * are stored without checks.
 */
package com.syritra.jgdc.data.bean;

public class MoveWordBean {
    public int newWordCount;
    public int reviewedWordCount;

    public int getNewWordCount() {
        return newWordCount;
    }

    public int getReviewedWordCount() {
        return reviewedWordCount;
    }

    public void setNewWordCount(int newWordCount) {
        this.newWordCount = newWordCount;
    }

    public void setReviewedWordCount(int reviewedWordCount) {
        this.reviewedWordCount = reviewedWordCount;
    }
}
