/*
 * Declares the video-list MVP contract. Presenter loadVideos takes the same three values as the
 * model's loadVideoPage, which adds a ResultCallback of VideoListBean, the type showVideoList
 * takes. The model also offers reportVideo, answering with EmptyObject. openVideo takes a whole
 * FlashingVideoBean.
 */
package flashing.contract;

import com.mitavia.baselibrary.bean.EmptyObject;
import com.syritra.jgdc.data.bean.FlashingVideoBean;
import com.syritra.jgdc.data.bean.VideoListBean;

import app.base.BaseModel2;
import app.base.MvpPresenter;
import app.base.MvpView;
import e.d.a.http.ResultCallback;

/**
 * 视频列表相关接口
 *
 */
public interface VideoListContract {

    //父类presenter添加的方法在这写
    interface VideoListPresenter extends MvpPresenter {
        void openVideo(FlashingVideoBean post);

        /**
         * 拉取视频列表
         */
        void loadVideos(String nextValue, int cardType, int isAppend);
    }

    //父类view接口实现的方法在这写
    interface VideoListView extends MvpView {
        void showVideoList(VideoListBean videoListBean);
    }


    interface VideoListModel extends BaseModel2 {

        void loadVideoPage(String nextValue, int cardMine, int isAppend, ResultCallback<VideoListBean> resCallback);

        void reportVideo(int type, String objectId, ResultCallback<EmptyObject> resCallback);
    }


}
