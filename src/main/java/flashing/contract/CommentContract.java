package flashing.contract;

import com.mitavia.baselibrary.bean.EmptyObject;
import com.syritra.jgdc.data.bean.CommentBean;
import com.syritra.jgdc.data.bean.CommentItemBean;

import app.base.BaseModel2;
import app.base.MvpPresenter;
import app.base.MvpView;
import e.d.a.http.ResultCallback;

/**
 * 评论相关接口
 *
 */
public interface CommentContract {

    //父类presenter添加的方法在这写
    interface CommentPresenter extends MvpPresenter {
        /**
         * 获取评论列表
         */
        void loadMore(String vid, String commentId, int page);

        /**
         * 回复评论
         */
        void replyToComment(CommentItemBean bean, String vid, String replyId, String content);

        /**
         * 喜欢评论
         */
        void likeComment(CommentItemBean comment);

        /**
         * 取消点赞
         */
        void unlikeComment(CommentItemBean comment);

        /**
         * 删除评论
         */
        void deleteComment(CommentItemBean comment, String vid);

        /**
         * 加载更多回复
         */
        void loadReplies(CommentItemBean loadMoreItem, int limit);
    }

    //父类view接口实现的方法在这写
    interface CommentView extends MvpView {
        /**
         * The presenter's loadMore takes a page number, but CommentModel.loadComments takes
         * nextValues and a limit. Paging keys therefore differ between the layers.
         */
        void showComments(CommentBean commentBean);

        /**
         * 删除评论
         */
        void onDeleted(CommentItemBean comment);

        /**
         * 查看回复详情
         */
        void showReplies(CommentItemBean loadMoreItem, CommentBean replies);

        /**
         * 评论回复成功
         */
        void onCommentAdded(CommentItemBean originBean, CommentItemBean newComment);

        /**
         * 取消点赞
         */
        void onUnliked(CommentItemBean comment);

        /**
         * 喜欢评论
         */
        void onLiked(CommentItemBean comment);

        /**
         * 加载回复失败
         */
        void onRepliesFailed(CommentItemBean loadMoreItem);

        /**
         * This is called after a failed replyToComment, once the error is reported. No bean is
         * passed.
         */
        void showEmpty();
    }

    /**
     * The model takes plain string ids where the presenter takes CommentItemBean, so the id has to
     * be read from the bean. Delete, like and unlike yield EmptyObject, so only success or failure
     * matters. loadReplies yields a CommentBean, which showReplies receives with the original
     * item.
     */
    interface CommentModel extends BaseModel2 {
        /**
         * 获取评论列表
         *
         * @param vid        视频id
         */
        void loadComments(String vid, String nextValues, int limit, ResultCallback<CommentBean> callback);

        /**
         * 回复详情
         */
        void loadReplies(String commentId, String lastId, int limit, ResultCallback<CommentBean> resCallback);

        /**
         * 取消点赞
         */
        void unlikeComment(String commentId, ResultCallback<EmptyObject> resCallback);

        /**
         * 删除我的评论
         */
        void deleteComment(String commentId, ResultCallback<EmptyObject> resCallback);

        /**
         * 视频回复
         */
        void addComment(String vid, String replyId, String content, ResultCallback<CommentItemBean> resCallback);

        /**
         * 我喜欢
         */
        void likeComment(String commentId, ResultCallback<EmptyObject> res);
    }


}
