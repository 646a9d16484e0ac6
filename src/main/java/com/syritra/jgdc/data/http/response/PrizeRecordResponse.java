/*
 * Holds one batch of PrizeRecordBean items together with a done flag and a lastId value, all as
 * public fields with plain accessors. The list stays null unless it is set.
 */
package com.syritra.jgdc.data.http.response;

import com.syritra.jgdc.data.bean.PrizeRecordBean;

import java.util.List;

public class PrizeRecordResponse {
    public boolean done;
    public int lastId;

    public List<PrizeRecordBean> list;

    public boolean isDone() {
        return done;
    }

    public void setDone(boolean done) {
        this.done = done;
    }

    public int getLastId() {
        return lastId;
    }

    public void setLastId(int lastId) {
        this.lastId = lastId;
    }

    public List<PrizeRecordBean> getList() {
        return list;
    }

    public void setList(List<PrizeRecordBean> list) {
        this.list = list;
    }
}
