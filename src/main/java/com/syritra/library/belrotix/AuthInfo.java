/*
 * Carries a user's ids and profile into BelroTix.createPaymentWithPurchasePage, which reads all
 * four getters and passes the values on to the purchase page. Outside code can only create
 * instances through Builder because the constructor is private, but the public fields stay
 * writable after build.
 */
package com.syritra.library.belrotix;

public class AuthInfo {

    public String openId;
    public String unionId;
    public String nickname;
    public String avatar;

    private AuthInfo(String openId, String unionId, String nickname, String avatar){
        this.openId = openId;
        this.unionId = unionId;
        this.nickname = nickname;
        this.avatar = avatar;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOpenId() {
        return openId;
    }

    public String getUnionId() {
        return unionId;
    }

    public static class Builder{

        public String openId;
        public String unionId;
        public String nickname;
        public String avatar;

        /**
         * Each call creates a new AuthInfo from the builder's current values; a field that was
         * never set stays null.
         */
        public AuthInfo build(){
            return new AuthInfo(openId, unionId, nickname, avatar);
        }

        /**
         * Every setter returns the same builder, so calls can be chained before build.
         */
        public Builder setAvatar(String avatar) {
            this.avatar = avatar;
            return this;
        }

        public Builder setNickname(String nickname) {
            this.nickname = nickname;
            return this;
        }

        public Builder setOpenId(String openId) {
            this.openId = openId;
            return this;
        }

        public Builder setUnionId(String unionId) {
            this.unionId = unionId;
            return this;
        }
    }
}
