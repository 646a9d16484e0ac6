/*
 * Presenter for a video list screen that builds its model from VideoListPresenter. It passes
 * list-page requests and per-video report requests to that model, and VideoListCallback2 and
 * FlashingDeleteCallback carry each reply back to the view. Both requests return silently while no
 * model exists.
 */
package app.flashing.presenter;

import flashing.contract.VideoListContract;
import app.social.presenter.VideoListPresenter;
import e.d.a.http.EmptyDataException;
import app.base.BasePresenter;
import com.syritra.jgdc.data.bean.FlashingVideoBean;

public class FlashingPresenter extends BasePresenter<VideoListContract.VideoListView, VideoListContract.VideoListModel> implements VideoListContract.VideoListPresenter {
    @Override
    public VideoListContract.VideoListModel createModel() {
        return new VideoListPresenter(getPresenter());
    }

    @Override
    public void openVideo(FlashingVideoBean flashingVideo) {
        if (getModel() == null) {
            return;
        }
        // A null video never reaches the model: the view is shown and receives an
        // EmptyDataException, the same way a failed request would report.
        if (flashingVideo == null) {
            getView().onPageShow();
            getView().onRequestFinished(new EmptyDataException());
            return;
        }
        getModel().reportVideo(flashingVideo.getUser().getId(), flashingVideo
                .getVideoId(), new FlashingDeleteCallback(this, flashingVideo));
    }

    @Override
    public void loadVideos(String userId, int loadType, int pageIndex) {
        if (getModel() == null) {
            return;
        }
        // Unlike openVideo, this also checks the view, so a reply is never requested for a
        // presenter with no view attached.
        if (getView() == null) {
            return;
        }
        getModel().loadVideoPage(userId, loadType, pageIndex, new VideoListCallback2(this));
    }
}
