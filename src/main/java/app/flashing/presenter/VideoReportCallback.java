/*
 * Delivers search results requested by VideoReportPresenter: onPageShow runs before
 * showSearchResults. A failure only passes the error to onRequestFinished.
 */
package app.flashing.presenter;

import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;
import com.syritra.jgdc.data.bean.VideoListBean;

public class VideoReportCallback extends SimpleCallback<VideoListBean> {

    private final VideoReportPresenter presenter;

    public VideoReportCallback(VideoReportPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(VideoListBean data) {
        presenter.getView().onPageShow();
        presenter.getView().showSearchResults(data);
    }

    @Override
    public void onFailure(ApiException exception) {
        presenter.getView().onRequestFinished(exception);
    }
}
