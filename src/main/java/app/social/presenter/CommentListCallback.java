/*
 * Adapts a comment-page response for the list. On success the page goes through
 * CommentPresenter.expandComment, which types the items and splices their replies and load-more
 * rows in, before the caller's callback receives it; failures are forwarded unchanged.
 */
package app.social.presenter;

import com.syritra.jgdc.data.bean.CommentBean;

import e.d.a.http.SimpleCallback;
import e.d.a.http.ResultCallback;
import base.common.library.http.exception.ApiException;

public class CommentListCallback extends SimpleCallback<CommentBean> {
    public final ResultCallback delegate;
    public final CommentPresenter presenter;

    public CommentListCallback(CommentPresenter presenter, ResultCallback delegate) {
        this.presenter = presenter;
        this.delegate = delegate;
    }

    @Override
    public void onFailure(ApiException apiException) {
        delegate.onFailure(apiException);
    }

    @Override
    public void onSuccess(CommentBean commentBean) {
        delegate.onSuccess(CommentPresenter.expandComment(presenter, commentBean));
    }
}
