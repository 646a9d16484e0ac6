/*
 * Delivers a page of comments requested by CommentPresenter.loadMore to the view, with
 * showComments called before onPageShow. A failure only reaches onRequestFinished.
 */
package app.flashing.presenter;

import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;
import com.syritra.jgdc.data.bean.CommentBean;

public class CommentListCallback extends SimpleCallback<CommentBean> {

    private final CommentPresenter presenter;

    public CommentListCallback(CommentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommentBean data) {
        presenter.getView().showComments(data);
        presenter.getView().onPageShow();
    }

    @Override
    public void onFailure(ApiException exception) {
        presenter.getView().onRequestFinished(exception);
    }
}
