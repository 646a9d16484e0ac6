package com.syritra.jgdc.data.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Tag list of the video community (tag/getTagList) and the reading labels (reading/label/getList).
 */
public class TagListBean implements Serializable {

    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One tag. Item type 1 is a selectable tag, 3 a section header; a tag from the server is type 1
     * and enabled unless it says otherwise.
     */
    public static class ListBean implements MultiItemEntity, Serializable {
        public int id;
        public String name;
        public boolean select;
        public boolean enable = true;
        public int itemType = 1;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public ListBean setName(String name) {
            this.name = name;
            return this;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public boolean isEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public ListBean setItemType(int itemType) {
            this.itemType = itemType;
            return this;
        }

        @Override
        public int getItemType() {
            return itemType;
        }
    }
}
