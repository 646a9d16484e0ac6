package app.flashing.presenter;

import app.model.UserVideoLike;
import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;
import com.mitavia.baselibrary.bean.EmptyObject;
import com.syritra.jgdc.data.bean.FlashingVideoBean;
import org.greenrobot.eventbus.EventBus;

public class VideoLikeCallback extends SimpleCallback<EmptyObject> {

    private final VideoDetailPresenter presenter;
    private final FlashingVideoBean flashingVideo;

    public VideoLikeCallback(VideoDetailPresenter presenter, FlashingVideoBean video) {
        this.presenter = presenter;
        this.flashingVideo = video;
    }

    @Override
    public void onSuccess(EmptyObject data) {
        // Without a video or its user there is no user id for the event. Success then returns
        // early, skipping onPageShow as well, so the page state is left unchanged.
        if (flashingVideo == null || flashingVideo.getUser() == null) {
            return;
        }
        EventBus.getDefault().post(new UserVideoLike(flashingVideo.getUser().getId(), flashingVideo.getVideoId(), false));
        presenter.getView().onPageShow();
    }

    @Override
    public void onFailure(ApiException exception) {
        presenter.getView().onRequestFinished(exception);
    }
}
