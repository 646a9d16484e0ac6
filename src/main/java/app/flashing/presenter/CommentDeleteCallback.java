/*
 * Handles the reply to the request that CommentPresenter.likeComment sends. On success the view
 * marks the kept comment item as liked and then shows the page. On failure only the error goes to
 * onRequestFinished.
 */
package app.flashing.presenter;

import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;
import com.mitavia.baselibrary.bean.EmptyObject;
import com.syritra.jgdc.data.bean.CommentItemBean;

public class CommentDeleteCallback extends SimpleCallback<EmptyObject> {

    private final CommentPresenter presenter;
    private final CommentItemBean commentItem;

    public CommentDeleteCallback(CommentPresenter presenter, CommentItemBean item) {
        this.presenter = presenter;
        this.commentItem = item;
    }

    @Override
    public void onSuccess(EmptyObject data) {
        presenter.getView().onLiked(commentItem);
        presenter.getView().onPageShow();
    }

    @Override
    public void onFailure(ApiException exception) {
        presenter.getView().onRequestFinished(exception);
    }
}
