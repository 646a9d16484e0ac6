/*
 * Takes the result of a word-detail request made for the remembering view and stores it there,
 * clearing the view's loading flag on both success and failure.
 */
package app.learning.callback2;

import com.syritra.jgdc.business.learning.widget.Remembering;
import com.syritra.jgdc.data.bean.WordDetail;

import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;
import com.blankj.utilcode.util.ToastUtils;

public class RememberingWordCallback extends SimpleCallback<WordDetail> {

    public RememberingWordCallback(Remembering remembering) {
        this.remembering = remembering;
    }

    public final Remembering remembering;

    /**
     * After the base failure handling, the stored data is reset to null so the view shows no
     * detail; a 404 code shows no toast.
     */
    @Override
    public void onFailure(ApiException e) {
        super.onFailure(e);
        Remembering.setLoadingOf(this.remembering, false);
        Remembering.setDataOf(this.remembering, null);
        if (e.getCode() != 404) {
            ToastUtils.showShort(e.getMsg());
        }
    }

    /**
     * Loading is cleared first; the listener is told about non-null detail before the data is
     * stored, and the data is stored even when null.
     */
    @Override
    public void onSuccess(WordDetail wordDetail) {
        Remembering.setLoadingOf(this.remembering, false);
        if (wordDetail != null && Remembering.getListenerOf(this.remembering) != null) {
            Remembering.getListenerOf(this.remembering).onDetailLoaded(this.remembering.mWord.getWordName(), wordDetail);
        }
        Remembering.setDataOf(this.remembering, wordDetail);
    }
}
