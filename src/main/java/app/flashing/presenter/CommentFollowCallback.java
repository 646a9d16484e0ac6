/*
 * Handles the reply to CommentPresenter.deleteComment. On success it posts a VideoFlags event for
 * the kept video id, with false as its second value, on the default EventBus. It then tells the
 * view that the item was deleted and shows the page. On failure only the error is reported.
 */
package app.flashing.presenter;

import app.model.VideoFlags;
import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;
import com.mitavia.baselibrary.bean.EmptyObject;
import com.syritra.jgdc.data.bean.CommentItemBean;
import org.greenrobot.eventbus.EventBus;

public class CommentFollowCallback extends SimpleCallback<EmptyObject> {

    private final CommentPresenter presenter;
    private final CommentItemBean commentItem;
    private final String itemId;

    public CommentFollowCallback(CommentPresenter presenter, CommentItemBean item, String itemId) {
        this.presenter = presenter;
        this.commentItem = item;
        this.itemId = itemId;
    }

    @Override
    public void onSuccess(EmptyObject data) {
        // The third VideoFlags value comes from the item type: it is true only when getItemType()
        // returns 2, and false for any other type.
        boolean parentExist = 2 == commentItem.getItemType();
        EventBus.getDefault().post(new VideoFlags(itemId, false, parentExist));
        presenter.getView().onDeleted(commentItem);
        presenter.getView().onPageShow();
    }

    @Override
    public void onFailure(ApiException exception) {
        presenter.getView().onRequestFinished(exception);
    }
}
