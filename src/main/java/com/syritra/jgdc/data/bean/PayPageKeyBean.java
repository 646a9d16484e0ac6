package com.syritra.jgdc.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Which BelroTix sell page (key) stands for each app page id (info/jiguang-bigbay-mapping), and
 * whether paying is allowed at all (msg says why not).
 */
public class PayPageKeyBean implements Serializable {

    public boolean allowPay;
    public String msg;
    public List<ListBean> list;

    public boolean isAllowPay() {
        return allowPay;
    }

    public String getMsg() {
        return msg;
    }

    public List<ListBean> getList() {
        return list;
    }

    @Override
    public String toString() {
        return "PayPageKeyBean{allowPay=" + allowPay + ", msg='" + msg + "', list=" + list + "}";
    }

    public static class ListBean implements Serializable {
        public int id;
        public String key;

        public int getId() {
            return id;
        }

        public String getKey() {
            return key;
        }

        @Override
        public String toString() {
            return "{id=" + id + ", key='" + key + "'}";
        }
    }
}
