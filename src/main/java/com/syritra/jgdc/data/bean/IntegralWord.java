/*
 * Wraps a WordBean, with an optional WordDetail, as a row for the adapter library's
 * MultiItemEntity interface, and carries mutable checked and expanded flags for the view.
 * integralWords turns a raw word list into such rows with no detail attached, and setDetail can
 * fill the detail in later.
 */
package com.syritra.jgdc.data.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class IntegralWord implements MultiItemEntity {
    public WordBean word;
    public WordDetail detail;

    public int type;
    /**
     * Both flags start false and are changed only through the setters or by assigning the public
     * fields directly.
     */
    public boolean isChecked = false;
    public boolean isExpanded;

    public IntegralWord(WordBean word) {
        this.word = word;
    }

    public IntegralWord(WordBean word, WordDetail detail) {
        this.word = word;
        this.detail = detail;
    }

    /**
     * Returns a new list even for null input, so callers can skip a null check. Each word becomes
     * one row with null detail, in the same order: [a, b] gives two rows. Null entries are wrapped
     * as they are.
     */
    public static List<MultiItemEntity> integralWords(List<WordBean> list) {
        List<MultiItemEntity> ls = new ArrayList<>();
        if (list == null) {
            return ls;
        }

        for (WordBean wordBean : list) {
            ls.add(new IntegralWord(wordBean, null));
        }
        return ls;
    }

    /**
     * Returns 0 for every instance whatever the type field holds, so the adapter sees a single
     * view type for all these rows.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    public WordDetail getDetail() {
        return detail;
    }

    public int getType() {
        return type;
    }

    public WordBean getWord() {
        return word;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setDetail(WordDetail detail) {
        this.detail = detail;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWord(WordBean word) {
        this.word = word;
    }
}
