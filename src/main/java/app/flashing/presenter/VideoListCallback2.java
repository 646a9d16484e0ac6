/*
 * Carries one page of videos requested by FlashingPresenter.loadVideos back to the view, or passes
 * on the ApiException on failure.
 */
package app.flashing.presenter;

import com.syritra.jgdc.data.bean.VideoListBean;
import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;

public class VideoListCallback2 extends SimpleCallback<VideoListBean> {
    private final FlashingPresenter presenter;

    public VideoListCallback2(FlashingPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(VideoListBean data) {
        // The view is switched to its page state before it receives the VideoListBean.
        presenter.getView().onPageShow();
        presenter.getView().showVideoList(data);
    }

    @Override
    public void onFailure(ApiException exception) {
        presenter.getView().onRequestFinished(exception);
    }
}
