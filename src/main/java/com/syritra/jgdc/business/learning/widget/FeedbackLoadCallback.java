package com.syritra.jgdc.business.learning.widget;

import com.syritra.jgdc.data.http.response.WordFeedbackResponse;

import e.d.a.http.SimpleCallback;
import com.blankj.utilcode.util.ToastUtils;
import base.common.library.http.exception.ApiException;

import java.util.List;

/**
 * Fills the feedback sheet with the server's options. The sheet keeps the response, so the next
 * showing needs no request.
 */
public class FeedbackLoadCallback extends SimpleCallback<WordFeedbackResponse> {

    public final FeedbackSheet sheet;

    public FeedbackLoadCallback(FeedbackSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onSuccess(WordFeedbackResponse data) {
        List<WordFeedbackResponse.FeedbackBean> options = data == null ? null : data.getData();
        if (options == null) {
            return;
        }
        // The adapter takes the last item for the free-text box; one is added when the list
        // ends with a tag.
        if (options.isEmpty() || options.get(options.size() - 1).getItemType() != 1) {
            WordFeedbackResponse.FeedbackBean other = new WordFeedbackResponse.FeedbackBean();
            other.itemType = 1;
            other.name = "";
            options.add(other);
        }
        sheet.mData = data;
        if (sheet.mAdapter != null) {
            sheet.mAdapter.setNewData(options);
        }
    }

    @Override
    public void onFailure(ApiException e) {
        ToastUtils.showShort(e.getMsg());
    }
}
