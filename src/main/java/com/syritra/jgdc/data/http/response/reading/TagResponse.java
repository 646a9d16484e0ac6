/*
 * Holds the server's label list and, on the first call to getTagList, builds a display list from
 * it: label names lose their newlines, a header row with item type 3 goes first, and a second
 * type-3 row is appended unless isXdvfFather is true.
 */
package com.syritra.jgdc.data.http.response.reading;

import com.syritra.jgdc.data.bean.TagListBean;

import java.util.ArrayList;
import java.util.List;

public class TagResponse {


    public List<TagListBean.ListBean> labelList;

    public List<TagListBean.ListBean> tagList;

    public List<TagListBean.ListBean> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<TagListBean.ListBean> labelList) {
        this.labelList = labelList;
    }



    public List<TagListBean.ListBean> getTagList(boolean isXdvfFather) {
        // A non-empty cached list is returned as is, so a different isXdvfFather on a later call
        // changes nothing; an empty cache is rebuilt.
        if (tagList != null && tagList.size() > 0) return tagList;

        for (TagListBean.ListBean bean : getLabelList()) {
            bean.setName(bean.getName().replaceAll("\n", ""));
        }
        tagList = new ArrayList<>();
        tagList.add(new TagListBean.ListBean().setName("文章标签").setItemType(3));
        tagList.addAll(getLabelList());
        if (!isXdvfFather) {
            tagList.add(new TagListBean.ListBean().setName("我的课程").setItemType(3));
        }
        return tagList;
    }
}
