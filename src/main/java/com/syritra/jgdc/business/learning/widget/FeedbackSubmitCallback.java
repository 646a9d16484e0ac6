package com.syritra.jgdc.business.learning.widget;

import com.syritra.jgdc.data.bean.WordFeedbackSubmitBean;

import e.d.a.http.SimpleCallback;
import com.blankj.utilcode.util.ToastUtils;
import base.common.library.http.exception.ApiException;

/**
 * A sent report thanks the user and closes the sheet (which clears the choices); a failure keeps
 * the sheet open with the server's message.
 */
public class FeedbackSubmitCallback extends SimpleCallback<WordFeedbackSubmitBean> {

    public final FeedbackSheet sheet;

    public FeedbackSubmitCallback(FeedbackSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onSuccess(WordFeedbackSubmitBean data) {
        ToastUtils.showShort("感谢你的反馈~");
        sheet.dismiss();
    }

    @Override
    public void onFailure(ApiException e) {
        ToastUtils.showShort(e.getMsg());
    }
}
