/*
 * Handles the reply to a posted comment or reply. On success it posts a VideoFlags event for the
 * target id, with true as its second value. It then hands onCommentAdded both the item that was
 * replied to and the newly created item. On failure it reports the error and also calls showEmpty.
 */
package app.flashing.presenter;

import app.model.VideoFlags;
import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;
import com.syritra.jgdc.data.bean.CommentItemBean;
import org.greenrobot.eventbus.EventBus;

public class CommentPublishCallback extends SimpleCallback<CommentItemBean> {

    private final CommentPresenter presenter;
    private final String parentId;
    private final String targetId;
    private final CommentItemBean commentItem;

    public CommentPublishCallback(CommentPresenter presenter, String parentId, String targetId, CommentItemBean item) {
        this.presenter = presenter;
        this.parentId = parentId;
        this.targetId = targetId;
        this.commentItem = item;
    }

    @Override
    public void onSuccess(CommentItemBean data) {
        // The flag is true only when parentId is non-null and non-empty, so a null parentId gives
        // false.
        boolean parentExist = parentId != null && !parentId.isEmpty();
        EventBus.getDefault().post(new VideoFlags(targetId, true, parentExist));
        presenter.getView().onCommentAdded(commentItem, data);
        presenter.getView().onPageShow();
    }

    @Override
    public void onFailure(ApiException exception) {
        presenter.getView().onRequestFinished(exception);
        presenter.getView().showEmpty();
    }
}
