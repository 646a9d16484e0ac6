/*
 * Holds two DialogBean payloads, appPush and bindPhone, with plain accessors only; either stays
 * null until it is set.
 */
package com.syritra.jgdc.data.http.response;

import com.syritra.jgdc.data.bean.DialogBean;

public class DialogResponse {
    public DialogBean appPush;
    public DialogBean bindPhone;

    public DialogBean getAppPush() {
        return appPush;
    }

    public void setAppPush(DialogBean appPush) {
        this.appPush = appPush;
    }

    public DialogBean getBindPhone() {
        return bindPhone;
    }

    public void setBindPhone(DialogBean bindPhone) {
        this.bindPhone = bindPhone;
    }

}
