/*
 * Handles the reply to the reportVideo request that FlashingPresenter.openVideo sends for one
 * video. On success it broadcasts a UserVideoLike event for that video's user and id. On failure
 * it hands the ApiException to the presenter's view.
 */
package app.flashing.presenter;

import com.mitavia.baselibrary.bean.EmptyObject;
import com.syritra.jgdc.data.bean.FlashingVideoBean;
import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;
import org.greenrobot.eventbus.EventBus;
import app.model.UserVideoLike;

public class FlashingDeleteCallback extends SimpleCallback<EmptyObject> {
    private final FlashingPresenter presenter;
    private final FlashingVideoBean flashingVideo;

    public FlashingDeleteCallback(FlashingPresenter presenter, FlashingVideoBean flashingVideo) {
        super();
        this.presenter = presenter;
        this.flashingVideo = flashingVideo;
    }

    @Override
    public void onSuccess(EmptyObject data) {
        // Subscribers on the default EventBus receive the user id, the video id and false, and
        // only then is the view told to show its page.
        EventBus.getDefault().post(new UserVideoLike(flashingVideo.getUser().getId(),
                flashingVideo.getVideoId(), false));
        presenter.getView().onPageShow();
    }

    @Override
    public void onFailure(ApiException exception) {
        presenter.getView().onRequestFinished(exception);
    }
}
