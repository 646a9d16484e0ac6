/*
 * One entry in a mixed comment list built on the adapter library's MultiItemEntity. The same class
 * stands for comments, replies and several load-more rows, and getItemType tells the adapter which
 * one it is. It carries a user, text, like flag and target id, and replies nest in replyList as
 * beans of this class. The accessors only read and write fields.
 */
package com.syritra.jgdc.data.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class CommentItemBean implements MultiItemEntity, Serializable {

    /**
     * Values 1 to 6 for itemType; none of them is 0.
     */
    public static final int TYPE_COMMENT = 1;
    public static final int TYPE_COMMENT_REPLY = 2;
    public static final int TYPE_LOAD_MORE = 3;
    public static final int TYPE_LOAD_MORE_LOAD = 4;
    public static final int TYPE_LOAD_MORE_PROGRESS = 5;
    public static final int TYPE_LOAD_MORE_RETRACT = 6;

    public String id;
    public UserBean user;
    public String createTime;
    public int lc;
    public String content;
    public boolean isLike;
    public String commentId;
    /**
     * Replies use this same class, so a reply can itself hold a replyList.
     */
    public List<CommentItemBean> replyList;
    public int rn;
    public String lastId;
    public String targetId;
    /**
     * A second UserBean, held apart from user.
     */
    public UserBean replayUser;
    public String userId;

    /**
     * Defaults to TYPE_COMMENT, so a bean never given another type reports itself as a plain
     * comment.
     */
    public int itemType = TYPE_COMMENT;
    /**
     * Holds its own int, apart from itemType. It starts at 0, which matches none of the TYPE
     * constants.
     */
    public int LoadMoreType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getLc() {
        return lc;
    }

    public void setLc(int lc) {
        this.lc = lc;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public List<CommentItemBean> getReplyList() {
        return replyList;
    }

    public void setReplyList(List<CommentItemBean> replyList) {
        this.replyList = replyList;
    }

    public int getRn() {
        return rn;
    }

    public void setRn(int rn) {
        this.rn = rn;
    }

    public String getLastId() {
        return lastId;
    }

    public void setLastId(String lastId) {
        this.lastId = lastId;
    }

    /**
     * Returns the stored itemType as the MultiItemEntity type.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public UserBean getReplayUser() {
        return replayUser;
    }

    public void setReplayUser(UserBean replayUser) {
        this.replayUser = replayUser;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getLoadMoreType() {
        return LoadMoreType;
    }

    public void setLoadMoreType(int loadMoreType) {
        LoadMoreType = loadMoreType;
    }
}
