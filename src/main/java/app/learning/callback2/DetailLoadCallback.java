package app.learning.callback2;

import com.syritra.jgdc.business.learning.widget.Detail;
import com.syritra.jgdc.data.bean.WordDetail;

import e.d.a.http.SimpleCallback;
import app.network.core.http.error.ApiException;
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
        this.detail.stopLoading();
        Detail detail = this.detail;
        Detail.showDetail(this.detail, Detail.getWordList(detail).get(0), Detail.getLastDetail(this.detail));
        if (e.getCode() != 404) {
            wa.F(e.getMsg());
        }

    }

    @Override
    public void onSuccess(WordDetail wordDetail) {
        if (wordDetail != null && Detail.getListener(this.detail) != null) {
            Detail.getListener(this.detail).onDetailLoaded(Detail.getWordBean(this.detail).getWordName(), wordDetail);
        }

        if (this.detail.isShow()) {
            Detail detail = this.detail;
            Detail.showDetail(this.detail, Detail.getCurrentWord(detail), wordDetail);
        }
    }
}
