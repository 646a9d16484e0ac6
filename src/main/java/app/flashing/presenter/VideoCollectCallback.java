/*
 * Handles the reply to VideoDetailPresenter.likeVideo. On success it posts a UserVideoLike event
 * with the video owner's id, the video id and true, then shows the page. On failure it reports the
 * error.
 */
package app.flashing.presenter;

import app.model.UserVideoLike;
import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;
import com.mitavia.baselibrary.bean.EmptyObject;
import com.syritra.jgdc.data.bean.FlashingVideoBean;
import org.greenrobot.eventbus.EventBus;

public class VideoCollectCallback extends SimpleCallback<EmptyObject> {

    private final VideoDetailPresenter presenter;
    private final FlashingVideoBean flashingVideo;

    public VideoCollectCallback(VideoDetailPresenter presenter, FlashingVideoBean video) {
        this.presenter = presenter;
        this.flashingVideo = video;
    }

    @Override
    public void onSuccess(EmptyObject data) {
        // Without the video or its user there is no owner id for the event. In that case success
        // ends here and onPageShow is not called.
        if (flashingVideo == null || flashingVideo.getUser() == null) {
            return;
        }
        EventBus.getDefault().post(new UserVideoLike(flashingVideo.getUser().getId(), flashingVideo.getVideoId(), true));
        presenter.getView().onPageShow();
    }

    @Override
    public void onFailure(ApiException exception) {
        presenter.getView().onRequestFinished(exception);
    }
}
