/*
 * Carries the parent comment id of a reply-page request. On success,
 * CommentPresenter.resolveLoadMore uses it to type the returned replies and append a load-more row
 * tagged with that id, then the caller's callback gets the page. Failures are forwarded unchanged,
 * and CommentPresenter.loadReplies creates one of these per request.
 */
package app.social.presenter;

import com.syritra.jgdc.data.bean.CommentBean;

import e.d.a.http.SimpleCallback;
import e.d.a.http.ResultCallback;
import base.common.library.http.exception.ApiException;

public class CommentWithIdCallback extends SimpleCallback<CommentBean> {
    public final ResultCallback delegate;

    public final String commentId;
    public final CommentPresenter presenter;

    public CommentWithIdCallback(CommentPresenter presenter, String commentId, ResultCallback delegate) {
        this.presenter = presenter;
        this.commentId = commentId;
        this.delegate = delegate;
    }

    @Override
    public void onFailure(ApiException apiException) {
        delegate.onFailure(apiException);
    }

    @Override
    public void onSuccess(CommentBean commentBean) {
        delegate.onSuccess(CommentPresenter.resolveLoadMore(presenter, commentBean, commentId));
    }
}
