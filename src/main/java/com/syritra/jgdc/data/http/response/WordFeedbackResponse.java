package com.syritra.jgdc.data.http.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * The options of a word feedback (user/private/feedback-options).
 */
public class WordFeedbackResponse implements Serializable {

    public List<FeedbackBean> data;
    public List<FeedbackBean> list;

    /**
     * The options, sent as "data" or as "list".
     */
    public List<FeedbackBean> getData() {
        return data != null ? data : list;
    }

    /**
     * An option: item type 0 is a tag to tick, 1 the free-text entry.
     */
    public static class FeedbackBean implements MultiItemEntity, Serializable {
        public int id;
        public String name;
        public boolean selected;
        public int itemType;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        @Override
        public int getItemType() {
            return itemType;
        }
    }
}
