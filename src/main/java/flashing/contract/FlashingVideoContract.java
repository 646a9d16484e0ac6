/*
 * Declares the MVP contract for the video feed screen. The presenter's post actions (like, unlike,
 * comment) take a FlashingVideoBean, while the model's matching methods take string ids plus a
 * ResultCallback, so the ids come from the bean. List loading delivers a VideoListBean, which the
 * view shows through showVideoList. A new comment comes back as a CommentItemBean, which
 * onCommentAdded receives together with its post.
 */
package flashing.contract;

import com.mitavia.baselibrary.bean.EmptyObject;
import com.syritra.jgdc.data.bean.CommentItemBean;
import com.syritra.jgdc.data.bean.FlashingVideoBean;
import com.syritra.jgdc.data.bean.UserBean;
import com.syritra.jgdc.data.bean.VideoListBean;

import app.base.BaseModel2;
import app.base.MvpPresenter;
import app.base.MvpView;
import e.d.a.http.ResultCallback;

public interface FlashingVideoContract {


    interface FlashingVideoPresenter extends MvpPresenter {
        /**
         * 刷新视频列表
         */
        void refreshVideos();

        /**
         * 加载视频列表
         */
        void loadVideos(String postId, int showLoad);

        /**
         * 分享视频
         */
        void shareVideo(String postId);

        /**
         * 喜欢视频
         */
        void likeVideo(FlashingVideoBean post);

        /**
         * 取消点赞
         */
        void unlikeVideo(FlashingVideoBean post);

        /**
         * 评论视频
         *
         * @param content       评论内容
         * @param receiveUserId 接收用户id
         */
        void commentVideo(FlashingVideoBean post, String content, String receiveUserId);
    }


    interface FlashingVideoView extends MvpView {
        /**
         * Takes the UserBean type that loadUserInfo delivers.
         */
        void showUser(UserBean userBean);

        /**
         * Takes the VideoListBean type that loadVideoList delivers.
         */
        void showVideoList(VideoListBean videoListBean);

        /**
         * 评论成功
         *
         * @param comment 评论实体
         */
        void onCommentAdded(FlashingVideoBean post, CommentItemBean comment);
    }

    interface FlashingVideoModel extends BaseModel2 {
        /**
         * 获取用户信息
         */
        void loadUserInfo(ResultCallback<UserBean> resCallback);

        /**
         * 获取视频列表
         */
        void loadVideoList(String postId, int cardType, ResultCallback<VideoListBean> resCallback);

        /**
         * Takes an extra int first argument alongside the video id. Like, unlike and share all
         * answer with EmptyObject, so only success or failure is reported.
         */
        void likeVideo(int f, String videoId, ResultCallback<EmptyObject> resCallback);

        /**
         * Same parameter shape as likeVideo.
         */
        void unlikeVideo(int f, String videoId, ResultCallback<EmptyObject> resCallback);

        /**
         * 评论视频
         */
        void commentVideo(String postId, String s, String receiveUserId, ResultCallback<CommentItemBean> resCallback);

        /**
         * Reports a share of the video; FlashingVideoPresenter.shareVideo calls it.
         */
        void shareVideo(String postId, ResultCallback<EmptyObject> resCallback);

    }
}
