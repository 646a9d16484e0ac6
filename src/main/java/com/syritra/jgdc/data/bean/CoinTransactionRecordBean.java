package com.syritra.jgdc.data.bean;

import java.io.Serializable;

/**
 * One coin ledger entry (user/coin/transaction-list-v2): a positive delta is income.
 */
public class CoinTransactionRecordBean implements Serializable {

    public String title;
    public int delta;
    public String createdAt;

    public String getTitle() {
        return title;
    }

    public int getDelta() {
        return delta;
    }

    /**
     * The delta with its sign, e.g. "+10" or "-10".
     */
    public String getDeltaText() {
        return delta > 0 ? "+" + delta : String.valueOf(delta);
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
