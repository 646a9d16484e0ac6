/*
 * Handles the word-detail request for a detail view: it notifies the detail's listener and redraws
 * the view with whatever detail data came back.
 */
package app.learning.callback2;

import com.syritra.jgdc.business.learning.widget.Detail;
import com.syritra.jgdc.data.bean.WordDetail;

import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

public class DetailLoadCallback extends SimpleCallback<WordDetail> {

    public DetailLoadCallback(Detail detail) {
        this.detail = detail;
    }

    public final Detail detail;

    /**
     * Even on failure the word is shown, with null detail data, so the view still renders; a toast
     * appears for every error code except 404.
     */
    @Override
    public void onFailure(ApiException e) {
        LogUtils.e(e);
        Detail detail = this.detail;
        Detail.showDetail(this.detail, detail.word, null);
        if (e.getCode() != 404) {
            ToastUtils.showShort(e.getMsg());
        }

    }

    /**
     * The listener hears about a non-null result even when the view is hidden; redrawing happens
     * only while the view is shown.
     */
    @Override
    public void onSuccess(WordDetail wordDetail) {
        if (wordDetail != null && this.detail.mListener != null) {
            this.detail.mListener.onDetailLoaded(this.detail.word.getWordName(), wordDetail);
        }

        if (this.detail.isShow()) {
            Detail detail = this.detail;
            Detail.showDetail(this.detail, detail.word, wordDetail);
        }
    }
}
