/*
 * Marks a newly posted comment for display. When the add-comment call succeeds, the returned item
 * is typed 2 if it answered a non-empty reply id and typed 1 otherwise, then handed to the
 * caller's callback; failures pass straight through. CommentPresenter.addComment creates it with
 * the same reply id it sends. Null and empty reply ids both count as a top-level post, matching
 * the type 1 that fillReplies gives list comments.
 */
package app.social.presenter;

import com.syritra.jgdc.data.bean.CommentItemBean;

import e.d.a.http.SimpleCallback;
import e.d.a.http.ResultCallback;
import base.common.library.http.exception.ApiException;

public class CommentItemTypeCallback extends SimpleCallback<CommentItemBean> {
    public final ResultCallback delegate;

    public final String replyId;
    public final CommentPresenter presenter;

    public CommentItemTypeCallback(CommentPresenter presenter, String replyId, ResultCallback delegate) {
        this.presenter = presenter;
        this.replyId = replyId;
        this.delegate = delegate;
    }

    @Override
    public void onFailure(ApiException apiException) {
        delegate.onFailure(apiException);
    }

    @Override
    public void onSuccess(CommentItemBean commentItemBean) {
        if (replyId != null && !replyId.isEmpty()) {
            commentItemBean.setItemType(2);
        } else {
            commentItemBean.setItemType(1);
        }
        if (delegate != null) {
            delegate.onSuccess(commentItemBean);
        }
    }
}
