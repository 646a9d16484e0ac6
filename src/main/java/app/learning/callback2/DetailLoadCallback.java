package app.learning.callback2;

import com.syritra.jgdc.business.learning.widget.Detail;
import com.syritra.jgdc.data.bean.WordDetail;

import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;
import e.e.a.b.L;
import e.e.a.b.wa;

public class DetailLoadCallback extends SimpleCallback<WordDetail> {

    public DetailLoadCallback(Detail detail) {
        this.detail = detail;
    }

    public final Detail detail;

    @Override
    public void onFailure(ApiException e) {
        L.e(e);
        Detail detail = this.detail;
        Detail.showDetail(this.detail, detail.word, null);
        if (e.getCode() != 404) {
            wa.F(e.getMsg());
        }

    }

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
