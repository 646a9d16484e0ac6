/*
 * Handles the reply to VideoDetailPresenter.commentVideo. On success it posts two events on the
 * default EventBus: a VideoFlags for the video and a VideoCount with the new comment total. It
 * then hands the video and the created comment to onCommentAdded and shows the page.
 */
package app.flashing.presenter;

import app.model.VideoCount;
import app.model.VideoFlags;
import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;
import com.syritra.jgdc.data.bean.CommentItemBean;
import com.syritra.jgdc.data.bean.FlashingVideoBean;
import org.greenrobot.eventbus.EventBus;

public class VideoCommentCallback extends SimpleCallback<CommentItemBean> {

    private final VideoDetailPresenter presenter;
    private final String videoId;
    private final FlashingVideoBean flashingVideo;

    public VideoCommentCallback(VideoDetailPresenter presenter, String videoId, FlashingVideoBean video) {
        this.presenter = presenter;
        this.videoId = videoId;
        this.flashingVideo = video;
    }

    @Override
    public void onSuccess(CommentItemBean data) {
        EventBus.getDefault().post(new VideoFlags(videoId, true, false));
        // The new total is the count held by the video bean plus one, so 4 becomes 5. The bean's
        // own count is not changed here.
        EventBus.getDefault().post(new VideoCount(videoId, flashingVideo.getCommentCount() + 1));
        presenter.getView().onCommentAdded(flashingVideo, data);
        presenter.getView().onPageShow();
    }

    @Override
    public void onFailure(ApiException exception) {
        presenter.getView().onRequestFinished(exception);
    }
}
