/*
 * Plain holder for a list response: a list of user entries plus lastId and al, with nothing beyond
 * getters and setters. Neither class here is Parcelable or Serializable, so neither can go into an
 * Intent or Bundle as is.
 */
package com.syritra.jgdc.data.bean;

import java.util.List;

public class FollowBean {

    public int al;
    public String lastId;
    public List<ListBean> list;

    /**
     * al has a getter but no setter, so it only changes through the public field.
     */
    public int getAl() {
        return al;
    }

    public String getLastId() {
        return lastId;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setLastId(String lastId) {
        this.lastId = lastId;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * Starts true, so a newly built entry counts as subscribed until setSubscribe(false) is
         * called.
         */
        public boolean isSubscribe = true;

        public int id;
        public String nickName;
        public String photo;
        public String describe;
        public int remind;

        public int position;// 列表当前位置

        public String getDescribe() {
            return describe;
        }

        public int getId() {
            return id;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPhoto() {
            return photo;
        }

        public int getPosition() {
            return position;
        }

        public int getRemind() {
            return remind;
        }

        public boolean isSubscribe() {
            return isSubscribe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public void setRemind(int remind) {
            this.remind = remind;
        }

        public void setSubscribe(boolean subscribe) {
            isSubscribe = subscribe;
        }
    }
}
