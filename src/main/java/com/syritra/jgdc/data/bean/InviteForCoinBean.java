/*
 * Holds two int counts, coinCount and userCount. Both start at 0 and are stored without range
 * checks, so negative values are kept as given.
 */
package com.syritra.jgdc.data.bean;

public class InviteForCoinBean {

    public int coinCount;
    public int userCount;

    public int getCoinCount() {
        return coinCount;
    }

    public int getUserCount() {
        return userCount;
    }

    public void setCoinCount(int coinCount) {
        this.coinCount = coinCount;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }
}
