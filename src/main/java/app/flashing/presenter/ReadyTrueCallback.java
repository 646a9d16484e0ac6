/*
 * Mirror of ReadyFalseCallback for VideoPresenter. On success it shows the page and posts
 * UserPinState(position, true) on the default EventBus, so subscribers learn the new state for
 * that position. On failure it passes the ApiException to the view.
 */
package app.flashing.presenter;

import com.mitavia.baselibrary.bean.EmptyObject;
import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;
import org.greenrobot.eventbus.EventBus;
import app.model.UserPinState;

public class ReadyTrueCallback extends SimpleCallback<EmptyObject> {
    private final VideoPresenter presenter;
    private final int position;

    public ReadyTrueCallback(VideoPresenter presenter, int position) {
        super();
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public void onSuccess(EmptyObject data) {
        presenter.getView().onPageShow();
        EventBus.getDefault().post(new UserPinState(position, true));
    }

    @Override
    public void onFailure(ApiException exception) {
        presenter.getView().onRequestFinished(exception);
    }
}
