/*
 * Declares the video-search MVP contract: requestSearch on the presenter has the same three
 * parameters as the model's searchVideos, which adds a ResultCallback of VideoListBean, the type
 * showSearchResults takes. Unlike filtering, no card type is passed.
 */
package flashing.contract;

import com.syritra.jgdc.data.bean.VideoListBean;

import app.base.BaseModel2;
import app.base.MvpPresenter;
import app.base.MvpView;
import e.d.a.http.ResultCallback;

public interface VideoSearchContract {

    interface VideoSearchModel extends BaseModel2 {

        void searchVideos(String queryKeyword, int loadMore, String nextValues,
                          ResultCallback<VideoListBean> resCallback);
    }

    interface VideoSearchView extends MvpView {

        void showSearchResults(VideoListBean videoListBean);
    }

    interface VideoSearchPresenter extends MvpPresenter {

        void requestSearch(String queryKeyword, int loadMore, String nextValues);
    }
}
