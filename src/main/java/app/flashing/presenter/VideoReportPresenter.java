/*
 * Runs video searches. requestSearch passes the tag, page and filter to a VideoSearchPresenter
 * model and routes the reply to VideoReportCallback.
 */
package app.flashing.presenter;

import flashing.contract.VideoSearchContract;
import app.social.presenter.VideoSearchPresenter;
import app.base.BasePresenter;

public class VideoReportPresenter extends BasePresenter<VideoSearchContract.VideoSearchView, VideoSearchContract.VideoSearchModel>
        implements VideoSearchContract.VideoSearchPresenter {

    @Override
    public void requestSearch(String tag, int page, String filter) {
        if (getModel() == null) {
            return;
        }
        // The view is checked too, so a search started while the view is null makes no request at
        // all.
        if (getView() == null) {
            return;
        }
        getModel().searchVideos(tag, page, filter, new VideoReportCallback(this));
    }

    @Override
    public VideoSearchContract.VideoSearchModel createModel() {
        return new VideoSearchPresenter(getPresenter());
    }
}
