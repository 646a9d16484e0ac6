/*
 * Drives the video detail screen. Sharing, liking, unliking, user info, video paging and
 * commenting each become one call on a UserVideoPresenter model, paired with a callback that holds
 * what the reply needs. Every action first returns quietly when the model is null. Like and unlike
 * reply through VideoCollectCallback and VideoLikeCallback, which post a UserVideoLike event.
 * commentVideo replies through VideoCommentCallback.
 */
package app.flashing.presenter;

import flashing.contract.FlashingVideoContract;
import app.social.presenter.UserVideoPresenter;
import e.d.a.http.EmptyDataException;
import app.base.BasePresenter;
import com.syritra.jgdc.data.bean.FlashingVideoBean;

public class VideoDetailPresenter extends BasePresenter<FlashingVideoContract.FlashingVideoView, FlashingVideoContract.FlashingVideoModel>
        implements FlashingVideoContract.FlashingVideoPresenter {

    @Override
    public void shareVideo(String video) {
        if (getModel() == null) {
            return;
        }
        // Sharing passes null in place of a callback, so this presenter gets no reply to route to
        // the view.
        getModel().shareVideo(video, null);
    }

    @Override
    public void likeVideo(FlashingVideoBean value) {
        if (getModel() == null) {
            return;
        }
        // A null video gets onPageShow, then an EmptyDataException on onRequestFinished, and no
        // request is sent.
        if (value == null) {
            getView().onPageShow();
            getView().onRequestFinished(new EmptyDataException());
            return;
        }
        // The model call needs the owner's id. A video without a user therefore sends no request,
        // and the view gets neither a reply nor an error.
        if (value != null && value.getUser() != null) {
            getModel().likeVideo(value.getUser().getId(), value.getVideoId(), new VideoCollectCallback(this, value));
        }
    }

    @Override
    public void unlikeVideo(FlashingVideoBean value) {
        if (getModel() == null) {
            return;
        }
        if (value == null) {
            getView().onPageShow();
            getView().onRequestFinished(new EmptyDataException());
            return;
        }
        if (value != null && value.getUser() != null) {
            getModel().unlikeVideo(value.getUser().getId(), value.getVideoId(), new VideoLikeCallback(this, value));
        }
    }

    @Override
    public void refreshVideos() {
        if (getModel() == null) {
            return;
        }
        // The reply reaches the view through UserInfoCallback and showUser.
        getModel().loadUserInfo(new UserInfoCallback(this));
    }

    @Override
    public void loadVideos(String id, int page) {
        if (getModel() == null) {
            return;
        }
        getModel().loadVideoList(id, page, new VideoDetailCallback(this));
    }

    @Override
    public FlashingVideoContract.FlashingVideoModel createModel() {
        return new UserVideoPresenter(getPresenter());
    }

    @Override
    public void commentVideo(FlashingVideoBean video, String videoId, String commentId) {
        if (getModel() == null) {
            return;
        }
        // The video bean goes only to the callback, which reads its comment count to compute the
        // new total.
        getModel().commentVideo(videoId, "", commentId, new VideoCommentCallback(this, videoId, video));
    }
}
