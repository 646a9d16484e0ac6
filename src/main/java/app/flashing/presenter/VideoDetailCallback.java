/*
 * Delivers a page of videos requested by VideoDetailPresenter.loadVideos: onPageShow runs before
 * showVideoList. A failure only passes the error to onRequestFinished.
 */
package app.flashing.presenter;

import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;
import com.syritra.jgdc.data.bean.VideoListBean;

public class VideoDetailCallback extends SimpleCallback<VideoListBean> {

    private final VideoDetailPresenter presenter;

    public VideoDetailCallback(VideoDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(VideoListBean data) {
        presenter.getView().onPageShow();
        presenter.getView().showVideoList(data);
    }

    @Override
    public void onFailure(ApiException exception) {
        presenter.getView().onRequestFinished(exception);
    }
}
