package app.flashing.presenter;

import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;
import com.mitavia.baselibrary.bean.EmptyObject;
import com.syritra.jgdc.data.bean.CommentItemBean;

/**
 * The item is kept so onUnliked updates the row the request was made for. Failure only reports the
 * error.
 */
public class CommentLikeCallback extends SimpleCallback<EmptyObject> {

    private final CommentPresenter presenter;
    private final CommentItemBean commentItem;

    public CommentLikeCallback(CommentPresenter presenter, CommentItemBean item) {
        this.presenter = presenter;
        this.commentItem = item;
    }

    @Override
    public void onSuccess(EmptyObject data) {
        presenter.getView().onUnliked(commentItem);
        presenter.getView().onPageShow();
    }

    @Override
    public void onFailure(ApiException exception) {
        presenter.getView().onRequestFinished(exception);
    }
}
