package com.syritra.jgdc.data.bean;

import java.io.Serializable;

/**
 * A share channel that adds lottery chances; type picks the platform.
 */
public class ShareLotteryTypeBean implements Serializable {

    public int type;

    public int getType() {
        return type;
    }
}
