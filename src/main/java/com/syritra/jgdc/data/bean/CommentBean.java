/*
 * Holds a comment count, a lastId string and a list of CommentItemBean entries, each field with a
 * plain getter and setter.
 */
package com.syritra.jgdc.data.bean;

import java.util.List;

public class CommentBean {
    public int commentCount;
    public String lastId;
    /**
     * Stays null until set; the getter returns it as stored.
     */
    public List<CommentItemBean> list;

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public String getLastId() {
        return lastId;
    }

    public void setLastId(String lastId) {
        this.lastId = lastId;
    }

    public List<CommentItemBean> getList() {
        return list;
    }

    public void setList(List<CommentItemBean> list) {
        this.list = list;
    }
}
