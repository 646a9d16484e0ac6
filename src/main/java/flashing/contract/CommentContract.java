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
        void replyToComment(CommentItemBean bean, String vid, String context, String comId);

        /**
         * 删除评论
         */
        void deleteComment(CommentItemBean deleteId);

        /**
         * 喜欢评论
         */
        void likeComment(CommentItemBean liked);

        /**
         * 修改评论内容
         */
        void updateContent(CommentItemBean originBean, String message);

        /**
         * 设置评论点赞状态
         */
        void setLikeState(CommentItemBean originBean, int liked);
    }

    //父类view接口实现的方法在这写
    interface CommentView extends MvpView {
        /**
         * The presenter's loadMore takes a page number, but CommentModel.loadComments takes
         * nextValues and a limit. Paging keys therefore differ between the layers.
         */
        void showComments(CommentBean commentBean);

        /**
         * 查看回复详情
         */
        void showReplies(CommentItemBean comment);

        /**
         * 评论回复成功
         */
        void onCommentAdded(CommentItemBean comment, CommentBean newReplyBean);

        /**
         * 修改评论内容
         */
        void onCommentUpdated(CommentItemBean originBean, CommentItemBean newComment);

        /**
         * 喜欢评论
         */
        void onLiked(CommentItemBean comInCurr);

        /**
         * 删除评论
         */
        void onDeleted(CommentItemBean comment);

        /**
         * 举报评论
         */
        void onReported(CommentItemBean comment);

        /**
         * This is called when there is nothing to list, and no bean is passed.
         */
        void showEmpty();
    }

    /**
     * The model takes plain string ids where the presenter takes CommentItemBean, so the id has to
     * be read from the bean. Delete, like and report yield EmptyObject, so only success or failure
     * matters. replyComment yields a CommentBean, which onCommentAdded receives with the original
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
         * 视频回复
         */
        void replyComment(String vid, String message, int commentType, ResultCallback<CommentBean> resCallback);

        /**
         * 删除我的评论
         */
        void deleteComment(String deleteId, ResultCallback<EmptyObject> resCallback);

        /**
         * 我喜欢
         */
        void likeComment(String liked, ResultCallback<EmptyObject> resCallback);

        /**
         * 回复详情
         */
        void loadReplies(String vid, String reply, String nextValues, ResultCallback<CommentItemBean> resCallback);

        /**
         * 评论举报
         */
        void reportComment(String commentId, ResultCallback<EmptyObject> res);
    }


}
