/*
 * Wraps a list of area entries; each entry pairs an int code with en, locale and zh strings.
 */
package com.syritra.jgdc.data.bean;

import java.util.List;

public class AreaBean {


    /**
     * Stays null until set, and getList returns it as is, so callers must handle null.
     */
    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * A primitive, so an entry whose code was never set reads 0.
         */
        public int code;
        public String en;
        public String locale;
        public String zh;

        public int getCode() {
            return code;
        }

        public String getEn() {
            return en;
        }

        public String getLocale() {
            return locale;
        }

        public String getZh() {
            return zh;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setEn(String en) {
            this.en = en;
        }

        public void setLocale(String locale) {
            this.locale = locale;
        }

        public void setZh(String zh) {
            this.zh = zh;
        }
    }
}
