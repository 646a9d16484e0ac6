/*
 * Types a comment posted from the video screen. On success the returned item becomes type 2 when a
 * non-empty reply id was sent and type 1 otherwise, then goes to the caller's callback; failures
 * are forwarded unchanged. UserVideoPresenter.commentVideo creates it with the same id it posts.
 */
package app.social.presenter;

import com.syritra.jgdc.data.bean.CommentItemBean;

import e.d.a.http.SimpleCallback;
import e.d.a.http.ResultCallback;
import base.common.library.http.exception.ApiException;

public class ReplyItemTypeCallback extends SimpleCallback<CommentItemBean> {
    public final ResultCallback delegate;

    public final String replyId;
    public final UserVideoPresenter presenter;

    public ReplyItemTypeCallback(UserVideoPresenter presenter, String replyId, ResultCallback delegate) {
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
