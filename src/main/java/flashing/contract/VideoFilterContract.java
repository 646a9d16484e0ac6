/*
 * Declares the video-filter MVP contract: requestFilter on the presenter has the same four
 * parameters as the model's loadFilteredVideos, which adds only a ResultCallback of VideoListBean,
 * the type showFilteredVideos takes.
 */
package flashing.contract;

import com.syritra.jgdc.data.bean.VideoListBean;

import app.base.BaseModel2;
import app.base.MvpPresenter;
import app.base.MvpView;
import e.d.a.http.ResultCallback;

public interface VideoFilterContract {

    interface VideoFilterModel extends BaseModel2 {

        void loadFilteredVideos(int cardType, String queryKeyword, int loadMore, String nextValues,
                                ResultCallback<VideoListBean> resCallback);
    }

    interface VideoFilterView extends MvpView {

        void showFilteredVideos(VideoListBean videoListBean);
    }

    interface VideoFilterPresenter extends MvpPresenter {

        void requestFilter(int cardType, String queryKeyword, int loadMore, String nextValues);
    }
}
