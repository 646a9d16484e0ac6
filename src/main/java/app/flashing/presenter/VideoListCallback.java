/*
 * Delivers filtered videos to SearchPresenter's view, showing the page before showFilteredVideos.
 */
package app.flashing.presenter;

import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;
import com.syritra.jgdc.data.bean.VideoListBean;

public class VideoListCallback extends SimpleCallback<VideoListBean> {

    private final SearchPresenter presenter;

    public VideoListCallback(SearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(VideoListBean data) {
        // The view is read again at reply time. If it is null by then, the reply is dropped, and
        // the failure path applies the same check.
        if (presenter.getView() == null) {
            return;
        }
        presenter.getView().onPageShow();
        presenter.getView().showFilteredVideos(data);
    }

    @Override
    public void onFailure(ApiException exception) {
        if (presenter.getView() == null) {
            return;
        }
        presenter.getView().onRequestFinished(exception);
    }
}
