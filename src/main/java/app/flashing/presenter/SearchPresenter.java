/*
 * Requests filtered videos. requestFilter passes the type, video id, page and param to a
 * UserContentPresenter model and routes the reply to VideoListCallback.
 */
package app.flashing.presenter;

import flashing.contract.VideoFilterContract;
import app.social.presenter.UserContentPresenter;
import app.base.BasePresenter;

public class SearchPresenter extends BasePresenter<VideoFilterContract.VideoFilterView, VideoFilterContract.VideoFilterModel>
        implements VideoFilterContract.VideoFilterPresenter {

    @Override
    public void requestFilter(int type, String videoId, int page, String param) {
        // Without a model the call returns quietly, and the view gets no reply.
        if (getModel() == null) {
            return;
        }
        getModel().loadFilteredVideos(type, videoId, page, param, new VideoListCallback(this));
    }

    @Override
    public VideoFilterContract.VideoFilterModel createModel() {
        return new UserContentPresenter(getPresenter());
    }
}
