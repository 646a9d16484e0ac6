/*
 * Handles the reply to a follow request for one list item. On success the view first shows the
 * page and updates that item through onFollowChanged. Then a UserPinState event carrying the
 * item's id and true is posted to the default EventBus for any subscribers. On failure only the
 * error is reported.
 */
package app.flashing.presenter;

import app.model.UserPinState;
import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;
import com.mitavia.baselibrary.bean.EmptyObject;
import com.syritra.jgdc.data.bean.FollowBean;
import org.greenrobot.eventbus.EventBus;

public class FollowCallback extends SimpleCallback<EmptyObject> {

    private final FollowPresenter presenter;
    private final FollowBean.ListBean followItem;

    public FollowCallback(FollowPresenter presenter, FollowBean.ListBean followItem) {
        this.presenter = presenter;
        this.followItem = followItem;
    }

    @Override
    public void onSuccess(EmptyObject data) {
        presenter.getView().onPageShow();
        presenter.getView().onFollowChanged(followItem);
        EventBus.getDefault().post(new UserPinState(followItem.getId(), true));
    }

    @Override
    public void onFailure(ApiException exception) {
        presenter.getView().onRequestFinished(exception);
    }
}
