package app.flashing.presenter;

import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;
import com.syritra.jgdc.data.bean.CommentBean;
import com.syritra.jgdc.data.bean.CommentItemBean;

/**
 * Keeps the item the request was made for, so results apply to that row. On failure the item also
 * goes to onRepliesFailed, after the error.
 */
public class CommentReplyCallback extends SimpleCallback<CommentBean> {

    private final CommentPresenter presenter;
    private final CommentItemBean commentItem;

    public CommentReplyCallback(CommentPresenter presenter, CommentItemBean item) {
        this.presenter = presenter;
        this.commentItem = item;
    }

    @Override
    public void onSuccess(CommentBean data) {
        presenter.getView().showReplies(commentItem, data);
        presenter.getView().onPageShow();
    }

    @Override
    public void onFailure(ApiException exception) {
        presenter.getView().onRequestFinished(exception);
        presenter.getView().onRepliesFailed(commentItem);
    }
}
