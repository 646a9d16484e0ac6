/*
 * Turns comment actions from the view into model calls. Each call is paired with a callback that
 * keeps the item the action was for, so the reply updates that row. The model is
 * app.social.presenter.CommentPresenter, which has the same simple name as this class, so
 * createModel must use the full name. Every item-based call rejects a null item at once by sending
 * EmptyDataException to onRequestFinished, and then no request is made.
 */
package app.flashing.presenter;

import flashing.contract.CommentContract;
import e.d.a.http.EmptyDataException;
import app.base.BasePresenter;
import com.syritra.jgdc.data.bean.CommentItemBean;

public class CommentPresenter extends BasePresenter<CommentContract.CommentView, CommentContract.CommentModel>
        implements CommentContract.CommentPresenter {

    @Override
    public void replyToComment(CommentItemBean bean, String targetId, String parentId, String content) {
        // parentId and targetId go both to the model and to the callback, which uses them to build
        // its VideoFlags event after a successful post.
        getModel().addComment(targetId, parentId, content, new CommentPublishCallback(this, parentId, targetId, bean));
    }

    @Override
    public void loadReplies(CommentItemBean item, int limit) {
        if (item == null) {
            getView().onRequestFinished(new EmptyDataException());
            return;
        }
        // The item's comment id and last id are sent along with limit. The callback keeps the
        // item, so showReplies, or onRepliesFailed on error, targets that comment.
        getModel().loadReplies(item.getCommentId(), item.getLastId(), limit, new CommentReplyCallback(this, item));
    }

    @Override
    public void unlikeComment(CommentItemBean item) {
        if (item == null) {
            getView().onRequestFinished(new EmptyDataException());
            return;
        }
        getModel().unlikeComment(item.getCommentId(), new CommentLikeCallback(this, item));
    }

    @Override
    public void likeComment(CommentItemBean item) {
        if (item == null) {
            getView().onRequestFinished(new EmptyDataException());
            return;
        }
        // A successful like is reported through CommentDeleteCallback, which calls onLiked on the
        // view.
        getModel().likeComment(item.getCommentId(), new CommentDeleteCallback(this, item));
    }

    @Override
    public void loadMore(String id, String commentId, int currentSize) {
        getModel().loadComments(id, commentId, currentSize, new CommentListCallback(this));
    }

    @Override
    public CommentContract.CommentModel createModel() {
        // A new model is built on each call, and it gets this presenter's getPresenter() value.
        return new app.social.presenter.CommentPresenter(getPresenter());
    }

    @Override
    public void deleteComment(CommentItemBean item, String videoId) {
        if (item == null) {
            getView().onRequestFinished(new EmptyDataException());
            return;
        }
        // Unlike the other item calls, this sends item.getId() rather than getCommentId(), and
        // carries videoId into the callback.
        getModel().deleteComment(item.getId(), new CommentFollowCallback(this, item, videoId));
    }
}
