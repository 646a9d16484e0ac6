package com.syritra.jgdc.data.bean;

import java.io.Serializable;

/**
 * One prize won (user/lottery-trophy-records). A prize with a code is copied; a physical prize
 * asks for an address until one is given. Status 0 is not yet used.
 */
public class PrizeRecordBean implements Serializable {

    public int id;
    public int type;
    public int status;
    public String name;
    public String code;
    public String cover;
    public String text;
    public String address;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getCover() {
        return cover;
    }

    public String getText() {
        return text;
    }

    public String getAddress() {
        return address;
    }
}
